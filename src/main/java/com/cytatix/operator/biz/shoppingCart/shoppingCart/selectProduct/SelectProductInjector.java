/*
 * Component method that inject() calls to fill this activity's fields.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct;

public interface SelectProductInjector {
  void injectSelectProduct(SelectProductActivity activity);
}
