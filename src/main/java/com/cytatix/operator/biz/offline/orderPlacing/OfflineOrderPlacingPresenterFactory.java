/*
 * Builds a new placing presenter; both manager fields are null until the members injector sets
 * them.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import dagger.internal.Factory;

public abstract class OfflineOrderPlacingPresenterFactory implements Factory<OfflineOrderPlacingPresenter> {
  public static OfflineOrderPlacingPresenter create() {
    return new OfflineOrderPlacingPresenter();
  }
}
