/*
 * Static setters that write dependencies straight into fields of an OfflineOrderListPresenterImpl,
 * one field per method, for Dagger member injection. Each method only overwrites its own field, so
 * they can run in any order. They do not check for null.
 */
package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class OfflineOrderMembersInjector implements MembersInjector {
  public static void injectOfflineManager(OfflineOrderListPresenterImpl offlineOrderListPresenterImpl,
      OfflineCorpManager offlineCorpManager) {
    // The OfflineCorpManager goes into the offlineSessionStore field.
    offlineOrderListPresenterImpl.offlineSessionStore = offlineCorpManager;
  }

  public static void injectOrderManager(OfflineOrderListPresenterImpl offlineOrderListPresenterImpl,
      OfflineManager2 orderManager) {
    offlineOrderListPresenterImpl.offlineOrderManager = orderManager;
  }

  public static void injectUtils(OfflineOrderListPresenterImpl offlineOrderListPresenterImpl,
      ModuleFlagChecker moduleFlagChecker) {
    // The ModuleFlagChecker goes into the userPermissionChecker field.
    offlineOrderListPresenterImpl.userPermissionChecker = moduleFlagChecker;
  }
}
