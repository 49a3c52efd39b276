/*
 * Runs the refund screen's asynchronous work for SupplierRefundActivity, casting the inherited
 * view field to call back into it. Each call goes through the stock manager and is registered
 * through addDisposable. The pay-type list and the trade summary feed the activity's dialog and
 * balance check. submitRefund sends the finance record the activity builds; on success it saves
 * the remark and the activity's pay type before closing the screen, and on failure it dismisses
 * the loading dialog and passes the error to handleError.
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

public class SupplierRefundPresenter extends BasePresenter {

    public void loadPayTypes() {
        // The list is handed to onPayTypesLoaded, which builds the selection dialog; a failure
        // runs an empty onError, so no dialog is built and no message is shown.
        addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeList2(true, new ResultCallback<List<PayType>>() {
            @Override
            public void onResult(List<PayType> result) {
                ((SupplierRefundActivity) view).onPayTypesLoaded(result);
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    public void loadTradeCollect(long supplierId) {
        ((SupplierRefundActivity) view).showLoadingDialog("");
        // showLoadingDialog is paired with dismissDialog in both callbacks. A failed load makes the
        // activity close.
        addDisposable(DIProvider.getStockManager().getSyncManager().getSupplierTradeDefault(supplierId, new
                ResultCallback<SupplierTradeCollect>() {
                    // A null summary is still passed on; onTradeCollectLoaded treats it as a
                    // failure, shows a toast and leaves the screen.
                    @Override
                    public void onResult(SupplierTradeCollect tradeCollect) {
                        ((SupplierRefundActivity) view).dismissDialog();
                        ((SupplierRefundActivity) view).onTradeCollectLoaded(tradeCollect);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ((SupplierRefundActivity) view).dismissDialog();
                        ((SupplierRefundActivity) view).onTradeLoadFailed();
                    }
                }));
    }

    /**
     * The loading dialog opened here is dismissed first in both callbacks, so it closes whether
     * the request succeeds or fails.
     */
    public void submitRefund(AddSupplierFinanceRequest request) {
        ((SupplierRefundActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getFinanceManager().addSupplierFinance2(request, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                ((SupplierRefundActivity) view).dismissDialog();
                // Only a non-empty remark is added to the refund_remark list that the activity's
                // history dialog reads.
                if (!TextUtils.isEmpty(request.remark)) {
                    DataManager.getInstance().addRecentItemDefault("local.supplier.receipt.refund_remark", request.remark, false);
                }
                // Stored under refund_type, which SupplierRefundActivity.onPreInit reads back, so
                // the next refund starts with this pay type selected.
                DataManager.getInstance().putObjectWithFlag("local.supplier.receipt.refund_type", ((SupplierRefundActivity) view).payType, false);
                ((SupplierRefundActivity) view).onRefundSuccess();
            }

            @Override
            public void onError(Throwable t) {
                ((SupplierRefundActivity) view).dismissDialog();
                handleError(t);
            }
        }));
    }


    /**
     * Only error code 100005 shows the version-expired dialog; any other failure ends with just
     * the dismissed loading dialog and no message.
     */
    public void handleError(Throwable t) {
        ApiException e = ApiException.wrap(t);
        if (e.getCode() == 100005) {
            ((SupplierRefundActivity) view).showVersionExpired();
        }
    }
}
