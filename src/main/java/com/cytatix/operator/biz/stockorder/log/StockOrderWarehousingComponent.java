package com.cytatix.operator.biz.stockorder.log;

public interface StockOrderWarehousingComponent {
  /**
   * Injects the members of StockOrderWarehousingFragment from the generated component.
   */
  void injectFragment(StockOrderWarehousingFragment fragment);
}
