/*
 * Builds an OrderPlacingPresenter with its no-argument constructor; its fields are filled
 * separately by the members injector.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import dagger.internal.Factory;

public abstract class OrderPlacingPresenter_Factory implements Factory<OrderPlacingPresenter> {
  public static OrderPlacingPresenter create() {
    return new OrderPlacingPresenter();
  }
}
