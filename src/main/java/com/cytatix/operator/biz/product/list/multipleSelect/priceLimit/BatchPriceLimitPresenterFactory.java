/*
 * Builds a BatchPriceLimitPresenter whose dataManager stays null until its members injector runs.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import dagger.internal.Factory;

public abstract class BatchPriceLimitPresenterFactory implements Factory<BatchPriceLimitPresenter> {
    public static BatchPriceLimitPresenter create() {
        return new BatchPriceLimitPresenter();
    }
}
