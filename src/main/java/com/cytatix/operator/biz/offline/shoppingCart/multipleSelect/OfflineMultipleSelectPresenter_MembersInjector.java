/*
 * Writes the cart manager into a given presenter; the caller supplies both the instance and the
 * manager.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

public abstract class OfflineMultipleSelectPresenter_MembersInjector implements MembersInjector {

  public static void injectCartManager(OfflineMultipleSelectPresenterImpl instance,
      OfflineManager2 cartManager) {
    instance.cartManager = cartManager;
  }
}
