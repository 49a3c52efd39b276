/*
 * Static setters that write an already-built presenter, OfflineManager2 and OfflineProductManager
 * into the multiple-select fragment's package-visible fields. None of them creates anything. Until
 * they run, createPresenter returns null and placeBatchOrder cannot consult the managers.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class OfflineProductMultipleSelectFragmentMembersInjector implements MembersInjector<OfflineProductMultipleSelectFragment> {
  // Writing the field directly works because this class shares the fragment's package.
  public static void injectPresenter(OfflineProductMultipleSelectFragment instance,
      OfflineProductMultipleSelectPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectOfflineManager(OfflineProductMultipleSelectFragment instance,
      OfflineManager2 offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectProductManager(OfflineProductMultipleSelectFragment instance,
      OfflineProductManager productManager) {
    instance.productManager = productManager;
  }
}
