/*
 * Contract the activity component fulfils; InjectedMultipleSelectActivity calls it once.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

public interface ShoppingCartMultipleSelectActivityInjector {

  void injectActivity(ShoppingCartMultipleSelectActivity shoppingCartMultipleSelectActivity);
}
