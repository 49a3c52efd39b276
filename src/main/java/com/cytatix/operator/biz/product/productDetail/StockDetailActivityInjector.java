/*
 * Injection entry point that StockDetailActivityBase casts its component to.
 */
package com.cytatix.operator.biz.product.productDetail;

public interface StockDetailActivityInjector {
  void inject(StockDetailActivity activity);
}
