/*
 * Declares how a component fills a ChooseSupplierDebtActivity's injected members.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

public interface ChooseSupplierDebtInjector {
  void injectChooseSupplierDebtActivity(ChooseSupplierDebtActivity activity);
}
