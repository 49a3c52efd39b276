/*
 * Static helpers write a BasicDataManager and an OrderManager into a CustomerSettingActivity's
 * customerManager and shoppingCartManager fields. Each helper is a plain assignment with no
 * checks, and both are public static so injection code can call them without an instance.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;

public abstract class CustomerSettingMembers implements MembersInjector<CustomerSettingActivity> {

    public static void injectCustomerManager(CustomerSettingActivity instance, BasicDataManager customerManager) {
        instance.customerManager = customerManager;
    }

    public static void injectShoppingCartManager(CustomerSettingActivity instance, OrderManager shoppingCartManager) {
        instance.shoppingCartManager = shoppingCartManager;
    }

}
