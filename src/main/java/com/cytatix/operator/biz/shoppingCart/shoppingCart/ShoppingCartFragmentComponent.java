/*
 * Entry point that Hilt_ScanFragment.inject calls to fill a MainShoppingCartFragment.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

public interface ShoppingCartFragmentComponent {

    void inject(MainShoppingCartFragment shoppingCartFragment);
}
