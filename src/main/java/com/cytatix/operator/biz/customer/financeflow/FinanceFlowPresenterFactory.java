/*
 * Dagger factory whose get() delegates to static createPresenter(), which builds a new,
 * dependency-free FinanceFlowPresenter on every call.
 */
package com.cytatix.operator.biz.customer.financeflow;

import dagger.internal.Factory;

public final class FinanceFlowPresenterFactory implements Factory<FinanceFlowPresenter> {
  @Override
  public FinanceFlowPresenter get() {
    return createPresenter();
  }

  public static FinanceFlowPresenter createPresenter() {
    return new FinanceFlowPresenter();
  }
}
