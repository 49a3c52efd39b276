package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

public abstract class ProductListPresenterMembersInjector implements
    MembersInjector<ProductListPresenter> {
  public static void injectDataManager(ProductListPresenter instance,
      DataManager2 dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectLabelManager(ProductListPresenter instance,
      PrintManager labelManager) {
    instance.labelManager = labelManager;
  }

  public static void injectSettingManager(ProductListPresenter instance,
      SessionManager settingManager) {
    instance.settingManager = settingManager;
  }
}
