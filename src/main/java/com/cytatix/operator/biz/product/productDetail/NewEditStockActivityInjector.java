/*
 * Injection entry point that NewEditStockActivityBase casts its component to.
 */
package com.cytatix.operator.biz.product.productDetail;

public interface NewEditStockActivityInjector {
  void inject(NewEditStockActivity activity);
}
