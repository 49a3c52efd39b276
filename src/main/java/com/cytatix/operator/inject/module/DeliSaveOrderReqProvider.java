package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

/**
 * Static factory that delegates to PrintModule.provideDeliSaveOrderReq.
 */
public abstract class DeliSaveOrderReqProvider implements dagger.internal.d_2 {
  public static DeliSaveOrderReq provideDeliSaveOrderReq(PrintModule module, SessionManager sessionManager) {
    return dagger.internal.c_2.d(module.provideDeliSaveOrderReq(sessionManager));
  }
}
