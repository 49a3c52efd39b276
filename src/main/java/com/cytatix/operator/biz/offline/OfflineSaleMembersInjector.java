/*
 * Provides a static helper that stores a resolved OfflineManager2 in OfflineSaleActivity's
 * package-visible shoppingCartManager field for injection.
 */
package com.cytatix.operator.biz.offline;

import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

public abstract class OfflineSaleMembersInjector implements MembersInjector {
  public static void injectShoppingCartManager(OfflineSaleActivity instance,
      OfflineManager2 shoppingCartManager) {
    instance.shoppingCartManager = shoppingCartManager;
  }
}
