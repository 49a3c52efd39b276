/*
 * Writes a BasicDataManager into a TaxRateListPresenter's corporationManager field through a
 * static method, replacing any earlier value.
 */
package com.cytatix.operator.biz.more.setting.vat.rates;

import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListPresenter;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class TaxRateListPresenterMembersInjector implements MembersInjector<TaxRateListPresenter> {
  public static void injectManager(TaxRateListPresenter instance, BasicDataManager manager) {
    instance.corporationManager = manager;
  }
}
