package com.cytatix.operator.biz.order.orderreturn.detail;

/**
 * generatedComponent() is cast to this type to fill the activity.
 */
public interface OrderReturnDetailActivityInjector {
  void inject(OrderReturnDetailActivity activity);
}
