/*
 * Sets the two manager fields of a BatchPrintLabelPresenter, one static method per field, so a
 * presenter built by its empty constructor gets its ReceiptManager and ProductManager.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class BatchPrintLabelPresenterMembersInjector implements MembersInjector<BatchPrintLabelPresenter> {
    public static void injectLabelPrintManager(BatchPrintLabelPresenter instance, ReceiptManager labelPrintManager) {
        instance.labelPrintManager = labelPrintManager;
    }

    public static void injectProductManager(BatchPrintLabelPresenter instance, ProductManager productManager) {
        instance.productManager = productManager;
    }
}
