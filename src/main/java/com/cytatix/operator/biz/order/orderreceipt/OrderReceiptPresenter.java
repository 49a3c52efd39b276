/*
 * Presenter for the order receipt screen that sends its order, delivery, customer and payment
 * requests through managers obtained from DIProvider. Each request is registered with
 * addDisposable, and its callback reports back by casting view to OrderReceiptActivity, so the
 * attached view must be that activity. Most calls show a loading dialog first and dismiss it in
 * both callbacks. Failures from validation, deletion, submission and settlement go through
 * handleError, which maps API error codes to a UI reaction. Settling is a two-step flow:
 * cashAddLock2 must succeed before the activity is asked to start onHebeiBankPay.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import android.text.TextUtils;

import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.paifa.operator.R;

import java.util.List;
import java.util.Map;

public class OrderReceiptPresenter extends BasePresenter {

  /**
   * Wraps any throwable as an ApiException and switches on its code: 100005 shows the
   * version-expired prompt, five codes show the server message in a dialog, 210100 shows it as a
   * toast, and any other code produces no UI here.
   */
  public void handleError(Throwable throwable) {
    ApiException e = ApiException.wrap(throwable);
    switch (e.getCode()) {
      case 100005:
        ((OrderReceiptActivity) view).showVersionExpired();
        break;
      case 210028:
      case 210029:
      case 210045:
      case 210103:
      case 210104:
        ((OrderReceiptActivity) view).showMessageDialog(e.getMsg());
        break;
      case 210100:
        ((OrderReceiptActivity) view).showToastMessage(e.getMsg());
        break;
      default:
        break;
    }
  }

  /**
   * Asks the order manager to check the lock with a fixed third argument of 1; an empty result
   * message means the check passed, e.g. msg "" gives onSubmitConfirm(true, "", req), while any
   * non-empty msg gives false together with that text.
   */
  public void validateOrder(long tranId, int type, OrderFinanceReq financeReq) {
    ((OrderReceiptActivity) view).showLoadingDialog("");
    addDisposable(
        DIProvider.getStockManager()
            .getOrderManager()
            .checkLock2(tranId, type, 1, new ResultCallback<ValidateResult>() {
              @Override
              public void onError(Throwable throwable) {
                ((OrderReceiptActivity) view).dismissDialog();
                handleError(throwable);
              }

              @Override
              public void onSuccess(ValidateResult validateResult) {
                ((OrderReceiptActivity) view).dismissDialog();
                ((OrderReceiptActivity) view).onSubmitConfirm(TextUtils.isEmpty(validateResult.msg), validateResult.msg, financeReq);
              }
            }));
  }

  /**
   * On failure the activity receives onOrderLoaded(null), so onOrderLoaded must accept a null
   * order.
   */
  public void loadOrder(long id) {
    ((OrderReceiptActivity) view).showLoadingDialog("");
    addDisposable(
        DIProvider.getStockManager()
            .getOrderManager()
            .fetchOrderSimple(id, false, true, new ResultCallback<ApiRespExt<Order, SaleOrderExt>>() {
              @Override
              public void onSuccess(ApiRespExt<Order, SaleOrderExt> respExt) {
                ((OrderReceiptActivity) view).dismissDialog();
                ((OrderReceiptActivity) view).onOrderLoaded(respExt.data);
              }

              @Override
              public void onError(Throwable throwable) {
                ((OrderReceiptActivity) view).dismissDialog();
                ((OrderReceiptActivity) view).onOrderLoaded(null);
              }
            }));
  }

  /**
   * Both callbacks pass a result to onDeliveryOrderLoaded, null on error, and neither callback
   * dismisses the loading dialog here.
   */
  public void loadDeliveryOrder(long transportId) {
    ((OrderReceiptActivity) view).showLoadingDialog(R.string.loading);
    addDisposable(DIProvider.getStockManager().getDeliveryManager().getDeliveryOrder2(
        transportId,
        new ResultCallback<DeliveryOrder>() {
          @Override
          public void onError(Throwable error) {
            ((OrderReceiptActivity) view).onDeliveryOrderLoaded(null);
          }

          @Override
          public void onSuccess(DeliveryOrder response) {
            ((OrderReceiptActivity) view).onDeliveryOrderLoaded(response);
          }
        }));
  }

  /**
   * Success only dismisses the dialog with no further callback, while failure goes through
   * handleError.
   */
  public void deleteOrder(long id) {
    ((OrderReceiptActivity) view).showLoadingDialog("");
    addDisposable(
        DIProvider.getStockManager()
            .getOrderManager()
            .cashRemoveLock2(id, new ResultCallback<ApiVoidResp>() {
              @Override
              public void onError(Throwable throwable) {
                ((OrderReceiptActivity) view).dismissDialog();
                handleError(throwable);
              }

              @Override
              public void onSuccess(ApiVoidResp response) {
                ((OrderReceiptActivity) view).dismissDialog();
              }
            }));
  }


  /**
   * Submits the finance record and, on success, stores the activity's current payType under
   * "local.order.receipt.type" before notifying the activity.
   */
  public void submitOrder(Long id, String orderNo, int printCount, long serverTime, OrderFinanceReq
      financeReq, boolean isPrintInvoice) {
    ((OrderReceiptActivity) view).showLoadingDialog("");
    addDisposable(
        DIProvider.getStockManager()
            .getOrderManager()
            .addOrderFinance2(id, orderNo, printCount, serverTime, financeReq, isPrintInvoice,
                new ResultCallback<ApiResp>() {
                  @Override
                  public void onError(Throwable throwable) {
                    ((OrderReceiptActivity) view).dismissDialog();
                    handleError(throwable);
                  }

                  @Override
                  public void onSuccess(ApiResp response) {
                    ((OrderReceiptActivity) view).dismissDialog();

                    /**
                     * 存入缓存
                     */
                    DataManager.getInstance()
                        .putObjectWithFlag("local.order.receipt.type", ((OrderReceiptActivity) view).payType, false);
                    // flowKey stays null when the response has no extend map or the map has no
                    // "flowKey" entry, and onReceiptSuccess is still called in that case.
                    Map result = response.extend;
                    String flowKey = null;
                    if (result != null)
                      flowKey = (String) result.get("flowKey");
                    ((OrderReceiptActivity) view).onReceiptSuccess(financeReq, flowKey);
                  }
                }));
  }

    /**
     * Loads the customer's trade summary; a failure dismisses the dialog and leaves the screen
     * through onBackClick instead of showing an error.
     */
    public void loadCustomerTradeCollect(long customerId) {
        ((OrderReceiptActivity) view).showLoadingDialog("");
        addDisposable(DIProvider
            .getStockManager()
            .getSyncManager()
            .loadWarehouseById(customerId, new ResultCallback<CustomerTradeCollect>() {
                @Override
                public void onError(Throwable throwable) {
                    ((OrderReceiptActivity) view).dismissDialog();
                    ((OrderReceiptActivity) view).onBackClick();
                }

                @Override
                public void onSuccess(CustomerTradeCollect response) {
                    ((OrderReceiptActivity) view).dismissDialog();
                    ((OrderReceiptActivity) view).onCustomerTradeCollectLoaded(response);
                }
            }));

    }

  /**
   * Only serverTime is sent to cashAddLock2; the other arguments are passed unchanged to
   * onHebeiBankPay once the lock succeeds, so payment starts only after a successful lock.
   */
  public void settleOrder(Long id, String orderNo, int printCount, long serverTime, OrderFinanceReq financeReq, boolean isPrintInvoice) {
    ((OrderReceiptActivity) view).showLoadingDialog("");
    addDisposable(
        DIProvider.getStockManager()
            .getOrderManager()
            .cashAddLock2(serverTime, new ResultCallback<ApiVoidResp>() {
              @Override
              public void onError(Throwable throwable) {
                ((OrderReceiptActivity) view).dismissDialog();
                handleError(throwable);
              }

              @Override
              public void onSuccess(ApiVoidResp response) {
                ((OrderReceiptActivity) view).dismissDialog();
                ((OrderReceiptActivity) view).onHebeiBankPay(id, orderNo, printCount, serverTime, financeReq, isPrintInvoice);

              }
            }));
  }

  /**
   * Runs without a loading dialog, and an error leaves the activity unchanged; showPayTypes is
   * called only on success with the list as returned.
   */
  public void loadPaymentAccounts() {
    addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeList2(
        true,
        new ResultCallback<List>() {
          @Override
          public void onError(Throwable error) {
          }

          @Override
          public void onSuccess(List payTypes) {
            ((OrderReceiptActivity) view).showPayTypes(payTypes);
          }
        }));
  }
}
