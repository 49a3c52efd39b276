/*
 * Callback contract that hands an AddTemplateActivity to its implementer.
 */
package com.cytatix.operator.biz.print.template;

public interface AddTemplateCallback {
    void onAddTemplateResult(AddTemplateActivity addTemplateActivity);
}
