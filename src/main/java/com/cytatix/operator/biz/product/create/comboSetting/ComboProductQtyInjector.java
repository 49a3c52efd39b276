/*
 * Injection entry point that fills a ComboProductQtyActivity's @Inject fields.
 */
package com.cytatix.operator.biz.product.create.comboSetting;

public interface ComboProductQtyInjector {
  void injectComboProductQtyActivity(ComboProductQtyActivity uncheckedActivity);
}
