/*
 * Injector contract through which the activity component fills ModuleProductListActivity.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

public interface ModuleProductListActivityInjector {
  void inject(ModuleProductListActivity activity);
}
