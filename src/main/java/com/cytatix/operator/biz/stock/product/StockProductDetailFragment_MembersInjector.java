/*
 * Hilt members injector for StockProductDetailFragment; its static methods store the
 * BasicDataManager and the ProductManager in the fragment's @Inject fields stockManager and
 * productManager.
 */
package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class StockProductDetailFragment_MembersInjector implements MembersInjector<StockProductDetailFragment> {
  public static void injectStockManager(
      StockProductDetailFragment instance, BasicDataManager stockManager) {
    instance.stockManager = stockManager;
  }

  public static void injectProductManager(
      StockProductDetailFragment instance, ProductManager productManager) {
    instance.productManager = productManager;
  }
}
