/*
 * Provides a static hook that stores the given ReceiptManager in DeliveryPrintEntryActivity's
 * printDataManager field, assigning it as passed with no check.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class DeliveryPrintEntryMembersInjector implements MembersInjector<DeliveryPrintEntryActivity> {
  public static void injectPrintDataManager(DeliveryPrintEntryActivity paramDeliveryPrintEntryActivity,
      ReceiptManager printManager) {
    paramDeliveryPrintEntryActivity.printDataManager = printManager;
  }
}
