/*
 * Static setter for the fragment's one injected manager. The parameter named offlineProductManager
 * is stored in the field offlineSaleManager.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

public abstract class OfflineOrderPlacingFragment_MembersInjector
    implements MembersInjector<OfflineOrderPlacingFragment> {
  public static void injectOfflineProductManager(
      OfflineOrderPlacingFragment instance, OfflineManager2 offlineProductManager) {
    instance.offlineSaleManager = offlineProductManager;
  }
}
