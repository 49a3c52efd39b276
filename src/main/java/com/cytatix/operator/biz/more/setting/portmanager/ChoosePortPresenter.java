/*
 * Loads the data for choosing a port and places orders for the ChoosePortActivity view through
 * BasicDataManager. loadTemplate chains into loadAvailablePorts once a template arrives, so the
 * loading dialog shown first stays up until the port list returns or fails. Any failure while
 * loading closes the screen, while order failures only raise a dialog for two codes.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import java.util.List;

import javax.inject.Inject;

public class ChoosePortPresenter extends BasePresenter {

  private BasicDataManager manager;

  @Inject
  public ChoosePortPresenter(BasicDataManager manager) {
    this.manager = manager;
  }

  public void loadTemplate(long serviceFeeId) {
    ((ChoosePortActivity) view).showLoadingDialog("");

    addDisposable(manager.loadServeFeeTemplate(serviceFeeId, new ResultCallback<ServiceFeeTemplate>() {
      @Override
      public void onResult(ServiceFeeTemplate data) {
        ((ChoosePortActivity) view).showTemplate(data);
        // The loading dialog is not dismissed here; loadAvailablePorts shows it again and
        // dismisses it when the port list call ends.
        loadAvailablePorts();
      }

      @Override
      public void onError(Throwable error) {
        ((ChoosePortActivity) view).dismissDialog();
        ((ChoosePortActivity) view).finish();
      }
    }));
  }

  public void loadAvailablePorts() {
    ((ChoosePortActivity) view).showLoadingDialog("");
    addDisposable(
        manager.loadRenewPortList(new ResultCallback<List>() {
          @Override
          public void onResult(List data) {
            ((ChoosePortActivity) view).dismissDialog();
            ((ChoosePortActivity) view).setPorts(data);
          }

          // A failed port list closes the screen, so the user never sees a template without ports.
          @Override
          public void onError(Throwable error) {
            ((ChoosePortActivity) view).dismissDialog();
            ((ChoosePortActivity) view).finish();
          }
        })
    );
  }

  public void createOrder(AddServiceOrderReq req) {
    ((ChoosePortActivity) view).showLoadingDialog("");
    addDisposable(
        manager.addServiceOrder(req, new ResultCallback<Long>() {
          @Override
          public void onResult(Long data) {
            ((ChoosePortActivity) view).dismissDialog();
            ((ChoosePortActivity) view).onOrderCreated(data);
          }

          @Override
          public void onError(Throwable error) {
            ((ChoosePortActivity) view).dismissDialog();
            ApiException ex = ApiException.wrap(error);

            // Codes 610030 and 610113 show the server message; any other code only closes the
            // loading dialog.
            if (ex.getCode() == 610030 || ex.getCode() == 610113) {
              ((ChoosePortActivity) view).showDialog(ex.getMsg());
            }
          }
        }));
  }
}
