/*
 * Static setters for the three field dependencies of InputExpressPresenterImpl: DeliveryManager,
 * OrderManager and UserSession. They write the package-visible fields directly. All three must be
 * set before submitExpress or searchExpressCompany runs, since the presenter uses them without
 * null checks.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class InputExpressPresenterMembersInjector implements MembersInjector<InputExpressPresenterImpl> {

  public static void injectOrderExpressManager(InputExpressPresenterImpl instance,
      DeliveryManager orderExpressManager) {
    instance.orderExpressManager = orderExpressManager;
  }

  public static void injectExpressManager(InputExpressPresenterImpl instance,
      OrderManager expressManager) {
    instance.expressManager = expressManager;
  }

  public static void injectShopManager(InputExpressPresenterImpl instance,
      UserSession shopManager) {
    instance.shopManager = shopManager;
  }
}
