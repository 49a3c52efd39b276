/*
 * Injection entry point that fills a TransferShoppingCartFragment's dependencies.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

public interface TransferShoppingCartComponent {
  void inject(TransferShoppingCartFragment fragment);
}
