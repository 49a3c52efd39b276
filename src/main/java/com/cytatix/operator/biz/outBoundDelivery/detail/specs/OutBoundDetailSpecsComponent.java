/*
 * Single entry point that fills an OutBoundDetailSpecsActivity's injected fields.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail.specs;

public interface OutBoundDetailSpecsComponent {
    void injectActivity(OutBoundDetailSpecsActivity activity);
}
