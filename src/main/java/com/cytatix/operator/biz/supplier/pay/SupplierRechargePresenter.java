/*
 * Runs the recharge screen's three asynchronous calls through the stock manager and passes each
 * result to SupplierRechargeActivity, which it reaches by casting the inherited view field. Every
 * call is registered through addDisposable. loadPayTypes and loadTradeCollect fetch data for
 * display. submitRecharge sends a finance record; on success it saves the remark and pay type
 * locally before the activity finishes, and on failure it passes the error to handleError.
 */
package com.cytatix.operator.biz.supplier.pay;

import android.text.TextUtils;

import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

public class SupplierRechargePresenter extends BasePresenter {

    public void loadPayTypes() {
        // The list goes straight to showPayTypes; a failure reaches an empty onError, so the
        // screen gets no update or message.
        addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeList2(true, new ResultCallback<List<PayType>>() {
            @Override
            public void onResult(List<PayType> result) {
                ((SupplierRechargeActivity) view).showPayTypes(result);
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    public void loadTradeCollect(long supplierId) {
        ((SupplierRechargeActivity) view).showLoadingDialog("");
        // showLoadingDialog is paired with dismissDialog in both callbacks. A failed load closes the
        // activity.
        addDisposable(DIProvider.getStockManager().getSyncManager().getSupplierTradeDefault(supplierId, new
                ResultCallback<SupplierTradeCollect>() {
                    @Override
                    public void onResult(SupplierTradeCollect tradeCollect) {
                        ((SupplierRechargeActivity) view).dismissDialog();
                        ((SupplierRechargeActivity) view).showTradeCollect(tradeCollect);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ((SupplierRechargeActivity) view).dismissDialog();
                        ((SupplierRechargeActivity) view).closeActivity();
                    }
                }));
    }

    /**
     * The loading dialog opened here is dismissed first in both callbacks, so it closes whether
     * the request succeeds or fails.
     */
    public void submitRecharge(AddSupplierFinanceRequest request) {
        ((SupplierRechargeActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getFinanceManager().addSupplierFinance2(request, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                ((SupplierRechargeActivity) view).dismissDialog();
                // Only a non-empty remark is added to the recent-remark list, so a blank remark is
                // never passed to it.
                if (!TextUtils.isEmpty(request.remark)) {
                    DataManager.getInstance().addRecentItemDefault("local.supplier.receipt.recharge_remark", request.remark, false);
                }
                // The pay type saved here is read from the activity's payType field when the
                // callback runs, not from the request, and is stored under the recharge key.
                DataManager.getInstance().putObjectWithFlag("local.supplier.receipt.recharge_type", ((SupplierRechargeActivity) view).payType, false);
                ((SupplierRechargeActivity) view).finishWithSuccess();
            }

            @Override
            public void onError(Throwable t) {
                ((SupplierRechargeActivity) view).dismissDialog();
                handleError(t);
            }
        }));
    }


    /**
     * Only error code 100005 gets a visible reaction, the version-expired dialog; any other
     * failure ends with just the dismissed loading dialog.
     */
    public void handleError(Throwable t) {
        ApiException e = ApiException.wrap(t);
        if (e.getCode() == 100005) {
            ((SupplierRechargeActivity) view).showVersionExpiredDialog();
        }
    }
}
