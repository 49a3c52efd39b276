/*
 * Builds an OfflineProductPresenter through its no-argument constructor, which also registers it
 * on the EventBus.
 */
package com.cytatix.operator.biz.offline.product;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class OfflineProductPresenterFactory implements Factory<OfflineProductPresenter> {
  public static OfflineProductPresenter newInstance() {
    return new OfflineProductPresenter();
  }
}
