/*
 * Creates a presenter through its no-arg constructor; the injected manager fields are left unset.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import dagger.internal.Factory;

public abstract class TransferOrderDetailPresenterFactory implements Factory {
  public static TransferOrderDetailPresenter newInstance() {
    return new TransferOrderDetailPresenter();
  }
}
