/*
 * Sets the presenter's userManager, which both of its network calls use, so it must be set before
 * either call runs.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class WeChatBindPresenterImplMembersInjector implements MembersInjector<WeChatBindPresenterImpl> {

    public static void injectUserManager(WeChatBindPresenterImpl instance, BasicDataManager userManager) {
        instance.userManager = userManager;
    }
}
