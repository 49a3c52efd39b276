/*
 * Component contract that GeneratedBaseActivity casts its component to for activity injection.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

public interface TransferOrderDetailInjector {
  void injectActivity(TransferOrderDetailActivity transferOrderDetailActivity);
}
