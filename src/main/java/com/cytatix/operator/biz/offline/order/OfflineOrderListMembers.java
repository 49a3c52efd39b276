package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

/**
 * Static setters used during injection. They write the fields directly, so injectedPresenter and
 * offlineOrderManager must stay visible within the package.
 */
public abstract class OfflineOrderListMembers implements MembersInjector<OfflineOrderListFragment> {

  public static void injectPresenter(OfflineOrderListFragment instance,
                                     OfflineOrderListPresenterImpl presenter) {
    instance.injectedPresenter = presenter;
  }

  public static void injectOfflineOrderManager(OfflineOrderListFragment instance,
                                               OfflineManager2 offlineOrderManager) {
    instance.offlineOrderManager = offlineOrderManager;
  }
}
