/*
 * Assigns the given AppManager to a MainProductsFragment's dataManager field; no other field is
 * set.
 */
package com.cytatix.operator.biz.product;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class MainProductsFragment_MembersInjector implements MembersInjector {
  public static void injectManager(MainProductsFragment instance,
      AppManager manager) {
    instance.dataManager = manager;
  }
}
