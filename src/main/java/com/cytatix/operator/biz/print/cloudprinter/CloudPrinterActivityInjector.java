package com.cytatix.operator.biz.print.cloudprinter;

/**
 * The activity component implements this. CloudPrinterActivityBase.inject casts to it to fill the
 * activity's fields.
 */
public interface CloudPrinterActivityInjector {
  void injectCloudPrinterActivity(CloudPrinterActivity activity);
}
