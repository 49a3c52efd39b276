/*
 * Stores the given AppManager directly in a SearchProductPresenterImpl's manager field, and the
 * presenter can use it from then on.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class SearchPresenterMembersInjector implements MembersInjector {
  public static void injectCartManager(SearchProductPresenterImpl instance, AppManager manager) {
    instance.manager = manager;
  }
}
