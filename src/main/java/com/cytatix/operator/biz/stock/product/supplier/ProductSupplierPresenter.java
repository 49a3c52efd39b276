/*
 * Presenter contract with lifecycle callbacks that loads one supplier by id.
 */
package com.cytatix.operator.biz.stock.product.supplier;

import com.cytatix.operator.base.LifecycleListener;

public interface ProductSupplierPresenter extends LifecycleListener {

    void loadSupplier(long supplierId);
}
