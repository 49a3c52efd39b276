/*
 * Callback contract that hands a PreviewTemplateNewActivity to its implementer.
 */
package com.cytatix.operator.biz.print.template;

public interface PreviewTemplateCallback {
    void onPreviewResult(PreviewTemplateNewActivity previewTemplateNewActivity);
}
