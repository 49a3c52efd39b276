/*
 * View contract built on BaseView: show a list of PrintTemplate items and hide the loading
 * indicator.
 */
package com.cytatix.operator.biz.print.deliver.template;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PrintTemplate;

import java.util.List;

public interface DeliverPrintTemplateView extends BaseView {
    void hideLoading();

    void showTemplates(List<PrintTemplate> list);
}
