/*
 * Declares how the auto-print template activity's members get injected.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;

public interface AutoPrintTemplateActivityInjector {
  void inject(AutoPrintTemplateActivity activity);
}
