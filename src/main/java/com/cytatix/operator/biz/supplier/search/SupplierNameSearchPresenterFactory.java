/*
 * Dagger factory that builds a new presenter on every get; its injected constructor takes no
 * dependencies.
 */
package com.cytatix.operator.biz.supplier.search;

import dagger.internal.Factory;

public final class SupplierNameSearchPresenterFactory implements Factory<SupplierNameSearchPresenter> {
  @Override
  public SupplierNameSearchPresenter get() {
    return newInstance();
  }

  public static SupplierNameSearchPresenter newInstance() {
    return new SupplierNameSearchPresenter();
  }
}
