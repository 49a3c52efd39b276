/*
 * Injection entry point that the fragment base class uses to inject SupplierProductListFragment.
 */
package com.cytatix.operator.biz.supplier.product;

public interface SupplierProductListFragmentInjector {
  void injectFragment(SupplierProductListFragment supplierProductListFragment);
}
