/*
 * Supplies the presenter to Dagger; each get call builds a new instance through newInstance, and
 * nothing is cached between calls.
 */
package com.cytatix.operator.biz.supplier.priceset;

import dagger.internal.Factory;

public final class SupplierDefaultPriceSetPresenter_Factory implements Factory<SupplierDefaultPriceSetPresenter> {
    @Override
    public SupplierDefaultPriceSetPresenter get() {
        return newInstance();
    }

    public static SupplierDefaultPriceSetPresenter newInstance() {
        return new SupplierDefaultPriceSetPresenter();
    }
}
