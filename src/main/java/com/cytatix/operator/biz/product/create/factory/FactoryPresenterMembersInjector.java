/*
 * Dagger members injector for FactoryPresenter; injectDataManager sets the dataManager field that
 * every presenter request uses.
 */
package com.cytatix.operator.biz.product.create.factory;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class FactoryPresenterMembersInjector implements MembersInjector<FactoryPresenter> {
  public static void injectDataManager(FactoryPresenter instance, BasicDataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
