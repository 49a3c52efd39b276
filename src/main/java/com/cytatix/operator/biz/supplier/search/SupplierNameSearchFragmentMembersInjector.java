/*
 * Static setters that write the injected data manager and presenter into the fragment's
 * package-visible @Inject fields. The fragment's createPresenter returns whatever injectPresenter
 * stored.
 */
package com.cytatix.operator.biz.supplier.search;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class SupplierNameSearchFragmentMembersInjector implements MembersInjector<SupplierNameSearchFragment> {
    public static void injectSupplierManager(SupplierNameSearchFragment instance,
                                             BasicDataManager supplierManager) {
        instance.supplierManager = supplierManager;
    }

    public static void injectPresenter(SupplierNameSearchFragment instance,
                                       SupplierNameSearchPresenter presenter) {
        instance.injectedPresenter = presenter;
    }
}
