/*
 * Factory for OrderDeliverysPresenter. get delegates to the static provideDeliverysPresenter,
 * which builds a new presenter on every call.
 */
package com.cytatix.operator.biz.order.log;

import dagger.internal.Factory;

public final class OrderDeliverysPresenterFactory implements Factory<OrderDeliverysPresenter> {
  @Override
  public OrderDeliverysPresenter get() {
      return provideDeliverysPresenter();
   } 

  public static OrderDeliverysPresenter provideDeliverysPresenter() {
       return new OrderDeliverysPresenter();
     }
}
