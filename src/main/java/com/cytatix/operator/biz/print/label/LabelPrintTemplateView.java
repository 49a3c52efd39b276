package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.BaseView;

/**
 * List screen callbacks: refresh, show loading and show the template list.
 */
public interface LabelPrintTemplateView extends BaseView {

    void refresh();

    void showLoading();

    void showTemplateList();

}
