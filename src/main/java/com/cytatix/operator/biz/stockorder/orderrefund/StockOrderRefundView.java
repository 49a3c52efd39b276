/*
 * Callbacks for the refund screen: fill the form with an order's refund values, and report that a
 * refund was saved.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

import com.cytatix.operator.base.LifecycleListener;

public interface StockOrderRefundView extends LifecycleListener {
    void showRefundForm(long orderId, double amount, long accountId, String remark, String extra, long time);

    void showRefundSaved();
}
