package com.cytatix.operator.biz.order.orderreturn;

/**
 * generatedComponent() is cast to this type to fill the activity.
 */
public interface OrderReturnActivityInjector {
  void inject(OrderReturnActivity activity);
}
