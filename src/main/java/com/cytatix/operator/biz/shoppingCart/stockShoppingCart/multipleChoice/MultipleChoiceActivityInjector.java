/*
 * Callback through which a component injects a StockMultipleChoiceActivity.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

public interface MultipleChoiceActivityInjector {
    void injectActivity(StockMultipleChoiceActivity multipleChoiceActivity);
}
