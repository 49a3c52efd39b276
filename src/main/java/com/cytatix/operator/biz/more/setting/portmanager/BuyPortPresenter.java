/*
 * Drives the port purchase screen: it shows a loading dialog, asks BasicDataManager to create a
 * service order or load a fee template, and reports the outcome to the attached BuyPortActivity.
 * Each request's disposable goes to addDisposable, so it is tied to the presenter's lifetime.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import javax.inject.Inject;

public class BuyPortPresenter extends BasePresenter {
  private BasicDataManager manager;

  @Inject
  BuyPortPresenter(BasicDataManager manager) {
    this.manager = manager;
  }

  public void createOrder(AddServiceOrderReq req) {
    ((BuyPortActivity) view).showLoadingDialog("");
    addDisposable(
        manager.addServiceOrder(req, new ResultCallback<Long>() {
          @Override
          public void onResult(Long data) {
            ((BuyPortActivity) view).dismissDialog();
            ((BuyPortActivity) view).onOrderCreated(data);
          }

          @Override
          public void onError(Throwable error) {
            ((BuyPortActivity) view).dismissDialog();
            ApiException ex = ApiException.wrap(error);

            // Only code 610030 shows the server message in a dialog; any other failure just closes
            // the loading dialog with nothing shown.
            if (ex.getCode() == 610030) {
              ((BuyPortActivity) view).showDialog(ex.getMsg());
            }
          }
        })
    );
  }

  public void loadServiceFeeTemplate(long serviceFeeId) {
    ((BuyPortActivity) view).showLoadingDialog("");

    addDisposable(manager.loadServeFeeTemplate(serviceFeeId, new ResultCallback<ServiceFeeTemplate>() {
      @Override
      public void onResult(ServiceFeeTemplate data) {
        ((BuyPortActivity) view).dismissDialog();
        ((BuyPortActivity) view).showTemplate(data);
      }

      // A failed template load closes the screen instead of leaving it without fee data.
      @Override
      public void onError(Throwable error) {
        ((BuyPortActivity) view).dismissDialog();
        ((BuyPortActivity) view).finish();
      }
    }));
  }
}
