/*
 * Static factory that has PrintModule build a fresh DeliSaveOrderReq filled from the UserSession.
 * A null result is rejected through checkNotNullFromProvides.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

public abstract class DeliSaveOrderReqProvider implements dagger.internal.Factory {
  public static DeliSaveOrderReq provideDeliSaveOrderReq(PrintModule module, UserSession sessionManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeliSaveOrderReq(sessionManager));
  }
}
