package com.cytatix.operator.biz.order.orderreturn.refund;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * injectHelper assigns sessionManager. Each method only stores the value it is given.
 */
public abstract class OrderReturnRefundActivity_MembersInjector implements MembersInjector<OrderReturnRefundActivity> {
    public static void injectPresenter(OrderReturnRefundActivity instance, OrderReturnRefundPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHelper(OrderReturnRefundActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
