/*
 * Static setters that write an OrderReturnDetailPresenter and a UserSession straight into an
 * OrderReturnDetailActivity's fields.
 */
package com.cytatix.operator.biz.order.orderreturn.detail;

import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity;
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailPresenter;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class OrderReturnDetailActivity_MembersInjector implements MembersInjector<OrderReturnDetailActivity> {
    /**
     * Each call replaces the field's value outright. Both values arrive as built instances rather
     * than Lazy handles.
     */
    public static void injectPresenter(OrderReturnDetailActivity instance, OrderReturnDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHelper(OrderReturnDetailActivity instance, UserSession sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
