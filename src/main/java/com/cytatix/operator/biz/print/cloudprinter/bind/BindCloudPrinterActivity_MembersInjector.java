package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

public abstract class BindCloudPrinterActivity_MembersInjector implements MembersInjector<BindCloudPrinterActivity> {
  public static void injectPresenter(BindCloudPrinterActivity instance,
      CloudPrinterBindPresenterImpl presenter) {
    instance.bindPresenter = presenter;
  }

  public static void injectCloudPrinterManager(BindCloudPrinterActivity instance,
      PrintManager cloudPrinterManager) {
    instance.printerManager = cloudPrinterManager;
  }
}
