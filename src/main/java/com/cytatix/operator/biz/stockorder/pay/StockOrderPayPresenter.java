/*
 * Runs the stock-order payment screen, casting `view` to `StockOrderPayActivity` on every call and
 * registering each request with `addDisposable`. `loadTradeCollect` fetches the supplier's trade
 * summary and, only on success, chains into `loadPayAccounts`, so supplier data always reaches the
 * activity before pay types. `submitPayment` posts the payment, then either records the chosen pay
 * type and reports success, or hands the failure to `handleSubmitError`. A load failure dismisses
 * the dialog and leaves the screen through `goBack`, while a submit failure keeps the user on the
 * screen.
 */
package com.cytatix.operator.biz.stockorder.pay;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;
import com.paifa.operator.R;

import java.util.List;

/**
 * 采购单付款 Presenter
 */
public class StockOrderPayPresenter extends BasePresenter {
    public void loadPayAccounts() {
        ((StockOrderPayActivity) view).showLoadingDialog("");
        // Both outcomes dismiss the loading dialog; a failure to load pay types sends the user
        // back rather than showing an empty choice.
        addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeList2(true, new ResultCallback<List>() {
            @Override
            public void onResult(List result) {
                ((StockOrderPayActivity) view).dismissDialog();
                ((StockOrderPayActivity) view).onPayTypesLoaded(result);
            }

            @Override
            public void onError(Throwable t) {
                ((StockOrderPayActivity) view).dismissDialog();
                ((StockOrderPayActivity) view).goBack();
            }
        }));
    }


    // 供应商交易记录总览
    public void loadTradeCollect(long supplierId) {
        ((StockOrderPayActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().getSupplierTradeDefault(supplierId, new ResultCallback<SupplierTradeCollect>() {
            @Override
            public void onResult(SupplierTradeCollect result) {
                ((StockOrderPayActivity) view).onSupplierTradeLoaded(result);
                // The dialog shown by `loadTradeCollect` is deliberately not dismissed here;
                // `loadPayAccounts` shows it again and its callbacks close it once.
                loadPayAccounts(); // 这里等待供应商余额有了才请求 支付方式
            }

            @Override
            public void onError(Throwable t) {
                ((StockOrderPayActivity) view).dismissDialog();
                ((StockOrderPayActivity) view).goBack();
            }
        }));
    }

    public void submitPayment(AddStockOrderFinanceRequest request) {
        ((StockOrderPayActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getStockManager()
                .addStockOrderFinance2(request, new ResultCallback<AddStockOrderResp>() {
                    @Override
                    public void onResult(AddStockOrderResp result) {
                        ((StockOrderPayActivity) view).dismissDialog();
                        // The activity's current `payType` is saved under this key only after the
                        // server accepts the payment, and before `onReceiptSuccess` runs, so a
                        // failed submit leaves the stored value unchanged.
                        DataManager.getInstance().putObjectWithFlag("local.stock_order.pay.type", ((StockOrderPayActivity) view).payType, false);
                        ((StockOrderPayActivity) view).onReceiptSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        ((StockOrderPayActivity) view).dismissDialog();
                        handleSubmitError(t);
                    }
                }));
    }


    public void handleSubmitError(Throwable t) {
        // `ApiException.wrap` turns any throwable into a coded exception; codes not matched below
        // fall to `default` and show nothing to the user.
        ApiException exception = ApiException.wrap(t);
        switch (exception.getCode()) {
            // Matched as a literal value, unlike the named `LogicErrorCode` cases that follow.
            case 100005:
                ((StockOrderPayActivity) view).showVersionExpiredDialog();
                break;
            case ApiException.LogicErrorCode.STOCKORDER_IS_LOCK_FOR_PAY:
                ((StockOrderPayActivity) view).showErrorDialog(((StockOrderPayActivity) view).getString(R.string.order_lock_for_pay));
                break;
            case ApiException.LogicErrorCode.STOCKORDER_HAS_OBSOLETED:
                ((StockOrderPayActivity) view).showErrorDialog(((StockOrderPayActivity) view).getString(R.string.order_is_obsoleted));
                break;
            case ApiException.LogicErrorCode.STOCKORDER_IS_LOCK_FOR_EDIT:
                ((StockOrderPayActivity) view).showErrorDialog(((StockOrderPayActivity) view).getString(R.string.order_is_editing));
                break;
            // An insufficient supplier balance is reported with a toast rather than a blocking
            // dialog.
            case ApiException.LogicErrorCode.SUPPLIER_BALANCE_ERROR:
                ((StockOrderPayActivity) view).showToastResId(R.string.balance_not_enough);
                break;
            default:
                break;
        }
    }

}
