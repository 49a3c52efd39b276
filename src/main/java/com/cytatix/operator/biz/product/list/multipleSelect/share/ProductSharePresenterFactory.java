/*
 * Creates a ProductSharePresenter whose two manager fields stay null until
 * ProductSharePresenterMembersInjector assigns them.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import dagger.internal.Factory;

public abstract class ProductSharePresenterFactory implements Factory<ProductSharePresenter> {
    public static ProductSharePresenter create() {
        return new ProductSharePresenter();
    }
}
