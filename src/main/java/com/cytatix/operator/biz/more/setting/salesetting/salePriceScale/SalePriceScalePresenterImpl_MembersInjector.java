/*
 * Static helpers that store each manager in the presenter's package-private field; a presenter
 * made by the factory needs dataManager set before any method that uses it.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class SalePriceScalePresenterImpl_MembersInjector implements MembersInjector<SalePriceScalePresenterImpl> {
  public static void injectSettingManager(SalePriceScalePresenterImpl instance,
      ProductManager settingManager) {
    instance.settingManager = settingManager;
  }

  public static void injectDataManager(SalePriceScalePresenterImpl instance,
      BasicDataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
