/*
 * Assigns the activity's injected fields directly, with one static method per field, for Dagger's
 * member injection.
 */
package com.cytatix.operator.biz.supplier.priceset;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class SupplierDefaultPriceSetActivity_MembersInjector implements MembersInjector<SupplierDefaultPriceSetActivity> {
    public static void injectPresenter(SupplierDefaultPriceSetActivity instance,
            SupplierDefaultPriceSetPresenter presenter) {
        // Writes a package-private field, so this class must stay in the activity's package.
        instance.presenter = presenter;
    }

    public static void injectDataManager(SupplierDefaultPriceSetActivity instance,
            BasicDataManager dataManager) {
        instance.dataManager = dataManager;
    }
}
