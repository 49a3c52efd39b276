package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

/**
 * The activity component is cast to this type to inject OtherExpensesActivity.
 */
public interface OtherExpensesActivityInjector {
  void inject(OtherExpensesActivity activity);
}
