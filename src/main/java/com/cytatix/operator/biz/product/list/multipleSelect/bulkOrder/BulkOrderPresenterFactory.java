/*
 * Builds a BulkOrderPresenter through its no-argument constructor, as a static Dagger factory
 * entry point.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import dagger.internal.Factory;

public abstract class BulkOrderPresenterFactory implements Factory<BulkOrderPresenter> {
  public static BulkOrderPresenter newInstance() {
    return new BulkOrderPresenter();
  }
}
