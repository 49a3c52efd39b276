/*
 * Sets the auto-print template activity's presenter field from the supplied presenter
 * implementation, writing it directly with no check. A null argument leaves the field null.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplatePresenterImpl;

import dagger.MembersInjector;

public abstract class AutoPrintTemplateActivity_MembersInjector implements MembersInjector<AutoPrintTemplateActivity> {
  public static void injectSettings(AutoPrintTemplateActivity instance,
      AutoPrintTemplatePresenterImpl autoPrintTemplatePresenter) {
    instance.autoPrintTemplatePresenter = autoPrintTemplatePresenter;
  }
}
