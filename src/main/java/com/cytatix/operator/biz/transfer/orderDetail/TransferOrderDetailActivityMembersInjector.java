/*
 * Holds a static helper that stores the given presenter in the activity's presenter field.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import dagger.MembersInjector;

public abstract class TransferOrderDetailActivityMembersInjector implements MembersInjector<TransferOrderDetailActivity> {
  public static void injectPresenter(TransferOrderDetailActivity instance,
      TransferOrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
