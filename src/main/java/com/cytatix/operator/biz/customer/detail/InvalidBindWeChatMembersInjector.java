/*
 * Static helpers that assign a BasicDataManager to userManager and a WeChatBindPresenterImpl to
 * bindPresenter on an InvalidBindWeChatActivity. Because they write the fields directly, those
 * fields must be visible within this package.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

public abstract class InvalidBindWeChatMembersInjector implements MembersInjector<InvalidBindWeChatActivity> {
  public static void injectManager(InvalidBindWeChatActivity instance, BasicDataManager basicDataManager) {
      instance.userManager = basicDataManager;
    }

    public static void injectSettings(InvalidBindWeChatActivity instance, WeChatBindPresenterImpl weChatBindPresenterImpl) {
      instance.bindPresenter = weChatBindPresenterImpl;
    }

}
