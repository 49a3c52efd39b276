/*
 * Injection entry point that fills an InStockOrderPlacingActivity's fields in one call.
 */
package com.cytatix.operator.biz.stockorder.instock;

public interface InStockOrderPlacingComponent {
    void inject(InStockOrderPlacingActivity activity);
}
