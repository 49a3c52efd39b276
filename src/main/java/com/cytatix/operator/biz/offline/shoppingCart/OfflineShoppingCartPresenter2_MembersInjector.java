/*
 * Static helpers that write OfflineManager2, OfflineProductManager and OfflineCorpManager into the
 * matching package-visible fields of an OfflineShoppingCartPresenter2. A presenter built by the
 * factory holds null managers until these run, so its cart methods need injection to have happened
 * first.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;

public abstract class OfflineShoppingCartPresenter2_MembersInjector implements MembersInjector<OfflineShoppingCartPresenter2> {
  public static void injectOfflineManager(OfflineShoppingCartPresenter2 instance,
      OfflineManager2 offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectProductManager(OfflineShoppingCartPresenter2 instance,
      OfflineProductManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectCorpManager(OfflineShoppingCartPresenter2 instance,
      OfflineCorpManager corpManager) {
    instance.corpManager = corpManager;
  }
}
