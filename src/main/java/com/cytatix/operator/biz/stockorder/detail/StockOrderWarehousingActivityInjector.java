package com.cytatix.operator.biz.stockorder.detail;

/**
 * The generated component is cast to this type in HiltWarehousingActivityBase.injectActivity.
 */
public interface StockOrderWarehousingActivityInjector {
  /**
   * Injects dependencies into the annotated classes.
   */
  void injectWarehousingActivity(StockOrderWarehousingActivity p0);
}
