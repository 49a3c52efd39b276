/*
 * Builds a new OrderReceiptPresenterImpl; its empty constructor leaves both manager fields null
 * until the members injector sets them.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import dagger.internal.Factory;

public abstract class OrderReceiptPresenterFactory implements Factory<OrderReceiptPresenterImpl> {
  public static OrderReceiptPresenterImpl create() {
    return new OrderReceiptPresenterImpl();
  }
}
