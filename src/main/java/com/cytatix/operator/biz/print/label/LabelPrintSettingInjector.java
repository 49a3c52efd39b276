/*
 * Declares the single inject entry that LabelTemplateSettingActivityBase casts its generated
 * component to.
 */
package com.cytatix.operator.biz.print.label;

public interface LabelPrintSettingInjector {

    void inject(LabelPrintSettingActivity activity);
}
