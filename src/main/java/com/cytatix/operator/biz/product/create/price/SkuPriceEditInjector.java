/*
 * Declares injection of the dependencies of a SkuPriceEditActivity.
 */
package com.cytatix.operator.biz.product.create.price;

public interface SkuPriceEditInjector {
    void inject(SkuPriceEditActivity activity);
}
