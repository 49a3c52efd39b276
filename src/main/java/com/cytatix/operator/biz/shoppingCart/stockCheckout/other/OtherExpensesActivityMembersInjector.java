package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import dagger.MembersInjector;

public abstract class OtherExpensesActivityMembersInjector implements MembersInjector {
  /**
   * This writes the presenter field directly, so that field cannot be private.
   */
  public static void injectPresenter(OtherExpensesActivity activity, OtherExpensesPresenter presenter) {
    activity.presenter = presenter;
  }
}
