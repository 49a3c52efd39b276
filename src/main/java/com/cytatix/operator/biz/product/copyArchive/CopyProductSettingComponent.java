/*
 * Declares the injection entry point that fills a CopyProductSettingActivity's dependencies.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductSettingComponent {
  void injectSetting(CopyProductSettingActivity impl);
}
