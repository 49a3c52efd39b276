/*
 * Assigns the presenter's three injected fields directly, one static setter per field, for use
 * after newInstance has built the object. Each setter only writes the field, so a null argument
 * leaves that field null and the presenter's calls through it would fail.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;

import dagger.MembersInjector;

public abstract class CloudPrinterBindPresenter_MembersInjector implements MembersInjector<CloudPrinterBindPresenter2> {
  public static void injectCloudPrinterManager(CloudPrinterBindPresenter2 instance,
      ReceiptManager cloudPrinterManager) {
    instance.cloudPrinterManager = cloudPrinterManager;
  }

  /**
   * The request object stored here is the one bindPrinterWithCode overwrites and resends on every
   * bind.
   */
  public static void injectBindRequest(CloudPrinterBindPresenter2 instance,
      BindCloudPrinterReq bindRequest) {
    instance.bindRequest = bindRequest;
  }

  public static void injectSessionManager(CloudPrinterBindPresenter2 instance,
      UserSession sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
