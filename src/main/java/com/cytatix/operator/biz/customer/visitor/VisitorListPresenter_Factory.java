/*
 * Supplies VisitorListPresenter to Dagger, building a new argument-free instance on each get call.
 */
package com.cytatix.operator.biz.customer.visitor;

import dagger.internal.Factory;

public final class VisitorListPresenter_Factory implements Factory<VisitorListPresenter> {
  @Override
  public VisitorListPresenter get() {
    return newInstance();
  }

  public static VisitorListPresenter newInstance() {
    return new VisitorListPresenter();
  }
}
