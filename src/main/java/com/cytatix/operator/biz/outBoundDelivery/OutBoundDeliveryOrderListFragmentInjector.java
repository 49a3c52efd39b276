/*
 * Lets the fragment component behind Hilt_OutBoundDeliveryOrderListFragment inject an
 * OutBoundDeliveryOrderListFragment.
 */
package com.cytatix.operator.biz.outBoundDelivery;

import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryOrderListFragment;

public interface OutBoundDeliveryOrderListFragmentInjector {
  void inject(OutBoundDeliveryOrderListFragment fragment);
}
