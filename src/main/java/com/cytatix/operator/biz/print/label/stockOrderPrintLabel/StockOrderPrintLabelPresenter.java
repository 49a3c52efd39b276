/*
 * Loads the label-printing cart and prints chosen items; lifecycle callbacks come from
 * LifecycleListener.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import com.cytatix.operator.base.LifecycleListener;

import java.util.List;

public interface StockOrderPrintLabelPresenter extends LifecycleListener{

    void loadCart();

    void printLabels(List items, int type);
}
