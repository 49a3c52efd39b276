/*
 * Static setter that places the injected presenter into the fragment before createPresenter
 * returns it.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import dagger.MembersInjector;

public abstract class OfflineCommonShoppingCartFragment_MembersInjector implements MembersInjector<OfflineCommonShoppingCartFragment> {
  public static void injectPresenterImpl(OfflineCommonShoppingCartFragment instance,
      CommonShoppingCartPresenterImpl presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
