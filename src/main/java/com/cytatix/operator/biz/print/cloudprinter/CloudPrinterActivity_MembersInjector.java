/*
 * Static helpers that set CloudPrinterActivity's presenter, ReceiptManager and UserSession fields
 * directly, one per call; parameter names differ from the fields they fill, as with
 * cloudPrinterManager landing in printerManager.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class CloudPrinterActivity_MembersInjector implements MembersInjector<CloudPrinterActivity> {
  /**
   * Each helper overwrites its field unconditionally, so a second call keeps only the last value.
   */
  public static void injectPresenter(CloudPrinterActivity instance, CloudPrinterPresenter presenter) {
    instance.cloudPrinterPresenter = presenter;
  }

  public static void injectCloudPrinterManager(CloudPrinterActivity instance,
      ReceiptManager cloudPrinterManager) {
    instance.printerManager = cloudPrinterManager;
  }

  /**
   * The UserSession passed here is stored in the field named corporationManager.
   */
  public static void injectPrinterConfigManager(CloudPrinterActivity instance,
      UserSession printerConfigManager) {
    instance.corporationManager = printerConfigManager;
  }
}
