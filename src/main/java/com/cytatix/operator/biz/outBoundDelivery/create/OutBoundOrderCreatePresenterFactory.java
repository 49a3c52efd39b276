/*
 * Builds OutBoundOrderCreatePresenter with no arguments. Its managers are set afterwards through
 * OutBoundOrderCreatePresenterMembersInjector.
 */
package com.cytatix.operator.biz.outBoundDelivery.create;

import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreatePresenter;

import dagger.internal.Factory;

public abstract class OutBoundOrderCreatePresenterFactory implements Factory {
  public static OutBoundOrderCreatePresenter newInstance() {
    return new OutBoundOrderCreatePresenter();
  }
}
