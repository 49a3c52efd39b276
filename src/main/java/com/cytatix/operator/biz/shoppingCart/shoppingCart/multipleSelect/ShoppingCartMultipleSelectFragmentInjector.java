/*
 * Contract the fragment component fulfils; InjectedMultipleSelectFragment calls it once.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

public interface ShoppingCartMultipleSelectFragmentInjector {

  void injectFragment(ShoppingCartMultipleSelectFragment shoppingCartMultipleSelectFragment);

}
