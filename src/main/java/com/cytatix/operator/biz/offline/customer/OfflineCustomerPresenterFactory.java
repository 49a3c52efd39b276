/*
 * Builds an OfflineCustomerPresenterImpl with its no-argument constructor; its managers are set
 * afterwards by the members injector.
 */
package com.cytatix.operator.biz.offline.customer;

import dagger.internal.Factory;

public abstract class OfflineCustomerPresenterFactory implements Factory {
  public static OfflineCustomerPresenterImpl newInstance() {
    return new OfflineCustomerPresenterImpl();
  }
}
