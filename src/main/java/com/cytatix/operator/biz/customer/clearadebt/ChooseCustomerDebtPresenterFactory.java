/*
 * Dagger factory whose get() and static newInstance() both build a new ChooseCustomerDebtPresenter
 * through its no-argument constructor.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import dagger.internal.Factory;

public final class ChooseCustomerDebtPresenterFactory implements Factory<ChooseCustomerDebtPresenter> {
  @Override
  public ChooseCustomerDebtPresenter get() {
    return newInstance();
  }

  public static ChooseCustomerDebtPresenter newInstance() {
    return new ChooseCustomerDebtPresenter();
  }
}
