package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;

/**
 * Static factory that builds the default label template through PrintModule.
 */
public abstract class LabelPrintTemplateProvider implements dagger.internal.d_2 {
  public static LabelPrintTemplate provideLabelPrintTemplate(PrintModule module,
      SessionManager sessionManager, CorporationManager corpManager) {
    return dagger.internal.c_2.d(module.provideLabelPrintTemplate(sessionManager, corpManager));
  }
}
