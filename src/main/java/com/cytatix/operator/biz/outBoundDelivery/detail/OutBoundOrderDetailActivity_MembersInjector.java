package com.cytatix.operator.biz.outBoundDelivery.detail;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Static setters write injected dependencies straight into the activity's package-visible fields.
 */
public abstract class OutBoundOrderDetailActivity_MembersInjector implements MembersInjector {
    public static void injectPresenter(OutBoundOrderDetailActivity instance, OutBoundDetailPresenter presenter) {
        instance.presenter87 = presenter;
    }

    public static void injectManager(OutBoundOrderDetailActivity instance, SessionManager manager) {
        instance.sessionManager = manager;
    }
}
