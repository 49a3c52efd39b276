/*
 * Declares a single inject entry point that receives the common shopping cart fragment instance.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

public interface CommonShoppingCartComponent {

    void inject(CommonShoppingCartFragment fragment);
}
