package com.cytatix.operator.biz.supplier.detail;

/**
 * inject() casts the result of generatedComponent() to this type, so that object must implement it.
 */
public interface SupplierDetailActivityInjector {
  void inject(SupplierDetailActivity supplierDetailActivity);
}
