/*
 * Builds a bare presenter through its injectable constructor; the members injector sets its
 * fields.
 */
package com.cytatix.operator.biz.order.orderlist;

import dagger.internal.Factory;

public abstract class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  public static OrderListPresenter createPresenter() {
    return new OrderListPresenter();
  }
}
