/*
 * Dagger factory for FactoryPresenter; newInstance calls the package-private injectable
 * constructor.
 */
package com.cytatix.operator.biz.product.create.factory;

import dagger.internal.Factory;

public abstract class FactoryPresenterFactory implements Factory<FactoryPresenter> {
  public static FactoryPresenter newInstance() {
    return new FactoryPresenter();
  }
}
