package com.cytatix.operator.biz.more.setting.vat.rates;

/**
 * inject() casts the activity component to this type, so that component must implement it.
 */
public interface TaxRateListInjector {
  void injectActivity(TaxRateListActivity activity);
}
