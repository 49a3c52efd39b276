/*
 * Static setters that place the two managers into OfflineCustomerPresenterImpl's @Inject fields.
 * searchCustomers and selectCustomer need them, and the factory's constructor leaves them unset.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineCorpManager;

import dagger.MembersInjector;

public abstract class OfflineCustomerPresenterMembersInjector implements MembersInjector {
    public static void injectCartManager(OfflineCustomerPresenterImpl instance, OfflineCorpManager cartManager) {
        instance.cartManager = cartManager;
    }

    public static void injectSaleManager(OfflineCustomerPresenterImpl instance, OfflineManager2 saleManager) {
        instance.saleManager = saleManager;
    }
}
