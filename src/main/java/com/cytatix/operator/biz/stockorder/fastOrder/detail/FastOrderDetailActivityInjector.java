package com.cytatix.operator.biz.stockorder.fastOrder.detail;

/**
 * Fills the injected fields of the detail activity.
 */
public interface FastOrderDetailActivityInjector {
    void inject(FastOrderDetailActivity activity);
}
