/*
 * Single callback that is handed a StockOrderPlacingFragment instance.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

public interface StockOrderPlacingFragmentListener {
    void onFragmentReady(StockOrderPlacingFragment stockOrderPlacingFragment);
}
