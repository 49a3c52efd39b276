/*
 * provideDetailPresenter returns a new OrderDetailPresenter built with its no-argument constructor
 * on every call.
 */
package com.cytatix.operator.biz.order.orderdetail;

import dagger.internal.Factory;

public abstract class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
  public static OrderDetailPresenter provideDetailPresenter() {
       return new OrderDetailPresenter();
     }
}
