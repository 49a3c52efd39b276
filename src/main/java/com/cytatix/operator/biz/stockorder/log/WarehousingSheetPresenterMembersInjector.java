/*
 * Sets a presenter's package-visible dataManager field, which loadSheets needs before it can send
 * a request.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class WarehousingSheetPresenterMembersInjector implements MembersInjector {
  public static void injectDataManager(WarehousingSheetPresenterImpl instance,
      AppManager dataManager) {
    instance.dataManager = dataManager;
  }
}
