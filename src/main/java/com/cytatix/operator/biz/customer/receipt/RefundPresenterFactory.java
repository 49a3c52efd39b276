/*
 * Dagger factory returning a fresh RefundPresenter from each get(); the presenter takes no
 * constructor arguments.
 */
package com.cytatix.operator.biz.customer.receipt;

import dagger.internal.Factory;

public final class RefundPresenterFactory implements Factory<RefundPresenter> {
  @Override
  public RefundPresenter get() {
    return newInstance();
  }

  public static RefundPresenter newInstance() {
    return new RefundPresenter();
  }
}
