package com.cytatix.operator.biz.transfer.orderDetail;

import dagger.internal.d_2;

public abstract class TransferOrderDetailPresenterFactory implements d_2 {
  public static TransferOrderDetailPresenter newInstance() {
    return new TransferOrderDetailPresenter();
  }
}
