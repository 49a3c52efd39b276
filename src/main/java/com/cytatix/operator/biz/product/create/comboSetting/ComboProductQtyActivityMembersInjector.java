/*
 * Static injection helpers that set the activity's package-visible presenter, AppManager and
 * ProductManager fields directly. createPresenter returns the comboPresenter field set here.
 */
package com.cytatix.operator.biz.product.create.comboSetting;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class ComboProductQtyActivityMembersInjector implements MembersInjector {

  public static void injectComboPresenter(ComboProductQtyActivity comboProductQtyActivity,
      ComboProductPresenterImpl comboPresenter) {
    comboProductQtyActivity.comboPresenter = comboPresenter;
  }
  public static void injectSettingManager(ComboProductQtyActivity comboProductQtyActivity, AppManager settingManager) {
    comboProductQtyActivity.settingManager = settingManager;
  }

  public static void injectProductManager(ComboProductQtyActivity comboProductQtyActivity, ProductManager productManager) {
    comboProductQtyActivity.productManager = productManager;
  }
}
