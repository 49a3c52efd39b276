/*
 * Static factory that has PrintModule assemble the default LabelPrintTemplate from the session's
 * corp id and the corp manager's price types. Dagger's checkNotNullFromProvides then rejects a
 * null result.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.LabelPrintTemplate;

public abstract class LabelPrintTemplateProvider implements dagger.internal.Factory {
  public static LabelPrintTemplate provideLabelPrintTemplate(PrintModule module,
      UserSession sessionManager, BasicDataManager corpManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLabelPrintTemplate(sessionManager, corpManager));
  }
}
