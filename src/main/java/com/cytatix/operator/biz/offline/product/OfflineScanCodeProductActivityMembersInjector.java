/*
 * Static helper that writes an already-built OfflineProductManager into the scan-code activity's
 * productLookup field. It constructs nothing itself.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class OfflineScanCodeProductActivityMembersInjector implements MembersInjector<OfflineScanCodeProductActivity> {
  public static void injectProductManager(OfflineScanCodeProductActivity instance,
      OfflineProductManager productLookup) {
    instance.productLookup = productLookup;
  }
}
