/*
 * Sets the presenter's package-private productManager field, which updateInventoryWarning uses for
 * the batch update call.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class BatchInventoryWarningPresenterMembersInjector implements MembersInjector<BatchInventoryWarningPresenter> {
    public static void injectProductManager(BatchInventoryWarningPresenter instance, ProductManager productManager) {
        instance.productManager = productManager;
    }
}
