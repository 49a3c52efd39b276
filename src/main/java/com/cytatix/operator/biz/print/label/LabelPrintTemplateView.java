package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.BaseView;

/**
 * Label template setting screen callbacks: redraw the local template, redraw the cloud template
 * (showLoading) and show the price row (showTemplateList).
 */
public interface LabelPrintTemplateView extends BaseView {

    void refreshLocalTemplate();

    void showLoading();

    void showTemplateList();

}
