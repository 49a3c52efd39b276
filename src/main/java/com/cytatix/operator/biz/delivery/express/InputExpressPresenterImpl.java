/*
 * Turns a chosen courier, tracking number and optional deliveryman into an OrderExpressInfo, then
 * either sends it to the server or hands it straight back to the view. submitExpress builds the
 * record, and the action type picks the route. Type 1 goes through OrderManager.addOrderExpress2,
 * type 2 through DeliveryManager.updateExpressNo, and any other type skips the network. Both
 * server routes wrap the record in an AddOrderExpressReq that carries the session's corp id, and
 * both end in onExpressSaved with the record the server returned. searchExpressCompany separately
 * looks up courier companies for a tracking number.
 */
package com.cytatix.operator.biz.delivery.express;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;

import app.base.ResultCallback;

import java.util.ArrayList;

import javax.inject.Inject;

public class InputExpressPresenterImpl extends BasePresenter<InputExpressView>
    implements InputExpressPresenter {

  /**
   * These three fields are filled by field injection after construction and are used without null
   * checks.
   */
  @Inject
  OrderManager expressManager;
  @Inject
  DeliveryManager orderExpressManager;
  @Inject
  UserSession shopManager;

  @Inject
  InputExpressPresenterImpl() {
  }

  /**
   * expressInfo must be non-null. When deliveryman is null, distributor and distributorId keep the
   * OrderExpressInfo defaults.
   */
  private OrderExpressInfo buildOrderExpressInfo(ExpressInfo expressInfo, String expressNo,
      Staff deliveryman) {
    OrderExpressInfo orderExpressInfo = new OrderExpressInfo();

    orderExpressInfo.expressLogo = expressInfo.imgUrl;
    orderExpressInfo.expressName = expressInfo.expName;
    orderExpressInfo.expressPhone = expressInfo.phone;
    orderExpressInfo.expressSimpleName = expressInfo.simpleName;
    orderExpressInfo.expressNo = expressNo;
    orderExpressInfo.expressId = expressInfo.id;
    orderExpressInfo.expressType = expressInfo.expressType;
    if (deliveryman != null) {
      orderExpressInfo.distributor = deliveryman.staffName;
      orderExpressInfo.distributorId = deliveryman.staffId;
    }

    return orderExpressInfo;
  }

  private AddOrderExpressReq buildAddRequest(OrderExpressInfo orderExpressInfo, int actionType,
      long orderId, long deliveryOrderId) {
    AddOrderExpressReq addOrderExpressReq = new AddOrderExpressReq();

    // The request carries a one-entry list holding the record.
    addOrderExpressReq.addOrderExpressEntities = new ArrayList<>();
    addOrderExpressReq.addOrderExpressEntities.add(orderExpressInfo);
    // Read from the session at submit time, so getSessionExt() must return a session here.
    addOrderExpressReq.corpId = shopManager.getSessionExt().getCorpId();
    // The raw action type, which is 1 or 2 on the paths that call this.
    addOrderExpressReq.orderType = actionType;
    addOrderExpressReq.deliveryOrderId = deliveryOrderId;
    addOrderExpressReq.saleOrderId = orderId;
    // Copied from the record, so these match whatever buildOrderExpressInfo left when no
    // deliveryman was chosen.
    addOrderExpressReq.distributor = orderExpressInfo.distributor;
    addOrderExpressReq.distributorId = orderExpressInfo.distributorId;

    return addOrderExpressReq;
  }

  private void submitOrderExpress(AddOrderExpressReq req) {
    view.showLoadingDialog("");
    // Type 2 path, sent through DeliveryManager.updateExpressNo.
    addDisposable(orderExpressManager.updateExpressNo(req,
        new ResultCallback<OrderExpressInfo>() {
          @Override
          public void onResult(OrderExpressInfo data) {
            // Passes on the record the server returned, not the locally built one.
            onOrderExpressAdded(data);
          }

          public void onOrderExpressAdded(OrderExpressInfo orderExpressInfo) {
            view.dismissDialog();
            view.onExpressSaved(orderExpressInfo);
          }

          @Override
          public void onError(Throwable e) {
            // A failure only closes the dialog. onExpressSaved is not called, so the screen stays
            // open for another try.
            view.dismissDialog();
          }
        }));
  }

  private void submitExpressByManager(AddOrderExpressReq req) {
    view.showLoadingDialog("");
    // Type 1 path: same request and callback shape as submitOrderExpress, but sent through
    // OrderManager.addOrderExpress2.
    addDisposable(expressManager.addOrderExpress2(req,
        new ResultCallback<OrderExpressInfo>() {
          @Override
          public void onResult(OrderExpressInfo data) {
            onOrderExpressAdded(data);
          }

          public void onOrderExpressAdded(OrderExpressInfo orderExpressInfo) {
            view.dismissDialog();
            view.onExpressSaved(orderExpressInfo);
          }

          @Override
          public void onError(Throwable e) {
            view.dismissDialog();
          }
        }));
  }

  @Override
  public void submitExpress(ExpressInfo expressInfo, String expressNo,
      int actionType, long orderId, long deliveryOrderId, Staff deliveryman) {
    // Built before the switch because every branch, including the local one, needs it.
    OrderExpressInfo orderExpressInfo = buildOrderExpressInfo(expressInfo, expressNo, deliveryman);

    // Example: actionType 2 with orderId 0 and deliveryOrderId 55 sends saleOrderId 0 and
    // deliveryOrderId 55 through updateExpressNo. actionType 0 calls onExpressSaved at once, with
    // no request and no dialog.
    switch (actionType) {
      case 1:
        submitExpressByManager(buildAddRequest(orderExpressInfo, actionType, orderId,
            deliveryOrderId));
        break;

      case 2:
        submitOrderExpress(buildAddRequest(orderExpressInfo, actionType, orderId, deliveryOrderId));
        break;

      default:
        view.onExpressSaved(orderExpressInfo);
        break;
    }
  }


  @Override
  public void searchExpressCompany(String trackingNumber, long orderId, long deliveryOrderId) {
    // A null or empty number causes no request and no view update.
    if (TextUtils.isEmpty(trackingNumber)) {
      return;
    }

    // Sends orderId when it is non-zero, otherwise deliveryOrderId; for example orderId 0 and
    // deliveryOrderId 55 sends 55. Unlike the submissions, no loading dialog is shown.
    addDisposable(expressManager.fetchExpressCorp(trackingNumber,
        orderId == 0 ? deliveryOrderId : orderId,
        new ResultCallback<ApiRespList>() {
          @Override
          public void onResult(ApiRespList data) {
            onExpressCompaniesLoaded(data);
          }

          public void onExpressCompaniesLoaded(ApiRespList expressCompanyListResp) {
            // Hands the raw data list to the view, which preselects its first entry.
            view.showExpressCompanies(expressCompanyListResp.data);
          }

          // A failed lookup leaves the view untouched, so any earlier courier selection stays.
          @Override
          public void onError(Throwable e) {

          }
        }));
  }
}
