/*
 * Declares the entry point that injects all of a BindCloudPrinterActivity's fields in one call.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

public interface BindCloudPrinterActivityInjector {
  void injectBindCloudPrinterActivity(BindCloudPrinterActivity activity);
}
