/*
 * Drives the cloud printer bind screen by sending each printer operation through the injected
 * ReceiptManager and reporting back to the view. Every public action shows a loading dialog first
 * and registers its async call with addDisposable. Registration takes two remote steps:
 * registerPrinter looks the device up by number, and only on success does bindPrinterWithCode fill
 * the shared request and bind it. Failed calls close the dialog, and an error dialog appears only
 * for the one code checked in the error handlers.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;

import app.base.ResultCallback;

import javax.inject.Inject;

/**
 * Presenter for binding, renaming and updating cloud printers. Every callback casts the shared
 * view to CloudPrinterBindView, so the attached view must implement it.
 */
public class CloudPrinterBindPresenter2 extends BasePresenter implements CloudPrinterBindPresenter {
  /**
   * Performs every remote call here and also stores the service cloud printer that updatePrinter
   * may replace.
   */
  @Inject
  ReceiptManager cloudPrinterManager;
  /**
   * Injected once and reused, so each bindPrinterWithCode call overwrites all five fields set
   * below before sending it.
   */
  @Inject
  BindCloudPrinterReq bindRequest;
  /**
   * Supplies the corp id stamped onto a printer after a successful bind.
   */
  @Inject
  UserSession sessionManager;

  /**
   * Empty because the three fields are set by member injection after construction, so they are
   * null inside this constructor.
   */
  @Inject
  CloudPrinterBindPresenter2() {

  }

  @Override
  public void updatePrinter(CloudPrinter cloudPrinter) {
    ((CloudPrinterBindView) view).showLoadingDialog("");
    addDisposable(cloudPrinterManager.updateDdeConfig(cloudPrinter, new ResultCallback<ApiVoidResp>() {
      @Override
      public void onResult(ApiVoidResp resp) {
        // Keeps the locally stored service printer in step with the update, but only when one is
        // stored and its deviceId matches the edited printer's.
        CloudPrinter serviceCloudPrinter = cloudPrinterManager.getServiceCloudPrinter();
        if (serviceCloudPrinter != null && cloudPrinter.deviceId == serviceCloudPrinter.deviceId) {
          cloudPrinterManager.saveServiceCloudPrinter(cloudPrinter);
        }
        ((CloudPrinterBindView) view).dismissDialog();
        ((CloudPrinterBindView) view).goBack();
      }

      // On failure the dialog closes and the screen stays open, with no message shown.
      @Override
      public void onError(Throwable e) {
        ((CloudPrinterBindView) view).dismissDialog();
      }
    }));
  }

  @Override
  public void updatePrinterName(long id, String printerName) {
    ((CloudPrinterBindView) view).showLoadingDialog("");
    // Renames by remote id only, and on success the screen closes without touching any stored
    // printer.
    addDisposable(cloudPrinterManager.updateRemoteDevice2(id, printerName, new ResultCallback<ApiVoidResp>() {
      @Override
      public void onResult(ApiVoidResp resp) {
        ((CloudPrinterBindView) view).dismissDialog();
        ((CloudPrinterBindView) view).goBack();
      }

      @Override
      public void onError(Throwable e) {
        ((CloudPrinterBindView) view).dismissDialog();
      }
    }));
  }

  @Override
  public void registerPrinter(String deviceNo, String checkCode, String printerName, int devicePrintType) {
    ((CloudPrinterBindView) view).showLoadingDialog("");
    // The loading dialog stays up through the lookup, because a successful lookup goes straight to
    // bindPrinterWithCode, which dismisses it when the bind finishes.
    addDisposable(cloudPrinterManager.findCloudPrinter2(deviceNo, new ResultCallback<CloudPrinter>() {
      @Override
      public void onResult(CloudPrinter cloudPrinter) {
        bindPrinterWithCode(deviceNo, checkCode, printerName, cloudPrinter, devicePrintType);
      }

      @Override
      public void onError(Throwable e) {
        ((CloudPrinterBindView) view).dismissDialog();
        // Wrapping lets any Throwable be checked for a server code, and every other code closes
        // the dialog without a message.
        ApiException apiException = ApiException.wrap(e);
        // only error 290015 shows the server's message
        if (apiException.getCode() == 290015) {
          ((CloudPrinterBindView) view).showErrorDialog(apiException.getMsg());
        }
      }
    }));
  }

  /**
   * Expects the loading dialog to be showing already and needs a non-null cloudPrinter, because
   * its deviceType is read before the bind starts.
   */
  public void bindPrinterWithCode(String deviceNo, String checkCode, String printerName, CloudPrinter cloudPrinter, int devicePrintType) {
    bindRequest.checkCode = checkCode;
    bindRequest.deviceNo = deviceNo;
    // The device type comes from the looked-up printer, not from the caller.
    bindRequest.deviceType = cloudPrinter.deviceType;
    bindRequest.devicePrintType = devicePrintType;
    bindRequest.printerName = printerName;
    addDisposable(cloudPrinterManager.bindCloudPrinter(bindRequest, new ResultCallback<Boolean>() {
      @Override
      public void onResult(Boolean aBoolean) {
        ((CloudPrinterBindView) view).dismissDialog();
        // Mutates the looked-up object itself, so the view receives that same instance, now
        // carrying the user's name and the session's corp id.
        cloudPrinter.printerName = printerName;
        cloudPrinter.bindCorpId = sessionManager.getSessionExt().getCorpId();
        ((CloudPrinterBindView) view).onPrinterRegistered(cloudPrinter);
      }

      @Override
      public void onError(Throwable e) {
        ((CloudPrinterBindView) view).dismissDialog();
        ApiException apiException = ApiException.wrap(e);
        // only error 290015 shows the server's message
        if (apiException.getCode() == 290015) {
          ((CloudPrinterBindView) view).showErrorDialog(apiException.getMsg());
        }
      }
    }));
  }
}
