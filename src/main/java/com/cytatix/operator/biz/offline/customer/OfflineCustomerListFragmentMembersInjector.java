/*
 * Static setters that write the fragment's package-visible @Inject fields, presenter and
 * offlineSaleManager, directly. They must run before createPresenter reads presenter.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

public abstract class OfflineCustomerListFragmentMembersInjector implements MembersInjector {
    public static void injectPresenter(OfflineCustomerListFragment instance, OfflineCustomerPresenterImpl presenter) {
        instance.presenter = presenter;
    }

    public static void injectSaleManager(OfflineCustomerListFragment instance, OfflineManager2 offlineSaleManager) {
        instance.offlineSaleManager = offlineSaleManager;
    }
}
