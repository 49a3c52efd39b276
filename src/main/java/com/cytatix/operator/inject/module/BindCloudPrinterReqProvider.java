/*
 * Static factory that has PrintModule build a BindCloudPrinterReq from the given UserSession.
 * Dagger's checkNotNullFromProvides then rejects a null result.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;

public abstract class BindCloudPrinterReqProvider implements dagger.internal.Factory {
  public static BindCloudPrinterReq provideBindCloudPrinterReq(PrintModule module, UserSession sessionManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBindCloudPrinterReq(sessionManager));
  }
}
