/*
 * Static setters that write injected values straight into ShippingOptionActivity's fields, so
 * those fields must be reachable from this package.
 */
package com.cytatix.operator.biz.shoppingCart.checkout.shippingOption;

import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionPresenter2;

import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;

public abstract class ShippingOptionActivityInjector implements MembersInjector<ShippingOptionActivity> {
  public static void injectPresenter(ShippingOptionActivity param, OrderManager value) {
    // The OrderManager goes here; injectHelper sets the presenter.
    param.orderManager = value;
  }

  public static void injectHelper(ShippingOptionActivity param, ShippingOptionPresenter2 value) {
    param.shippingOptionPresenter = value;
  }
}
