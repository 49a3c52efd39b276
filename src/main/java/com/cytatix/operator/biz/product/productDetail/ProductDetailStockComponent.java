/*
 * Declares the injection entry point for a ProductDetailStockFragment instance.
 */
package com.cytatix.operator.biz.product.productDetail;

public interface ProductDetailStockComponent {
    void inject(ProductDetailStockFragment productDetailStockFragment);
}
