package com.cytatix.operator.biz.warehouse.stockCount;

/**
 * HiltBaseActivity casts its generated component to this type to inject the activity.
 */
public interface StockCountOrderDetailInjector {
    /**
     * Injects dependencies into the given activity.
     */
    void injectActivity(StockCountOrderDetailActivity activity);
}
