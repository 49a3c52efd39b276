/*
 * Builds a StockOrderPrintLabelPresenterImpl with its no-argument constructor; its two managers
 * are set separately by the members injector.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import dagger.internal.Factory;

public abstract class StockOrderPrintLabelPresenterImpl_Factory implements Factory<StockOrderPrintLabelPresenterImpl> {
  public static StockOrderPrintLabelPresenterImpl create() {
    return new StockOrderPrintLabelPresenterImpl();
  }
}
