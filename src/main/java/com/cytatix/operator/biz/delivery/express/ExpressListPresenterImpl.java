/*
 * Forwards express list, detail and status requests to OrderManager and pushes each result into
 * ExpressListView. Each call registers the handle returned by OrderManager through addDisposable,
 * so BasePresenter keeps track of it. Each callback also uses the view field held by the base
 * class. Because every method touches view immediately, a view must be attached before any request
 * is made.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * Each request shows a dialog through showLoadingDialog("") and dismisses it on both success and failure.
 */
public class ExpressListPresenterImpl extends BasePresenter<ExpressListView> implements
    ExpressListPresenter {

  @Inject
  OrderManager expressManager;

  /**
   * Empty injectable constructor, also called by ExpressListPresenterFactory.
   */
  @Inject
  ExpressListPresenterImpl() {
  }

  @Override
  public void loadExpressList(ExpressListRequest request) {
    view.showLoadingDialog("");
    addDisposable(
        expressManager.fetchSaleOrderExpressList(request, new ResultCallback<List>() {
          @Override
          public void onResult(List data) {
            // On success the dialog closes before the list is shown. The raw List goes to
            // showExpressList, which expects OrderExpressInfo elements.
            view.dismissDialog();
            view.showExpressList(data);
          }

          @Override
          public void onError(Throwable e) {
            // Only a list failure also reaches the view through showLoadError; detail and status
            // failures just close the dialog.
            view.showLoadError();
            view.dismissDialog();
          }
        }));
  }

  @Override
  public void loadExpressDetail(long deliveryOrderId, String expressNo, long saleOrderId,
      String expressSimpleName) {
    view.showLoadingDialog("");
    addDisposable(expressManager
        .fetchSaleOrderExpressDetail(deliveryOrderId, expressNo, saleOrderId, expressSimpleName,
            new ResultCallback<ExpressDetail>() {
              @Override
              public void onResult(ExpressDetail data) {
                view.dismissDialog();
                view.showExpressDetail(data);
              }

              @Override
              public void onError(Throwable e) {
                view.dismissDialog();
              }
            }));
  }

  @Override
  public void markExpressStatus(long orderId, long deliveryOrderId, int expressStatus) {
    view.showLoadingDialog("");
    addDisposable(
        expressManager.deleteOrderExpress2(orderId, deliveryOrderId, new ResultCallback<VoidResp>() {
          @Override
          public void onResult(VoidResp data) {
            view.dismissDialog();
            view.onStatusMarked(expressStatus);
          }

          @Override
          public void onError(Throwable e) {
            // On failure onStatusMarked is not called, so the view keeps its current status
            // display.
            view.dismissDialog();
          }
        }));
  }
}
