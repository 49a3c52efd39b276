/*
 * Static setter that assigns the OtherExpensesPresenterImpl straight to OtherExpensesActivity's
 * otherExpensesPresenter field, which therefore must be visible within this package.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesPresenterImpl;

import dagger.MembersInjector;

public abstract class OtherExpensesActivityMembersInjector implements MembersInjector {
  public static void injectPresenter(OtherExpensesActivity activity, OtherExpensesPresenterImpl presenter) {
    activity.otherExpensesPresenter = presenter;
  }
}
