/*
 * Hilt members injector for BatchUpdateStockActivity: one static method stores the given
 * BasicDataManager in the activity's warehouseManager field, and the other stores a ProductManager
 * in its productManager field.
 */
package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class BatchUpdateStockActivity_MembersInjector implements MembersInjector<BatchUpdateStockActivity> {
  public static void injectStockManager(
      BatchUpdateStockActivity instance, BasicDataManager stockManager) {
    instance.warehouseManager = stockManager;
  }

  public static void injectProductManager(
      BatchUpdateStockActivity instance, ProductManager productManager) {
    instance.productManager = productManager;
  }
}
