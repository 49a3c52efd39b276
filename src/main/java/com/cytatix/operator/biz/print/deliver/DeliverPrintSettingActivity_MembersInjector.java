/*
 * Static setters write the presenter and the receipt manager straight into the delivery print
 * settings activity's fields. The field names differ from the method names: the presenter goes to
 * deliverPrintSettingPresenter and the manager to printManager.
 */
package com.cytatix.operator.biz.print.deliver;

import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;

import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class DeliverPrintSettingActivity_MembersInjector implements MembersInjector<DeliverPrintSettingActivity> {
  public static void injectPresenter(DeliverPrintSettingActivity instance,
      DeliverPrintSettingPresenter presenter) {
    instance.deliverPrintSettingPresenter = presenter;
  }

  public static void injectPrinterManager(DeliverPrintSettingActivity instance,
      ReceiptManager printerManager) {
    instance.printManager = printerManager;
  }
}
