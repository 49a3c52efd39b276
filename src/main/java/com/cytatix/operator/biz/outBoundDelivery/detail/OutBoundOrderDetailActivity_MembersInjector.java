/*
 * Static helpers that write a supplied presenter and UserSession straight into an
 * OutBoundOrderDetailActivity's fields. The fields must therefore be visible from this package,
 * and injectManager fills the field named sessionManager.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail;

import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundDetailPresenter;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class OutBoundOrderDetailActivity_MembersInjector implements MembersInjector {
    public static void injectPresenter(OutBoundOrderDetailActivity instance, OutBoundDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectManager(OutBoundOrderDetailActivity instance, UserSession manager) {
        instance.sessionManager = manager;
    }
}
