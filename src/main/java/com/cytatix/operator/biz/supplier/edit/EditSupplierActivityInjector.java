package com.cytatix.operator.biz.supplier.edit;

/**
 * inject() casts the result of t0() to this type, so that object must implement it.
 */
public interface EditSupplierActivityInjector {
  void inject(EditSupplierActivity editSupplierActivity);
}
