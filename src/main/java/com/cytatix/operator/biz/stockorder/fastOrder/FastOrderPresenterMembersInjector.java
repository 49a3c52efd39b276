/*
 * Injects the presenter's AppManager by assigning its package-visible serviceManager field
 * directly.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class FastOrderPresenterMembersInjector implements MembersInjector<FastOrderPresenter> {

  public static void injectManager(FastOrderPresenter instance, AppManager mManager) {
    instance.serviceManager = mManager;
  }
}
