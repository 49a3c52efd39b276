/*
 * Builds a bare ProductListPresenter; its injected manager fields are filled in separately.
 */
package com.cytatix.operator.biz.product.list.common;

import dagger.internal.Factory;

public abstract class ProductListPresenterFactory implements Factory<ProductListPresenter> {
  public static ProductListPresenter create() {
    return new ProductListPresenter();
  }
}
