package com.cytatix.operator.biz.stock.stockflow;

import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

public abstract class StockFlowActivityMembersInjector implements MembersInjector {

  /**
   * Assigns the given BasicDataManager to the activity's productManager field.
   */
  public static void injectPresenter(StockFlowActivity instance, BasicDataManager presenter) {
    instance.productManager = presenter;
  }
}
