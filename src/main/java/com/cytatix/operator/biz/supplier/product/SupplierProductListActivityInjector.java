/*
 * Injection entry point through which the activity base class injects SupplierProductListActivity.
 */
package com.cytatix.operator.biz.supplier.product;

public interface SupplierProductListActivityInjector {
  void injectActivity(SupplierProductListActivity supplierProductListActivity);
}
