/*
 * Static setters that write the two injected fields of AddCustomerActivity directly; this works
 * because those fields are package-private and this class shares their package.
 */
package com.cytatix.operator.biz.customer.edit;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class AddCustomerActivity_MembersInjector implements MembersInjector<AddCustomerActivity> {

    public static void injectCustomerRepo(AddCustomerActivity instance, BasicDataManager customerRepo) {
        instance.customerRepo = customerRepo;
    }

    public static void injectSessionManager(AddCustomerActivity instance, UserSession sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
