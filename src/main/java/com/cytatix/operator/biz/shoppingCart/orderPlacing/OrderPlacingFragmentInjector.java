/*
 * Declares the single entry point that fills an OrderPlacingFragment's injected members.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

public interface OrderPlacingFragmentInjector
{
    void injectOrderPlacingFragment(OrderPlacingFragment fragment);
}
