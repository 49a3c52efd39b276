package com.cytatix.operator.biz.print.deliver.template;

import com.cytatix.operator.base.BaseView;

import java.util.List;

public interface DeliverPrintTemplateView extends BaseView {
    void hideLoading();

    /**
     * Takes a raw List, so the element type is not checked here.
     */
    void showTemplates(List list);
}
