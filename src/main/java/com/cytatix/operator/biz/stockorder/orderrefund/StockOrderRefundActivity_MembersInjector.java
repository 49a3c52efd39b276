/*
 * Static setter that stores the refund presenter in the activity's package-visible field, with no
 * null check or other setup.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundPresenter;

import dagger.MembersInjector;

public abstract class StockOrderRefundActivity_MembersInjector implements MembersInjector<StockOrderRefundActivity> {
    public static void setPresenter(StockOrderRefundActivity stockOrderRefundActivity, StockOrderRefundPresenter stockOrderRefundPresenter) {
        stockOrderRefundActivity.stockOrderRefundPresenter = stockOrderRefundPresenter;
    }
}
