/*
 * Builds FundAllFlowPresenter through its no-argument constructor; its manager fields are set
 * afterwards by the members injector.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import dagger.internal.Factory;

public abstract class FundAllFlowPresenter_Factory implements Factory<FundAllFlowPresenter> {
  public static FundAllFlowPresenter create() {
    return new FundAllFlowPresenter();
  }
}
