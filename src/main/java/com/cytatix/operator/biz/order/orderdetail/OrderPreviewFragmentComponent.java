/*
 * Declares the single inject entry point for an OrderPreviewFragment.
 */
package com.cytatix.operator.biz.order.orderdetail;

public interface OrderPreviewFragmentComponent {
  void inject(OrderPreviewFragment orderPreviewFragment);
}
