/*
 * Static helpers that assign the presenter and an AppManager straight into the activity's fields;
 * the manager goes into the field named warehouseManager.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class MergeDeliveryTaskMembersInjector implements MembersInjector<MergeDeliveryTaskActivity> {
  public static void injectPresenter(MergeDeliveryTaskActivity activity, MergeDeliveryTaskPresenter presenter) {
    activity.injectedPresenter = presenter;
  }

  public static void injectManager(MergeDeliveryTaskActivity activity, AppManager appManager) {
    activity.warehouseManager = appManager;
  }
}
