/*
 * Dagger factory for the presenter; the constructor takes no dependencies, so get() and
 * newInstance() each build a fresh instance.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import dagger.internal.Factory;

public final class ChooseSupplierDebtPresenterFactory implements Factory<ChooseSupplierDebtPresenter> {
  @Override
  public ChooseSupplierDebtPresenter get() {
    return newInstance();
  }

  public static ChooseSupplierDebtPresenter newInstance() {
    return new ChooseSupplierDebtPresenter();
  }
}
