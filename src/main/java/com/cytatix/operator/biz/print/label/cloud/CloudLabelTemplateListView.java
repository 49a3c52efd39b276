/*
 * Lists the view callbacks for the cloud label template list: one shows a list of
 * LabelPrintTemplate items, the other an empty state.
 */
package com.cytatix.operator.biz.print.label.cloud;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import java.util.List;

public interface CloudLabelTemplateListView extends BaseView {
    void showTemplates(List<LabelPrintTemplate> templates);

    void showEmptyState();
}
