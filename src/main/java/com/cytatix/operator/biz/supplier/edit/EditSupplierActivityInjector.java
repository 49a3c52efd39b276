package com.cytatix.operator.biz.supplier.edit;

import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.manager.BasicDataManager;

/**
 * inject() casts the result of generatedComponent() to this type, so that object must implement it.
 */
public interface EditSupplierActivityInjector {
  void inject(EditSupplierActivity editSupplierActivity);

  public static void injectCorporationManager(EditSupplierActivity instance, BasicDataManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
