/*
 * Declares the injection entry point for a ProductDetailActivity instance.
 */
package com.cytatix.operator.biz.product.productDetail;

public interface ProductDetailActivityComponent {
    void inject(ProductDetailActivity productDetailActivity);
}
