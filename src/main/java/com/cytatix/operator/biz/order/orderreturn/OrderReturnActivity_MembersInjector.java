/*
 * Static setters that assign an AppManager, an OrderReturnPresenter and a UserSession to the
 * matching fields of an OrderReturnActivity.
 */
package com.cytatix.operator.biz.order.orderreturn;

import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity;
import com.cytatix.operator.biz.order.orderreturn.OrderReturnPresenter;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class OrderReturnActivity_MembersInjector implements MembersInjector<OrderReturnActivity> {
    public static void injectManager(OrderReturnActivity instance, AppManager dataManager) {
        instance.dataManager = dataManager;
    }

    /**
     * The field is assigned directly, so it must be visible from this package. The presenter
     * arrives as a built instance, not a Lazy handle.
     */
    public static void injectPresenter(OrderReturnActivity instance, OrderReturnPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHelper(OrderReturnActivity instance, UserSession sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
