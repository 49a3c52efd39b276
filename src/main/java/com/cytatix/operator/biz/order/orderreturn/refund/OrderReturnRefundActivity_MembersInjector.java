/*
 * Static setters that write an OrderReturnRefundPresenter and a UserSession into an
 * OrderReturnRefundActivity.
 */
package com.cytatix.operator.biz.order.orderreturn.refund;

import com.cytatix.operator.biz.order.orderreturn.refund.OrderReturnRefundActivity;
import com.cytatix.operator.biz.order.orderreturn.refund.OrderReturnRefundPresenter;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class OrderReturnRefundActivity_MembersInjector implements MembersInjector<OrderReturnRefundActivity> {
    public static void injectPresenter(OrderReturnRefundActivity instance, OrderReturnRefundPresenter presenter) {
        // Plain field assignment with no check, so a null presenter is stored as given.
        instance.presenter = presenter;
    }

    public static void injectHelper(OrderReturnRefundActivity instance, UserSession sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
