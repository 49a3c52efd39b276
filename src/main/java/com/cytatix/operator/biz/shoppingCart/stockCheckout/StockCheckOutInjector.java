/*
 * Lets an activity component inject members into the stock checkout activity; injectActivity calls
 * it.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

public interface StockCheckOutInjector {
    void inject(StockCheckOutActivity activity);
}
