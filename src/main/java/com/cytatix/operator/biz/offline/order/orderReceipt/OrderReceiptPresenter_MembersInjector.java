/*
 * Static setters that write the two managers into the presenter's package-private fields. They
 * must run after create() and before loadPayTypes or submitReceipt, which use these fields.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.MembersInjector;

public abstract class OrderReceiptPresenter_MembersInjector implements MembersInjector<OrderReceiptPresenterImpl> {
  public static void injectReceiptManager(
      OrderReceiptPresenterImpl instance, OfflineCorpManager receiptManager) {
    instance.receiptManager = receiptManager;
  }

  public static void injectProductManager(
      OrderReceiptPresenterImpl instance, OfflineManager2 productManager) {
    instance.productManager = productManager;
  }
}
