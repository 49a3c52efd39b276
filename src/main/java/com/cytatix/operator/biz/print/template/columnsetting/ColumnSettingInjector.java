/*
 * Injection entry point that the fragment base calls on its generated component.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

public interface ColumnSettingInjector {
  void injectFragment(ColumnSettingFragment fragment);
}
