/*
 * Declares the call the activity component uses to inject StockOrderPayActivity.
 */
package com.cytatix.operator.biz.stockorder.pay;

public interface StockOrderPayInjector {
    void inject(StockOrderPayActivity activity);
}
