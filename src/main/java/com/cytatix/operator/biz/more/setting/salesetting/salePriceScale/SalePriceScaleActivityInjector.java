/*
 * Lets a component inject the activity, and sets its package-private presenterImpl field directly.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

public interface SalePriceScaleActivityInjector {
  void injectActivity(SalePriceScaleActivity activity);

  public static void injectPresenterImpl(SalePriceScaleActivity instance, SalePriceScalePresenterImpl presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
