/*
 * Builds a presenter through its no-argument constructor, leaving productManager to be set by the
 * members injector.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import dagger.internal.Factory;

public abstract class BatchInventoryWarningPresenterFactory implements Factory<BatchInventoryWarningPresenter> {
    public static BatchInventoryWarningPresenter create() {
        return new BatchInventoryWarningPresenter();
    }
}
