package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * The method names differ from the fields they set: injectUserManager sets settingManager, and
 * injectPresenter sets userManager.
 */
public abstract class CustomerDetailMembersInjector implements MembersInjector<CustomerDetailActivity> {
    public static void injectUserManager(CustomerDetailActivity instance, CorporationManager userManager) {
        instance.settingManager = userManager;
    }

    public static void injectPresenter(CustomerDetailActivity instance, SessionManager userManager) {
        instance.userManager = userManager;
    }
}
