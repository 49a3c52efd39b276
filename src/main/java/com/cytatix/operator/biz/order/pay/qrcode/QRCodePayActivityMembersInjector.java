/*
 * Static setters that write injected values into QRCodePayActivity: BasicDataManager into
 * corporationManager, ReceiptManager into printManager and QRCodePayPresenter into
 * qRCodePayPresenter. The parameter names differ from the fields, so go by the assignments. Each
 * call replaces the field's value.
 */
package com.cytatix.operator.biz.order.pay.qrcode;

import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class QRCodePayActivityMembersInjector implements MembersInjector {
  public static void injectSession(QRCodePayActivity instance, BasicDataManager session) {
    instance.corporationManager = session;
  }

  public static void injectManager(QRCodePayActivity instance, ReceiptManager manager) {
    instance.printManager = manager;
  }

  public static void injectHelper(QRCodePayActivity instance, QRCodePayPresenter helper) {
    instance.qRCodePayPresenter = helper;
  }
}
