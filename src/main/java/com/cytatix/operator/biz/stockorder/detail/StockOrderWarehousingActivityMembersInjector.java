package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * Writes straight into the activity's fields, so corporationManager and presenter must stay
 * visible to this package.
 */
public abstract class StockOrderWarehousingActivityMembersInjector implements MembersInjector<StockOrderWarehousingActivity> {
  public static void injectRepository(StockOrderWarehousingActivity instance,
      CorporationManager shopManager) {
    instance.corporationManager = shopManager;
  }

  public static void injectPresenter(StockOrderWarehousingActivity instance,
      WarehousingDetailPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
