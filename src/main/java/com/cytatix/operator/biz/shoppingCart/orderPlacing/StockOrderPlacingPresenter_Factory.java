/*
 * Builds a StockOrderPlacingPresenter with its no-argument constructor; orderManager must be set
 * afterwards by the members injector.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import dagger.internal.Factory;

public abstract class StockOrderPlacingPresenter_Factory implements Factory<StockOrderPlacingPresenter>
{
    public static StockOrderPlacingPresenter create()
    {
        return new StockOrderPlacingPresenter();
    }
}
