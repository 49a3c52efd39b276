/*
 * Callbacks a stock count screen offers to show a product, progress or empty states, and to close.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.Product;

public interface StockCountView2 extends BaseView {

  void showInventoryProduct(InventoryProduct product);

  void showProduct(Product product);

  void showProgress();

  void showEmpty();

  void close();
}
