/*
 * Single entry point that fills an OutBoundOrderDetailActivity's injected fields.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail;

public interface OutBoundOrderDetailComponent {
    void injectActivity(OutBoundOrderDetailActivity activity);
}
