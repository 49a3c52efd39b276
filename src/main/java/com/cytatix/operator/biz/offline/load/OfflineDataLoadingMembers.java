/*
 * Static setter used during injection. It assigns the registry straight into the activity's field,
 * so offlineDataManager must stay visible within this package.
 */
package com.cytatix.operator.biz.offline.load;

import com.cytatix.operator.manager.offline.OfflineManagerRegistry;

import dagger.MembersInjector;

public abstract class OfflineDataLoadingMembers implements MembersInjector<OfflineDataLoadingActivity> {
  public static void injectOfflineDataManager(OfflineDataLoadingActivity instance,
                                              OfflineManagerRegistry offlineDataManager) {
    instance.offlineDataManager = offlineDataManager;
  }
}
