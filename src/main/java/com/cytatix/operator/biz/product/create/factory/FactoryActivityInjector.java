/*
 * Hilt entry point through which InjectableBaseActivity injects FactoryActivity; injectPresenter
 * assigns the presenter field directly.
 */
package com.cytatix.operator.biz.product.create.factory;

/**
 * Injects the members of {@link FactoryActivity}.
 */
public interface FactoryActivityInjector {
    void inject(FactoryActivity factoryActivity);

  public static void injectPresenter(FactoryActivity instance, FactoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
