/*
 * Dagger factory that builds a new ClearSupplierDebtPresenter on each get, with nothing to inject.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import dagger.internal.Factory;

public final class ClearSupplierDebtPresenterFactory implements Factory<ClearSupplierDebtPresenter> {
    @Override
    public ClearSupplierDebtPresenter get() {
        return newInstance();
    }

    public static ClearSupplierDebtPresenter newInstance() {
        return new ClearSupplierDebtPresenter();
    }
}
