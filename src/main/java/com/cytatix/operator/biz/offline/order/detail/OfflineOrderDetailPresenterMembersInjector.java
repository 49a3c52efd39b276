/*
 * Static helpers that set the orderManager and customerManager fields of an
 * OfflineOrderDetailPresenterImpl, matching its two @Inject fields. Both must run before the
 * presenter is used, because every action except getCustomer uses orderManager and getCustomer
 * uses customerManager.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

public abstract class OfflineOrderDetailPresenterMembersInjector implements MembersInjector {
  public static void injectCustomerManager(OfflineOrderDetailPresenterImpl offlineOrderDetailPresenterImpl,
      OfflineCorpManager customerManager) {
    offlineOrderDetailPresenterImpl.customerManager = customerManager;
  }

  public static void injectOrderManager(OfflineOrderDetailPresenterImpl offlineOrderDetailPresenterImpl,
      OfflineManager2 orderManager) {
    offlineOrderDetailPresenterImpl.orderManager = orderManager;
  }
}
