/*
 * Static setters for the presenter's two injected fields. injectSettingManager writes its
 * UserSession into the field named productManager.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

/**
 * Each method takes the presenter instance and writes one dependency straight into its
 * package-visible field.
 */
public abstract class LabelPrintTemplatePresenter_MembersInjector implements MembersInjector<LabelPrintTemplatePresenter> {
  public static void injectTemplateManager(LabelPrintTemplatePresenter instance,
      AppManager templateManager) {
    instance.templateManager = templateManager;
  }

  public static void injectSettingManager(LabelPrintTemplatePresenter instance,
      UserSession productManager) {
    instance.productManager = productManager;
  }
}
