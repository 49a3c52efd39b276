/*
 * Declares the injection callback that receives a SupplierListFragment to fill.
 */
package com.cytatix.operator.biz.supplier;

public interface SupplierListFragmentInjector {
    void injectFragment(SupplierListFragment supplierListFragment);
}
