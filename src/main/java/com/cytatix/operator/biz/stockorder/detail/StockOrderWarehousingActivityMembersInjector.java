/*
 * Static helpers that write the BasicDataManager into the settingsManager field of
 * StockOrderWarehousingActivity and the WarehousingDetailPresenterImpl into its
 * warehousingPresenter field, with no null checks.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

public abstract class StockOrderWarehousingActivityMembersInjector implements MembersInjector<StockOrderWarehousingActivity> {
  public static void injectRepository(StockOrderWarehousingActivity instance,
      BasicDataManager shopManager) {
    instance.settingsManager = shopManager;
  }

  public static void injectPresenter(StockOrderWarehousingActivity instance,
      WarehousingDetailPresenterImpl presenter) {
    instance.warehousingPresenter = presenter;
  }
}
