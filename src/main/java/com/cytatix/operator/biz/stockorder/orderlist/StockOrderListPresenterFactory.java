/*
 * Supplies a StockOrderListPresenter through its no-argument constructor; its fields are filled in
 * separately.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import dagger.internal.Factory;

public abstract class StockOrderListPresenterFactory implements Factory<StockOrderListPresenter> {
    public static StockOrderListPresenter provide() {
        return new StockOrderListPresenter();
    }
}
