/*
 * Builds a SupplierProductListPresenter through its no-argument constructor; its injected fields
 * are still unset on return.
 */
package com.cytatix.operator.biz.supplier.product;

import dagger.internal.Factory;

public abstract class SupplierProductListPresenterFactory implements Factory {

  public static SupplierProductListPresenter newInstance() {
    return new SupplierProductListPresenter();
  }
}
