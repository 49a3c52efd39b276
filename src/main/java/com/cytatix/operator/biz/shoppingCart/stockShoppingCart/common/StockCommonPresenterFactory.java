/*
 * Creates a StockCommonPresenter through its no-argument constructor; its injected fields are set
 * separately by the members injector.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import dagger.internal.Factory;

public abstract class StockCommonPresenterFactory implements Factory<StockCommonPresenter> {
    public static StockCommonPresenter newInstance() {
        return new StockCommonPresenter();
    }
}
