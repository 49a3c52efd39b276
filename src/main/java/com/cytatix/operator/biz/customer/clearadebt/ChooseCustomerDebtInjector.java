/*
 * Writes the presenter straight into the activity's field, which createPresenter then returns.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import dagger.MembersInjector;

public abstract class ChooseCustomerDebtInjector implements MembersInjector {

  public static void injectPresenter(ChooseCustomerDebtActivity activity, ChooseCustomerDebtPresenter presenter) {
    activity.presenter = presenter;
  }
}
