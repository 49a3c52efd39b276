/*
 * Declares the method a Dagger component implements to inject a ScanCodeProductActivity.
 */
package com.cytatix.operator.biz.product.list;

public interface ScanCodeProductActivityInjector {
  void injectScanCodeProductActivity(ScanCodeProductActivity unusedInstance);
}
