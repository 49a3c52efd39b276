/*
 * Declares the single injection entry point for CloudPrinterActivity, plus static helpers that
 * each assign one dependency straight into the activity's fields; inject() in
 * CloudPrinterActivityBase casts the component to this type and calls injectCloudPrinterActivity.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;

public interface CloudPrinterActivityInjector {
  void injectCloudPrinterActivity(CloudPrinterActivity activity);

  public static void injectPrinterManager(CloudPrinterActivity instance, ReceiptManager printerManager) {
    instance.printerManager = printerManager;
  }

  public static void injectCorporationManager(CloudPrinterActivity instance, UserSession corporationManager) {
    instance.corporationManager = corporationManager;
  }

  public static void injectCloudPrinterPresenter(CloudPrinterActivity instance, CloudPrinterPresenter cloudPrinterPresenter) {
    instance.cloudPrinterPresenter = cloudPrinterPresenter;
  }
}
