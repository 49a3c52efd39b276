/*
 * Declares the injection callback that receives a SupplierListActivity to fill.
 */
package com.cytatix.operator.biz.supplier;

public interface SupplierListActivityInjector {
    void injectActivity(SupplierListActivity supplierListActivity);
}
