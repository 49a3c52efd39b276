/*
 * Assigns the API manager to the web activity's apiManager field, which must be visible from this
 * package.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class DeliveryOrderDetailWebActivityMembersInjector implements MembersInjector<DeliveryOrderDetailWebActivity> {
  public static void injectApiManager(DeliveryOrderDetailWebActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
