package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.base.BaseView;

import java.util.List;

public interface PrintTemplateListView extends BaseView {
  /**
   * Takes a raw List, so the element type is not checked at compile time.
   */
  void showTemplates(List templates);

  void showEmpty();
}
