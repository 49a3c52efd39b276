/*
 * Static setters for the presenter's two managers: the offline manager used for lookup, save and
 * delete, and the product manager used for product and cart lookups. Both must be set before
 * loadProductExtend or saveOrder runs.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;

public abstract class OfflineOrderPlacingPresenter_MembersInjector
    implements MembersInjector<OfflineOrderPlacingPresenter> {
  public static void injectOfflineProductManager(
      OfflineOrderPlacingPresenter instance, OfflineManager2 offlineProductManager) {
    instance.offlineProductManager = offlineProductManager;
  }

  public static void injectShoppingCartManager(
      OfflineOrderPlacingPresenter instance, OfflineProductManager shoppingCartManager) {
    instance.shoppingCartManager = shoppingCartManager;
  }
}
