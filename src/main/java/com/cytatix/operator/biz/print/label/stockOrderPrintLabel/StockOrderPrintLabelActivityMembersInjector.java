/*
 * Static setters that write a ProductManager and a StockOrderPrintLabelPresenterImpl straight into
 * the activity's fields, following Dagger's MembersInjector contract.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class StockOrderPrintLabelActivityMembersInjector
    implements MembersInjector<StockOrderPrintLabelActivity> {
  /**
   * The manager passed in is stored in the activity's productSearchManager field.
   */
  public static void injectManager(StockOrderPrintLabelActivity instance,
      ProductManager productSearchManager) {
    instance.productSearchManager = productSearchManager;
  }

  public static void injectPresenter(StockOrderPrintLabelActivity instance,
      StockOrderPrintLabelPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
