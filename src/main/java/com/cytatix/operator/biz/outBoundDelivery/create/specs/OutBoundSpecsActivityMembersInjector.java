/*
 * Static setters that place injected values straight into OutBoundSpecsActivity fields.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.specs;

import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsActivity;
import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsPresenter2;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class OutBoundSpecsActivityMembersInjector implements MembersInjector {
    /**
     * Writes to outBoundSpecsPresenter, which requires that field to be non-private and visible in
     * this package.
     */
    public static void injectPresenter(OutBoundSpecsActivity instance, OutBoundSpecsPresenter2 presenter) {
        instance.outBoundSpecsPresenter = presenter;
    }

    /**
     * The session passed in replaces sessionManager as is, with no null check.
     */
    public static void injectTokenManager(OutBoundSpecsActivity instance, UserSession tokenManager) {
        instance.sessionManager = tokenManager;
    }
}
