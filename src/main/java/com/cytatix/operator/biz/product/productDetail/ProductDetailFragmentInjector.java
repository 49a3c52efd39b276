/*
 * Injection entry point that ProductDetailFragmentBase casts its component to.
 */
package com.cytatix.operator.biz.product.productDetail;

public interface ProductDetailFragmentInjector {
  void inject(ProductDetailFragment fragment);
}
