package com.cytatix.operator.biz.order.orderreturn.detail;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * injectHelper assigns sessionManager. Each method only stores the value it is given.
 */
public abstract class OrderReturnDetailActivity_MembersInjector implements MembersInjector<OrderReturnDetailActivity> {
    public static void injectPresenter(OrderReturnDetailActivity instance, OrderReturnDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHelper(OrderReturnDetailActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
