/*
 * Static setters that write each injectable presenter field (customer data, order repository,
 * order manager, user session and module flag checker) directly into its package-visible field.
 * They pair with OrderListPresenterFactory, which builds the bare presenter. Until these setters
 * run, every injected field is null.
 */
package com.cytatix.operator.biz.order.orderlist;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class OrderListPresenterMembersInjector implements MembersInjector<OrderListPresenter> {
  public static void injectCustomerManager(OrderListPresenter instance,
      BasicDataManager customerManager) {
    instance.customerManager = customerManager;
  }

  public static void injectOrderRepository(OrderListPresenter instance,
      DeliveryManager orderRepository) {
    instance.orderRepository = orderRepository;
  }

  /**
   * Must be set before loadOrders runs, because loadOrders takes its page loader from this
   * manager.
   */
  public static void injectOrderManager(OrderListPresenter instance, OrderManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectPermissionManager(OrderListPresenter instance,
      UserSession permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectSettingsHelper(OrderListPresenter instance,
      ModuleFlagChecker settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }
}
