package com.cytatix.operator.biz.more.setting.vat.details;

/**
 * The activity component must implement this, or the cast in inject() fails.
 */
public interface VatDetailsInjector {
  void injectActivity(VatDetailsActivity activity);
}
