/*
 * Creates OfflineProductMultipleSelectPresenter instances. Both get and newInstance build a new
 * object on each call, with no caching.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineProductMultipleSelectPresenterFactory implements Factory<OfflineProductMultipleSelectPresenter> {
  @Override
  public OfflineProductMultipleSelectPresenter get() {
    return newInstance();
  }

  public static OfflineProductMultipleSelectPresenter newInstance() {
    return new OfflineProductMultipleSelectPresenter();
  }
}
