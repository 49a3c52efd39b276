/*
 * Static setter that writes OfflineManager2 into a CommonShoppingCartPresenterImpl. loadProducts,
 * applySort and getFilterItems all use it, so injection must come first.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

public abstract class CommonShoppingCartPresenterImpl_MembersInjector implements MembersInjector<CommonShoppingCartPresenterImpl> {
  public static void injectOfflineManager(CommonShoppingCartPresenterImpl instance,
      OfflineManager2 offlineManager) {
    instance.offlineManager = offlineManager;
  }
}
