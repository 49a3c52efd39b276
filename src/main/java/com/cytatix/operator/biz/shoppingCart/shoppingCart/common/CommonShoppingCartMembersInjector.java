/*
 * Static setters that write the fragment's two package-visible injected fields directly.
 * injectPresenter fills injectedPresenter, which createPresenter later returns.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class CommonShoppingCartMembersInjector implements MembersInjector {
  public static void injectShoppingCartManager(CommonShoppingCartFragment instance,
      AppManager shoppingCartManager) {
    instance.shoppingCartManager = shoppingCartManager;
  }

  public static void injectPresenter(CommonShoppingCartFragment instance,
      ShoppingCartPresenter presenter) {
    instance.injectedPresenter = presenter;
  }
}
