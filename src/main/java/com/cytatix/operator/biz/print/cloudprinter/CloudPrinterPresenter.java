/*
 * Drives the cloud printer screen through a chained load. loadCorporationSetting fetches the
 * corporation setting and hands the view a copy. It then calls loadTemplates, which shows only
 * templates of types 0 and 13 and in turn calls loadPrinterList. printerType, set through
 * setPrinterType, picks the list query parameters and which stored default printer is saved or
 * redisplayed. Every request is registered through addDisposable, and each callback casts view to
 * CloudPrinterActivity, so the presenter only works when attached to that activity.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import com.annimon.stream.Stream;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.utils.SerializeUtils;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class CloudPrinterPresenter extends BasePresenter {
  @Inject ReceiptManager printerManager;
  @Inject BasicDataManager cloudService;
  /**
   * Stays 0 until setPrinterType is called; 1, 2 and 3 select the label, service and delivery
   * printer stores.
   */
  private int printerType;

  @Inject
  CloudPrinterPresenter() {

  }

  /**
   * An error at this first step stops the chain: onError dismisses the dialog and reports
   * onLoadError, so templates and printers are never requested.
   */
  void loadCorporationSetting(boolean showLoading) {
    ((CloudPrinterActivity) view).showLoadingDialog("");
    this.addDisposable(cloudService.loadCorporationSetting(new ResultCallback<CorporationSetting>() {
      @Override
      public void onResult(CorporationSetting result) {
        handleSetting(result);
      }

      public void handleSetting(CorporationSetting setting) {
        ((CloudPrinterActivity) view).dismissDialog();
        ((CloudPrinterActivity) view).bindSetting(SerializeUtils.copyObject(setting));
        loadTemplates();
      }

      @Override
      public void onError(Throwable t) {
        ((CloudPrinterActivity) view).dismissDialog();
        ((CloudPrinterActivity) view).onLoadError();
      }
    }));
  }

  public void setPrinterType(int printerType) {
    this.printerType = printerType;
  }

  void loadTemplates() {
    ((CloudPrinterActivity) view).showLoadingDialog("");
    this.addDisposable(printerManager.getTemplateList2(new ResultCallback<List<PrintTemplate>>() {
      @Override
      public void onResult(List<PrintTemplate> result) {
        handleTemplates(result);
      }

      public void handleTemplates(List<PrintTemplate> templateList) {
        ((CloudPrinterActivity) view).dismissDialog();
        // only templates of type 0 and 13 are shown
        ((CloudPrinterActivity) view).showTemplates(Stream.of(templateList)
            .filter(template -> template.type == 0 || template.type == 13)
            .toList());
        // Printers load only after the templates succeed; a template error ends the chain.
        loadPrinterList();
      }

      @Override
      public void onError(Throwable t) {
        ((CloudPrinterActivity) view).dismissDialog();
        ((CloudPrinterActivity) view).onLoadError();
      }
    }));
  }

  void loadPrinterList() {
    // map the printer type to the query parameters of the printer list
    int devicePrintType, storedPrinterType;
    // Worked mapping to the two list arguments: type 2 gives (1, 1), type 1 gives (2, 2), and 3 or
    // any other value, including the unset 0, gives (2, 3).
    if (printerType == 2) {
      devicePrintType = 1;
    } else {
      devicePrintType = 2;
    }
    if (printerType == 2) {
      storedPrinterType = 1;
    } else if (printerType == 1) {
      storedPrinterType = 2;
    } else {
      storedPrinterType = 3;
    }
    this.addDisposable(printerManager.getCloudPrinterList2(devicePrintType, storedPrinterType, new ResultCallback<List<CloudPrinter>>() {
      @Override
      public void onResult(List<CloudPrinter> result) {
        handleList(result);
      }

      public void handleList(List<CloudPrinter> cloudPrinterList) {
        ((CloudPrinterActivity) view).showPrinters(cloudPrinterList);
      }

      // No loading dialog was opened for this request, so a failure only hides the refresh
      // indicator.
      @Override
      public void onError(Throwable t) {
        ((CloudPrinterActivity) view).hideRefreshing();
      }
    }));

  }

  /**
   * Stores the printer as the default for the current type and shows it; for a type outside 1 to
   * 3, nothing is stored but the view still shows the printer.
   */
  void savePrinter(CloudPrinter cloudPrinter) {
    if (printerType == 1) {
      printerManager.saveLabelServicePrinter(cloudPrinter);
    } else if (printerType == 2) {
      printerManager.saveServiceCloudPrinter(cloudPrinter);
    } else if (printerType == 3) {
      printerManager.saveDeliverCloudPrinter(cloudPrinter);
    }
    ((CloudPrinterActivity) view).showDefaultPrinter(cloudPrinter);
  }

  /**
   * Deletes the remote device with printerId. On success, the row at position is removed from the
   * view and the stored default is redisplayed: service for type 2, label for type 1, and delivery
   * for anything else.
   */
  void selectPrinter(long printerId, int position) {
    ((CloudPrinterActivity) view).showLoadingDialog("");
    this.addDisposable(printerManager.deleteRemoteDevice2(printerId, new ResultCallback<ApiVoidResp>() {
      @Override
      public void onResult(ApiVoidResp result) {
        handleResult(result);
      }

      public void handleResult(ApiVoidResp apiVoidResp) {
        ((CloudPrinterActivity) view).dismissDialog();
        ((CloudPrinterActivity) view).onPrinterRemoved(position);
        ((CloudPrinterActivity) view).showDefaultPrinter(printerType == 2 ? printerManager.getServiceCloudPrinter() : printerType == 1 ? printerManager.getLabelServiceCloudPrinter() : printerManager.getDeliverCloudPrinter());
      }

      @Override
      public void onError(Throwable t) {
        ((CloudPrinterActivity) view).dismissDialog();
      }
    }));

  }

  /**
   * Only a successful update closes the screen; an error just dismisses the dialog and leaves the
   * user on it.
   */
  void saveCorporationSetting(CorporationSetting setting) {
    ((CloudPrinterActivity) view).showLoadingDialog("");
    this.addDisposable(cloudService.updateCorporationSetting4(setting, new ResultCallback<CorporationSetting>() {
      @Override
      public void onResult(CorporationSetting result) {
        handleSetting(result);
      }

      public void handleSetting(CorporationSetting setting) {
        ((CloudPrinterActivity) view).dismissDialog();
        ((CloudPrinterActivity) view).finishActivity();
      }

      @Override
      public void onError(Throwable t) {
        ((CloudPrinterActivity) view).dismissDialog();
      }
    }));
  }
}
