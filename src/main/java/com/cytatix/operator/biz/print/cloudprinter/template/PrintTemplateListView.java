/*
 * View for a template list that receives either the groups of templates or an empty-state call.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PrintTemplate;

import java.util.List;

public interface PrintTemplateListView extends BaseView {
  /**
   * The templates grouped by paper size.
   */
  void showTemplates(List<List<PrintTemplate>> templates);

  /**
   * Shown instead of showTemplates when there is nothing to list.
   */
  void showEmpty();
}
