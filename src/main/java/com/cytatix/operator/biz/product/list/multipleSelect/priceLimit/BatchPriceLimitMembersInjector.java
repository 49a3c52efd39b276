/*
 * A static setter fills the package-private injectedPresenter of a BatchPriceLimitActivity, which
 * is why that field is not private.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import dagger.MembersInjector;

public abstract class BatchPriceLimitMembersInjector implements MembersInjector<BatchPriceLimitActivity> {

    public static void injectPresenter(BatchPriceLimitActivity instance, BatchPriceLimitPresenter presenter) {
        instance.injectedPresenter = presenter;
    }
}
