/*
 * Supplies MergeDeliveryTaskPresenter through its no-argument constructor, a new instance on each
 * get call.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import dagger.internal.Factory;

public final class MergeDeliveryTaskPresenter_Factory implements Factory<MergeDeliveryTaskPresenter> {
  @Override
  public MergeDeliveryTaskPresenter get() {
    return newInstance();
  }

  public static MergeDeliveryTaskPresenter newInstance() {
    return new MergeDeliveryTaskPresenter();
  }
}
