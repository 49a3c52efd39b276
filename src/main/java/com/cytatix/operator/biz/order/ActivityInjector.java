/*
 * Single callback a component uses to inject members into OrderDetailActivity.
 */
package com.cytatix.operator.biz.order;

public interface ActivityInjector {
    void injectActivity(OrderDetailActivity orderDetailActivity);
}
