/*
 * Component contract whose injectActivity fills a TaxRateListActivity's dependencies.
 */
package com.cytatix.operator.biz.more.setting.vat.rates;

import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListActivity;

public interface TaxRateListInjector {
  void injectActivity(TaxRateListActivity activity);
}
