/*
 * Presenter contract with lifecycle callbacks that loads specs for a numeric product id.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.specs;

import com.cytatix.operator.base.LifecycleListener;

public interface OutBoundSpecsPresenter extends LifecycleListener {
    void loadSpecs(long productId);
}
