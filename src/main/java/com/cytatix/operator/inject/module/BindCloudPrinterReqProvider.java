package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;

/**
 * Static factory that delegates to PrintModule.provideBindCloudPrinterReq.
 */
public abstract class BindCloudPrinterReqProvider implements dagger.internal.d_2 {
  public static BindCloudPrinterReq provideBindCloudPrinterReq(PrintModule module, SessionManager sessionManager) {
    return dagger.internal.c_2.d(module.provideBindCloudPrinterReq(sessionManager));
  }
}
