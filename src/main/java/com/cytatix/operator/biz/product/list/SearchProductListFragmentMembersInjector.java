/*
 * Static setter Dagger uses to put an AppManager into a SearchProductListFragment's
 * managerProvider field.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class SearchProductListFragmentMembersInjector implements MembersInjector<SearchProductListFragment> {
  public static void injectManager(SearchProductListFragment instance, AppManager manager) {
    instance.managerProvider = manager;
  }
}
