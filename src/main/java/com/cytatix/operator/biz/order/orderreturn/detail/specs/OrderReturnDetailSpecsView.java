/*
 * Lifecycle listener view that receives an order id through setOrderId.
 */
package com.cytatix.operator.biz.order.orderreturn.detail.specs;

import com.cytatix.operator.base.LifecycleListener;

public interface OrderReturnDetailSpecsView extends LifecycleListener {

    void setOrderId(long orderId);
}
