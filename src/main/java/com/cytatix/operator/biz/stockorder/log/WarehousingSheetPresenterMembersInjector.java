package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.manager.DataManager2;

import dagger.MembersInjector;

public abstract class WarehousingSheetPresenterMembersInjector implements MembersInjector {
  public static void injectDataManager(WarehousingSheetPresenterImpl instance,
      DataManager2 dataManager) {
    // Assigns the field directly, so dataManager must stay non-private.
    instance.dataManager = dataManager;
  }
}
