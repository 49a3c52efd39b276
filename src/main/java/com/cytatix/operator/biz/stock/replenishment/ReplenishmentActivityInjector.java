package com.cytatix.operator.biz.stock.replenishment;

/**
 * The generated component implements this, so inject() can cast it.
 */
public interface ReplenishmentActivityInjector {
    void injectActivity(ReplenishmentActivity activity);
}
