/*
 * Component contract whose injectActivity fills a VatDetailsActivity's dependencies.
 */
package com.cytatix.operator.biz.more.setting.vat.details;

import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsActivity;

public interface VatDetailsInjector {
  void injectActivity(VatDetailsActivity activity);
}
