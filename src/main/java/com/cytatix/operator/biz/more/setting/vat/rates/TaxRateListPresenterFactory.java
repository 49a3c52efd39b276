/*
 * Creates a TaxRateListPresenter through its no-argument constructor; each call yields a distinct
 * instance.
 */
package com.cytatix.operator.biz.more.setting.vat.rates;

import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListPresenter;

import dagger.internal.Factory;

public abstract class TaxRateListPresenterFactory implements Factory<TaxRateListPresenter> {
  public static TaxRateListPresenter create() {
    return new TaxRateListPresenter();
  }
}
