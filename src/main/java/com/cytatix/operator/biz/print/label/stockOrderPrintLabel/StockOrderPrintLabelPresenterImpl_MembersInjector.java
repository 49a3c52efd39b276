/*
 * Static setters that assign the StockManager and ReceiptManager into the presenter's injected
 * fields; the presenter uses both, so they must be set before loadCart or printLabels runs.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public abstract class StockOrderPrintLabelPresenterImpl_MembersInjector implements MembersInjector<StockOrderPrintLabelPresenterImpl> {
  public static void injectPrintManager(StockOrderPrintLabelPresenterImpl instance,
      ReceiptManager printManager) {
    instance.printManager = printManager;
  }

  public static void injectCartManager(StockOrderPrintLabelPresenterImpl instance,
      StockManager cartManager) {
    instance.cartManager = cartManager;
  }
}
