/*
 * Dagger factory helper that builds a SettlePresenter with its no-argument constructor.
 */
package com.cytatix.operator.biz.customer.settle;

import dagger.internal.Factory;

public abstract class SettlePresenter_Factory implements Factory<SettlePresenter> {
  public static SettlePresenter newInstance() {
    return new SettlePresenter();
  }
}
