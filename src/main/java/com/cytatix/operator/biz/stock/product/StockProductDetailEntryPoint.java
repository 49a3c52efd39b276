/*
 * Entry point through which the Hilt component injects StockProductDetailFragment's fields.
 */
package com.cytatix.operator.biz.stock.product;

public interface StockProductDetailEntryPoint {
  void injectStockProductDetailFragment(StockProductDetailFragment stockProductDetailFragment);
}
