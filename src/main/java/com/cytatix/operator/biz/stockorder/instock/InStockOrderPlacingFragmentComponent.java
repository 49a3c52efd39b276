/*
 * Injection entry point that fills an InStockOrderPlacingFragment's fields in one call.
 */
package com.cytatix.operator.biz.stockorder.instock;

public interface InStockOrderPlacingFragmentComponent {
    void injectPlacingFragment(InStockOrderPlacingFragment fragment);
}
