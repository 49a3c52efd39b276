/*
 * Writes the two injected managers directly into the presenter's package-visible fields, one
 * static setter for each. The presenter uses these fields later, so both must be set before any of
 * its methods run.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class ModifyPricePresenter_MembersInjector implements MembersInjector<ModifyPricePresenter> {
  public static void injectSettingManager(ModifyPricePresenter instance,
      BasicDataManager settingManager) {
    instance.settingManager = settingManager;
  }

  public static void injectProductManager(ModifyPricePresenter instance,
      ProductManager productManager) {
    instance.productManager = productManager;
  }
}
