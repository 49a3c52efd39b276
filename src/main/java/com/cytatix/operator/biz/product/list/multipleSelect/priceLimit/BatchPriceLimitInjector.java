/*
 * Injects the fields of BatchPriceLimitActivity; the object from generatedComponent() is cast to
 * this interface.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

public interface BatchPriceLimitInjector {
    void injectActivity(BatchPriceLimitActivity activity);
}
