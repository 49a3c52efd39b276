package com.cytatix.operator.biz.print.label.cloud;

import com.cytatix.operator.base.BaseView;

import java.util.List;

public interface CloudLabelTemplateListView extends BaseView {
    /**
     * templates is a raw List, so the element type is not checked at compile time.
     */
    void showTemplates(List templates);

    void showEmptyState();
}
