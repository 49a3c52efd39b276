/*
 * Static helpers that write already-built dependencies straight into an
 * OfflineProductListFragment's fields. Each call sets one field and constructs nothing.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class OfflineProductListFragmentMembersInjector implements MembersInjector<OfflineProductListFragment> {
  public static void injectPresenter(OfflineProductListFragment instance,
      OfflineProductPresenter presenter) {
    instance.presenter = presenter;
  }

  // Writes the fragment's offlineProductManager field, which holds an OfflineManager2.
  public static void injectOfflineManager(OfflineProductListFragment instance,
      OfflineManager2 offlineProductManager) {
    instance.offlineProductManager = offlineProductManager;
  }
}
