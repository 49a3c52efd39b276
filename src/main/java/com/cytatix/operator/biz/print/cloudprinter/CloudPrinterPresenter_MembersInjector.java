package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

public abstract class CloudPrinterPresenter_MembersInjector implements MembersInjector<CloudPrinterPresenter> {
  public static void injectCloudService(CloudPrinterPresenter instance,
      CorporationManager cloudService) {
    instance.cloudService = cloudService;
  }

  public static void injectPrinterManager(CloudPrinterPresenter instance,
      PrintManager printerManager) {
    instance.printerManager = printerManager;
  }
}
