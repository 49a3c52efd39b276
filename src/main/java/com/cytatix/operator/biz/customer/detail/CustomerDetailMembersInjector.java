/*
 * Static setters for CustomerDetailActivity injection: injectUserManager stores the
 * BasicDataManager in settingManager, and injectPresenter stores the UserSession in userManager.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class CustomerDetailMembersInjector implements MembersInjector<CustomerDetailActivity> {
    public static void injectUserManager(CustomerDetailActivity instance, BasicDataManager userManager) {
        instance.settingManager = userManager;
    }

    public static void injectPresenter(CustomerDetailActivity instance, UserSession userManager) {
        instance.userManager = userManager;
    }
}
