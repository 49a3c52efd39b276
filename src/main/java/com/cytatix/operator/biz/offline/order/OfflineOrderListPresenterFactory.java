/*
 * newInstance only runs the constructor, which registers with EventBus; the presenter's @Inject
 * fields are set separately.
 */
package com.cytatix.operator.biz.offline.order;

import dagger.internal.Factory;

public abstract class OfflineOrderListPresenterFactory implements Factory<OfflineOrderListPresenterImpl> {

  public static OfflineOrderListPresenterImpl newInstance() {
    return new OfflineOrderListPresenterImpl();
  }
}
