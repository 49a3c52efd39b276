/*
 * Entry point through which the Hilt component injects BatchUpdateStockActivity's fields.
 */
package com.cytatix.operator.biz.stock.product;

public interface BatchUpdateStockEntryPoint {
  void injectBatchUpdateStockActivity(BatchUpdateStockActivity batchUpdateStockActivity);
}
