/*
 * Static provider that builds a bare ProductListPresenterImpl whose injected fields are not yet
 * set.
 */
package com.cytatix.operator.biz.product.list;

import dagger.internal.Factory;

public abstract class ProductListPresenterModule implements Factory<ProductListPresenterImpl> {

    public static ProductListPresenterImpl providePresenter() {
        return new ProductListPresenterImpl();
    }
}
