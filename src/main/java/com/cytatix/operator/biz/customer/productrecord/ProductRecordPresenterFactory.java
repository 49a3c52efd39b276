/*
 * Dagger factory that builds ProductRecordPresenter through its no-argument constructor, supplying
 * no dependencies.
 */
package com.cytatix.operator.biz.customer.productrecord;

import dagger.internal.Factory;

public final class ProductRecordPresenterFactory implements Factory<ProductRecordPresenter> {
  @Override
  public ProductRecordPresenter get() {
    return create();
  }

  public static ProductRecordPresenter create() {
    return new ProductRecordPresenter();
  }
}
