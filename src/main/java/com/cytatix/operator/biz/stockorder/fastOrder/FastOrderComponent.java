package com.cytatix.operator.biz.stockorder.fastOrder;

/**
 * Injects the dependencies of FastOrderActivity.
 */
public interface FastOrderComponent {

    void inject(FastOrderActivity activity);
}
