/*
 * Static helpers that assign CloudPrinterBindPresenter2 into bindPresenter and ReceiptManager into
 * printerManager, the fields that createPresenter and onPrinterRegistered read.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class BindCloudPrinterActivity_MembersInjector implements MembersInjector<BindCloudPrinterActivity> {
  public static void injectPresenter(BindCloudPrinterActivity instance,
      CloudPrinterBindPresenter2 presenter) {
    instance.bindPresenter = presenter;
  }

  public static void injectCloudPrinterManager(BindCloudPrinterActivity instance,
      ReceiptManager cloudPrinterManager) {
    instance.printerManager = cloudPrinterManager;
  }
}
