/*
 * Sets the presenter's two injected fields, requestProvider and orderManager, by direct
 * assignment. The fields are package-private, so this class has to stay in the presenter's
 * package.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

import dagger.MembersInjector;

import javax.inject.Provider;

public abstract class DeliDeliveryOrderDetailPresenterMembersInjector implements MembersInjector<DeliDeliveryOrderDetailPresenter> {
  public static void injectRequestProvider(DeliDeliveryOrderDetailPresenter instance,
      Provider<DeliSaveOrderReq> requestProvider) {
    instance.requestProvider = requestProvider;
  }

  public static void injectOrderManager(DeliDeliveryOrderDetailPresenter instance,
      StockManager orderManager) {
    instance.orderManager = orderManager;
  }
}
