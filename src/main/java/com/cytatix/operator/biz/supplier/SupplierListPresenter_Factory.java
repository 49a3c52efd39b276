/*
 * Dagger factory that returns a new SupplierListPresenter on every get call, with no dependencies.
 */
package com.cytatix.operator.biz.supplier;

import dagger.internal.Factory;

public final class SupplierListPresenter_Factory implements Factory<SupplierListPresenter> {
  public static SupplierListPresenter newInstance() {
    return new SupplierListPresenter();
  }

  @Override
  public SupplierListPresenter get() {
    return newInstance();
  }
}
