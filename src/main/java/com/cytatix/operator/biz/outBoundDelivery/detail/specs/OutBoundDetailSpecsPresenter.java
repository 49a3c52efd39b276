/*
 * Lifecycle-aware presenter contract that loads specs for one product id.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail.specs;

import com.cytatix.operator.base.LifecycleListener;

public interface OutBoundDetailSpecsPresenter extends LifecycleListener {
    void loadSpecs(long productId);
}
