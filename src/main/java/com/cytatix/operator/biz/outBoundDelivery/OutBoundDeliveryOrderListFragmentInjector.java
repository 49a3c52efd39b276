package com.cytatix.operator.biz.outBoundDelivery;

/**
 * The fragment component is cast to this type to fill the fragment's fields.
 */
public interface OutBoundDeliveryOrderListFragmentInjector {
  void inject(OutBoundDeliveryOrderListFragment fragment);
}
