/*
 * Injector contract through which the activity component fills OtherExpensesActivity's fields.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;

public interface OtherExpensesActivityInjector {
  void inject(OtherExpensesActivity activity);
}
