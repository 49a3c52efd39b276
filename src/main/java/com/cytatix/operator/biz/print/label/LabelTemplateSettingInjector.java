package com.cytatix.operator.biz.print.label;

/**
 * Implemented by the component to fill a LabelTemplateSettingActivity's injected fields.
 */
public interface LabelTemplateSettingInjector {
    void inject(LabelTemplateSettingActivity activity);
}
