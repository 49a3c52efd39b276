/*
 * Factory for OrderOperationsPresenter. get delegates to provideOperationsPresenter, which builds
 * a new instance on every call.
 */
package com.cytatix.operator.biz.order.log;

import dagger.internal.Factory;

public final class OrderOperationsPresenterFactory implements Factory<OrderOperationsPresenter> {
  @Override
  public OrderOperationsPresenter get() {
      return provideOperationsPresenter();
   } 

  public static OrderOperationsPresenter provideOperationsPresenter() {
       return new OrderOperationsPresenter();
     }
}
