package com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Static setters, one field each. Each method writes the field in its body regardless of its name,
 * and null is stored unchanged.
 */
public abstract class CustomerListFragmentMembersInjector implements MembersInjector {
    public static void injectPresenter(CustomerListFragment instance, CorporationManager presenter) {
        instance.accountManager = presenter;
    }

    public static void injectAdapterFactory(CustomerListFragment instance, CustomerListPresenter adapterFactory) {
        instance.presenter = adapterFactory;
    }

    public static void injectTokenManager(CustomerListFragment instance, SessionManager tokenManager) {
        instance.sessionManager = tokenManager;
    }
}
