/*
 * Static setters that store injected values in PayStatusActivity: the ReceiptManager goes into
 * printManager and the QRCodePayPresenter into qRCodePayPresenter. Both fields must be visible to
 * this package.
 */
package com.cytatix.operator.biz.order.pay.paystatus;

import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;

import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter;
import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class PayStatusActivityMembersInjector implements MembersInjector {
  public static void injectManager(PayStatusActivity instance, ReceiptManager manager) {
    instance.printManager = manager;
  }

  public static void injectHelper(PayStatusActivity instance, QRCodePayPresenter helper) {
    instance.qRCodePayPresenter = helper;
  }
}
