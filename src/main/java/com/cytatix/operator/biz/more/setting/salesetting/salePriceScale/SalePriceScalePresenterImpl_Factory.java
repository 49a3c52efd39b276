/*
 * Creates a presenter with the no-argument constructor; its injected managers stay null until set
 * separately.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import dagger.internal.Factory;

public abstract class SalePriceScalePresenterImpl_Factory implements Factory<SalePriceScalePresenterImpl> {
  public static SalePriceScalePresenterImpl newInstance() {
    return new SalePriceScalePresenterImpl();
  }
}
