/*
 * Sets the two injected managers on an existing StockProductDetailPresenter, one static method
 * each. dataManager serves the sheet requests, and productManager serves the product load and the
 * SKU model save.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class StockProductDetailPresenterMembersInjector implements MembersInjector<StockProductDetailPresenter> {


  public static void injectDataManager(StockProductDetailPresenter instance, AppManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectProductManager(StockProductDetailPresenter instance,
      ProductManager productManager) {
    instance.productManager = productManager;
  }

}
