/*
 * Static setters, each writing one injected value straight into a CustomerListFragment field.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class CustomerListFragmentMembersInjector implements MembersInjector {
    public static void injectPresenter(CustomerListFragment instance, BasicDataManager presenter) {
        // The BasicDataManager lands in accountManager; direct assignment requires that field to
        // be non-private and reachable from this package.
        instance.accountManager = presenter;
    }

    public static void injectAdapterFactory(CustomerListFragment instance, CustomerListPresenter adapterFactory) {
        instance.presenter = adapterFactory;
    }

    public static void injectTokenManager(CustomerListFragment instance, UserSession tokenManager) {
        // The session object replaces sessionManager as passed, with no null check.
        instance.sessionManager = tokenManager;
    }
}
