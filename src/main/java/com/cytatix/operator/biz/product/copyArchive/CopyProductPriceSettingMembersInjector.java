/*
 * Static helpers that push a CopyProductPricePresenter and a BasicDataManager into a price-setting
 * activity. Each helper only assigns its field, and neither checks for null or depends on the
 * other having run.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

/**
 * Sets two fields, injectedPresenter and accountManager. Both must stay non-private on the activity.
 */
public abstract class CopyProductPriceSettingMembersInjector implements MembersInjector< CopyProductPriceSettingActivity > {
  public static void injectPresenter(CopyProductPriceSettingActivity instance,
      CopyProductPricePresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }

  /**
   * The BasicDataManager is stored in a field named accountManager, under the method name
   * injectSettings.
   */
  public static void injectSettings(CopyProductPriceSettingActivity instance,
      BasicDataManager accountManager) {
    instance.accountManager = accountManager;
  }
}
