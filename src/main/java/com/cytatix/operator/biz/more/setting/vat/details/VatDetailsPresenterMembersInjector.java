/*
 * Assigns a BasicDataManager to a VatDetailsPresenter's corporationManager field through a static
 * method, so no injector instance is needed.
 */
package com.cytatix.operator.biz.more.setting.vat.details;

import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsPresenter;
import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

public abstract class VatDetailsPresenterMembersInjector implements MembersInjector<VatDetailsPresenter> {
  public static void injectManager(VatDetailsPresenter instance, BasicDataManager manager) {
    instance.corporationManager = manager;
  }
}
