/*
 * Entry point the activity's component is cast to in order to inject a ProductSupplierActivity.
 */
package com.cytatix.operator.biz.stock.product.supplier;

import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;

public interface ProductSupplierInjector {
    void injectActivity(ProductSupplierActivity activity);
}
