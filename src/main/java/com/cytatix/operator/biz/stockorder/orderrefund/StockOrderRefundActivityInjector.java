/*
 * Contract the activity component fulfils to set StockOrderRefundActivity's injected fields.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;

public interface StockOrderRefundActivityInjector {
    void inject(StockOrderRefundActivity stockOrderRefundActivity);
}
