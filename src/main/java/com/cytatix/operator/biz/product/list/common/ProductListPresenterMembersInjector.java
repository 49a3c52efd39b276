/*
 * Fills the three injected manager fields of a ProductListPresenter, one static setter per field.
 * Each setter writes the package-private field directly and replaces any earlier value, so all
 * three must run before the presenter loads data or prints.
 */
package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class ProductListPresenterMembersInjector implements
    MembersInjector<ProductListPresenter> {
  public static void injectDataManager(ProductListPresenter instance,
      AppManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectLabelManager(ProductListPresenter instance,
      ReceiptManager labelManager) {
    instance.labelManager = labelManager;
  }

  public static void injectSettingManager(ProductListPresenter instance,
      UserSession settingManager) {
    instance.settingManager = settingManager;
  }
}
