/*
 * Component type that HiltInjectableFragment casts its generated component to; its inject method
 * fills WarehouseOrderFragment's fields.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

public interface WarehouseOrderFragmentInjector {
  void inject(WarehouseOrderFragment warehouseOrderFragment);
}
