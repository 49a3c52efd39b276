/*
 * Declares the component method that injects a ClearSupplierDebtActivity.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

public interface ClearSupplierDebtInjector {
    void injectInto(ClearSupplierDebtActivity clearSupplierDebtActivity);
}
