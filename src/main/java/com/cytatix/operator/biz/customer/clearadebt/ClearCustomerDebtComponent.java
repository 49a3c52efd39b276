/*
 * Component whose inject fills the injected fields of ClearCustomerDebtActivity.
 */
package com.cytatix.operator.biz.customer.clearadebt;

public interface ClearCustomerDebtComponent {
  void inject(ClearCustomerDebtActivity debtActivity);
}
