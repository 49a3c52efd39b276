/*
 * Assigns CloudPrinterPresenter's two managers, BasicDataManager into cloudService and
 * ReceiptManager into printerManager; both must be set before any load, save or select method
 * runs, since each calls through one of them.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class CloudPrinterPresenter_MembersInjector implements MembersInjector<CloudPrinterPresenter> {
  public static void injectCloudService(CloudPrinterPresenter instance,
      BasicDataManager cloudService) {
    instance.cloudService = cloudService;
  }

  public static void injectPrinterManager(CloudPrinterPresenter instance,
      ReceiptManager printerManager) {
    instance.printerManager = printerManager;
  }
}
