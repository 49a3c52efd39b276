package com.cytatix.operator.biz.stock.stockflow;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public abstract class StockFlowActivityMembersInjector implements MembersInjector {

  /**
   * Assigns the given CorporationManager to the activity's productManager field.
   */
  public static void injectPresenter(StockFlowActivity instance, CorporationManager presenter) {
    instance.productManager = presenter;
  }
}
