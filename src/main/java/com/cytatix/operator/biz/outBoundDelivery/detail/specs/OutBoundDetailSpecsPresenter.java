package com.cytatix.operator.biz.outBoundDelivery.detail.specs;

import com.cytatix.operator.base.BasePresenter;

/**
 * Loads the specs of one product, identified by id.
 */
public interface OutBoundDetailSpecsPresenter extends BasePresenter {
    void loadSpecs(long productId);
}
