/*
 * Builds a ProductDetailPresenter with its no-argument constructor; its injected fields stay null
 * until members injection runs.
 */
package com.cytatix.operator.biz.product.productDetail;

import dagger.internal.Factory;

public abstract class ProductDetailPresenterFactory implements Factory<ProductDetailPresenter> {
    public static ProductDetailPresenter newProductDetailPresenter() {
        return new ProductDetailPresenter();
    }
}
