/*
 * Static creation helper returning a new CommonShoppingCartPresenterImpl; its offlineManager stays
 * null until member injection.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import dagger.internal.Factory;

public abstract class CommonShoppingCartPresenterImpl_Factory implements Factory<CommonShoppingCartPresenterImpl> {
  public static CommonShoppingCartPresenterImpl newInstance() {
    return new CommonShoppingCartPresenterImpl();
  }
}
