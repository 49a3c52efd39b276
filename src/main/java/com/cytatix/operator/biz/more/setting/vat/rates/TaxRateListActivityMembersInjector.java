/*
 * Static setter that stores a TaxRateListPresenter in a TaxRateListActivity's taxRateListPresenter
 * field, replacing any earlier value.
 */
package com.cytatix.operator.biz.more.setting.vat.rates;

import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListActivity;
import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListPresenter;

import dagger.MembersInjector;

public abstract class TaxRateListActivityMembersInjector implements MembersInjector<TaxRateListActivity> {
  public static void injectPresenter(TaxRateListActivity instance,
      TaxRateListPresenter presenter) {
    instance.taxRateListPresenter = presenter;
  }
}
