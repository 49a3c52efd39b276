/*
 * Builds an OfflineOrderDetailPresenterImpl with its no-argument constructor. Its manager fields
 * are filled in separately by injection.
 */
package com.cytatix.operator.biz.offline.order.detail;

import dagger.internal.Factory;

public abstract class OfflineOrderDetailPresenterFactory implements Factory<OfflineOrderDetailPresenterImpl> {
  public static OfflineOrderDetailPresenterImpl newInstance() {
    return new OfflineOrderDetailPresenterImpl();
  }
}
