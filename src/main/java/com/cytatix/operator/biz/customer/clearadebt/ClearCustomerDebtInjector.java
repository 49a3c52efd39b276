/*
 * Helpers that write a presenter and a pay type straight into fields of ClearCustomerDebtActivity.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import com.cytatix.operator.pojo.PayType;

import dagger.MembersInjector;

import javax.inject.Named;

public abstract class ClearCustomerDebtInjector implements MembersInjector {

  public static void injectPresenter(ClearCustomerDebtActivity activity, ClearCustomerDebtPresenter presenter) {
    activity.presenter = presenter;
  }

  /**
   * The "le_pay" qualifier picks which PayType binding fills lePayType.
   */
  @Named("le_pay")
  public static void injectPayType(ClearCustomerDebtActivity activity, PayType payType) {
    activity.lePayType = payType;
  }
}
