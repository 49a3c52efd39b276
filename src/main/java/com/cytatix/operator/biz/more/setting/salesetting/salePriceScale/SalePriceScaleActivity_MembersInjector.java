/*
 * Static helper that stores the given presenter in the activity's package-private presenterImpl
 * field, replacing any earlier value.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import dagger.MembersInjector;

public abstract class SalePriceScaleActivity_MembersInjector implements MembersInjector<SalePriceScaleActivity> {
  public static void injectPresenter(SalePriceScaleActivity instance,
      SalePriceScalePresenterImpl presenter) {
    instance.presenterImpl = presenter;
  }
}
