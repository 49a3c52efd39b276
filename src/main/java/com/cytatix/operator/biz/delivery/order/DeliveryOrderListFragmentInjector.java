/*
 * Declares the hook through which the dependency graph fills a DeliveryOrderListFragment.
 */
package com.cytatix.operator.biz.delivery.order;

public interface DeliveryOrderListFragmentInjector {
    void inject(DeliveryOrderListFragment fragment);
}
