/*
 * Contract that a component implements to fill in a StockCommonFragment's injected members.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

public interface FragmentInjector {
    void injectFragment(StockCommonFragment fragment);
}
