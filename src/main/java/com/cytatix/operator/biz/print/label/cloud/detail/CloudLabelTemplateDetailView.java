/*
 * Declares the single callback a cloud label template detail view offers, asking it to refresh its
 * display.
 */
package com.cytatix.operator.biz.print.label.cloud.detail;

import com.cytatix.operator.base.BaseView;

public interface CloudLabelTemplateDetailView extends BaseView {
    void refreshView();
}
