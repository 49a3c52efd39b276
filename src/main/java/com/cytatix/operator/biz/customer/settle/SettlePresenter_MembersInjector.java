/*
 * Dagger member injection helper that stores the given FinanceManager into the presenter's
 * package-private settleManager field, which both load methods call.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;

public abstract class SettlePresenter_MembersInjector implements MembersInjector<SettlePresenter> {
  public static void injectManager(SettlePresenter instance, FinanceManager settleManager) {
    instance.settleManager = settleManager;
  }
}
