package com.cytatix.operator.biz.stockorder.detail;

/**
 * The generated component is cast to this type in HiltStockOrderDetailActivityBase.injectActivity.
 */
public interface StockOrderDetailNewActivityInjector {
  /**
   * Injects dependencies into the annotated classes.
   */
  void injectStockOrderDetailActivity(StockOrderDetailNewActivity p0);
}
