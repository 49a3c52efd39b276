/*
 * Factory for OrderFlowsPresenter. get delegates to provideFlowsPresenter, which returns a fresh
 * presenter on each call.
 */
package com.cytatix.operator.biz.order.log;

import dagger.internal.Factory;

public final class OrderFlowsPresenterFactory implements Factory<OrderFlowsPresenter> {
  @Override
  public OrderFlowsPresenter get() {
      return provideFlowsPresenter();
   } 

  public static OrderFlowsPresenter provideFlowsPresenter() {
       return new OrderFlowsPresenter();
     }
}
