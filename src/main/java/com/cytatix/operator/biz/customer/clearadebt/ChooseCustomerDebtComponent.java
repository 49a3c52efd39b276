/*
 * Component whose inject fills the injected fields of ChooseCustomerDebtActivity.
 */
package com.cytatix.operator.biz.customer.clearadebt;

public interface ChooseCustomerDebtComponent {
  void inject(ChooseCustomerDebtActivity chooseCustomerDebtActivity);
}
