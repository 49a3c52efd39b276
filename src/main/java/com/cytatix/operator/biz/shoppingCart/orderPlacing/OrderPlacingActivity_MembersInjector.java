/*
 * Static setters that write each dependency straight into a package-visible field of
 * OrderPlacingActivity. By the code, injectOrderSettings fills companyManager, injectCartManager
 * fills saleOrderManager, injectScanManager fills authManager and injectPresenter fills presenter.
 * They hold no state and do no checks.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class OrderPlacingActivity_MembersInjector implements MembersInjector<OrderPlacingActivity> {
  public static void injectOrderSettings(OrderPlacingActivity instance,
      BasicDataManager companyManager) {
    instance.companyManager = companyManager;
  }

  public static void injectCartManager(OrderPlacingActivity instance, OrderManager saleOrderManager) {
    instance.saleOrderManager = saleOrderManager;
  }

  public static void injectPresenter(OrderPlacingActivity instance, OrderPlacingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScanManager(OrderPlacingActivity instance, UserSession authManager) {
    instance.authManager = authManager;
  }
}
