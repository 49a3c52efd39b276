/*
 * Declares the single injection method that fills in an AddMultiWarehouseStockActivity's
 * dependencies.
 */
package com.cytatix.operator.biz.product.create.stock;

public interface AddMultiWarehouseStockInjector {

    void inject(AddMultiWarehouseStockActivity activity);
}
