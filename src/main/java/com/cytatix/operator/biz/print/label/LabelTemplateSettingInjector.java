/*
 * Declares one inject entry for LabelTemplateSettingActivity.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;

public interface LabelTemplateSettingInjector {
    void inject(LabelTemplateSettingActivity activity);
}
