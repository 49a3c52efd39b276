/*
 * Declares the inject entry that LabelPrintTemplateListActivityBase casts its component to.
 */
package com.cytatix.operator.biz.print.label;

public interface LabelPrintTemplateListInjector {

  void inject(LabelPrintTemplateListActivity activity);
}
