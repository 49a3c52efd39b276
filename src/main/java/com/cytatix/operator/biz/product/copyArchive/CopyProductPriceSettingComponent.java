/*
 * Declares the injection entry point that fills a CopyProductPriceSettingActivity's dependencies.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductPriceSettingComponent {
  void injectPriceSetting(CopyProductPriceSettingActivity impl);
}
