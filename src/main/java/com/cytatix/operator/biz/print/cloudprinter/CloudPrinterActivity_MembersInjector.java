package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Static setters that assign each injected dependency straight to a package-visible field of
 * CloudPrinterActivity.
 */
public abstract class CloudPrinterActivity_MembersInjector implements MembersInjector<CloudPrinterActivity> {
  public static void injectPresenter(CloudPrinterActivity instance, CloudPrinterPresenter presenter) {
    instance.cloudPrinterPresenter = presenter;
  }

  public static void injectCloudPrinterManager(CloudPrinterActivity instance,
      PrintManager cloudPrinterManager) {
    instance.printerManager = cloudPrinterManager;
  }

  /**
   * The SessionManager passed here is stored in the field named corporationManager.
   */
  public static void injectPrinterConfigManager(CloudPrinterActivity instance,
      SessionManager printerConfigManager) {
    instance.corporationManager = printerConfigManager;
  }
}
