/*
 * Static setters that write the fragment's injected presenter, user session and module flag
 * checker straight into its package-visible fields, one field per method.
 */
package com.cytatix.operator.biz.order.orderlist;

import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class OrderListFragmentMembersInjector implements MembersInjector<OrderListFragment> {
  public static void injectPresenter(OrderListFragment instance, OrderListPresenter presenter) {
    instance.injectedPresenter = presenter;
  }

  public static void injectManager(OrderListFragment instance, UserSession permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectSettings(OrderListFragment instance, ModuleFlagChecker moduleFlagChecker) {
    instance.moduleFlagChecker = moduleFlagChecker;
  }
}
