package com.cytatix.operator.biz.more.setting.vat.rates;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public abstract class TaxRateListPresenterMembersInjector implements MembersInjector<TaxRateListPresenter> {
  /**
   * The field is assigned directly, so it must stay non-private in TaxRateListPresenter.
   */
  public static void injectManager(TaxRateListPresenter instance, CorporationManager manager) {
    instance.corporationManager = manager;
  }
}
