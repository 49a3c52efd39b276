/*
 * Dagger members injector for FactoryActivity; its static helper writes the package-visible
 * presenter field directly.
 */
package com.cytatix.operator.biz.product.create.factory;

import dagger.MembersInjector;

public abstract class FactoryActivityMembersInjector implements MembersInjector<FactoryActivity> {
  public static void injectPresenter(FactoryActivity instance, FactoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
