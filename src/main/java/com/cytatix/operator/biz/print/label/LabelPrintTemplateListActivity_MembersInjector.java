/*
 * Static setter that stores a LabelPrintTemplatePresenter into the list activity's
 * templatePresenter field.
 */
package com.cytatix.operator.biz.print.label;

import dagger.MembersInjector;

public abstract class LabelPrintTemplateListActivity_MembersInjector implements MembersInjector<LabelPrintTemplateListActivity> {
  public static void injectPresenter(LabelPrintTemplateListActivity instance,
      LabelPrintTemplatePresenter presenter) {
    instance.templatePresenter = presenter;
  }
}
