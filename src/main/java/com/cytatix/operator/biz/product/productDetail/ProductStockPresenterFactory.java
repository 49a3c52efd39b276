/*
 * Static helper that builds a StockDetailPresenter directly from a ProductManager; the abstract
 * class has no instance members.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.ProductManager;

import dagger.internal.Factory;

public abstract class ProductStockPresenterFactory implements Factory<StockDetailPresenter> {
  public static StockDetailPresenter newInstance(ProductManager dataManager) {
    return new StockDetailPresenter(dataManager);
  }
}
