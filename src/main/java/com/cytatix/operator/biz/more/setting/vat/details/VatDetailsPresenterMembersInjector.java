package com.cytatix.operator.biz.more.setting.vat.details;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public abstract class VatDetailsPresenterMembersInjector implements MembersInjector<VatDetailsPresenter> {
  /**
   * The field is assigned directly, so it must stay non-private in VatDetailsPresenter.
   */
  public static void injectManager(VatDetailsPresenter instance, CorporationManager manager) {
    instance.corporationManager = manager;
  }
}
