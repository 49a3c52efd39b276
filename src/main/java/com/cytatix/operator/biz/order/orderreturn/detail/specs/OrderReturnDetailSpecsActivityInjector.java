/*
 * Contract the activity component implements to populate the fields of an
 * OrderReturnDetailSpecsActivity.
 */
package com.cytatix.operator.biz.order.orderreturn.detail.specs;

import com.cytatix.operator.biz.order.orderreturn.detail.specs.OrderReturnDetailSpecsActivity;

public interface OrderReturnDetailSpecsActivityInjector {
  void inject(OrderReturnDetailSpecsActivity activity);
}
