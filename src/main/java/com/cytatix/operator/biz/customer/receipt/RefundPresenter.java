/*
 * Drives the refund screen. Each method loads or submits data through managers obtained from
 * DIProvider and reports back by casting the presenter's view to CustomerRefundActivity, so it
 * only works while attached to that activity. submitRefund and loadTradeCollect show a loading
 * dialog, hand their subscription to addDisposable, and dismiss the dialog in both the result and
 * error callbacks. A successful refund records the remark and the view's chosen pay type in
 * DataManager before notifying the view.
 */
package com.cytatix.operator.biz.customer.receipt;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class RefundPresenter extends BasePresenter {

    @Inject
    RefundPresenter() {
    }

    public void loadRefundList() {
        addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeList2(true, new ResultCallback<List>() {
            @Override
            public void onResult(List payTypeList) {
                ((CustomerRefundActivity) view).onPayTypesLoaded(payTypeList);
            }

            // Load errors are ignored, leaving the view without a pay-type list.
            @Override
            public void onError(Throwable error) {
            }
        }));
    }

    public void submitRefund(final AddCustomerFinanceRequest request) {
        ((CustomerRefundActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getFinanceManager().addCustomerFinance2(request, new ResultCallback<ApiResp>() {
            @Override
            public void onResult(ApiResp apiResp) {
                ((CustomerRefundActivity) view).dismissDialog();
                // Only non-empty remarks are saved as recent entries; null or empty remarks are
                // skipped.
                if (!TextUtils.isEmpty(request.remark)) {
                    DataManager.getInstance().addRecentItemDefault("local.customer.receipt.refund_remark", request.remark, false);
                }
                // The pay type is read from the view at response time, not taken from the request.
                DataManager.getInstance().putObjectWithFlag("local.customer.receipt.refund_type", ((CustomerRefundActivity) view).payType, false);
                ((CustomerRefundActivity) view).onRefundSuccess(request);
            }

            @Override
            public void onError(Throwable error) {
                ((CustomerRefundActivity) view).dismissDialog();
                handleRequestError(error);
            }
        }));
    }

    public void handleRequestError(Throwable error) {
        // ApiException.wrap accepts any throwable; only code 100005 reaches the view, as a
        // version-expired prompt, and every other failure ends with just the dialog dismissed.
        if (ApiException.wrap(error).getCode() == 100005) {
            ((CustomerRefundActivity) view).showVersionExpired();
        }
    }

    public void loadTradeCollect(long tradeCollectId) {
        ((CustomerRefundActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().loadWarehouseById(tradeCollectId, new ResultCallback<CustomerTradeCollect>() {
            @Override
            public void onResult(CustomerTradeCollect collect) {
                ((CustomerRefundActivity) view).dismissDialog();
                ((CustomerRefundActivity) view).onTradeCollectLoaded(collect);
            }

            // On failure the screen is closed rather than left without a trade collect.
            @Override
            public void onError(Throwable error) {
                ((CustomerRefundActivity) view).dismissDialog();
                ((CustomerRefundActivity) view).closeActivity();
            }
        }));

    }

    public void loadStores() {
        // The returned list must not be null, or isEmpty throws NullPointerException.
        List<Store> stores = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();
        Store selectedStore = null;
        // selectedStore stays null for an empty list; otherwise the first store is marked selected
        // and passed along with the list.
        if (!stores.isEmpty()) {
            selectedStore = stores.get(0);
            selectedStore.setSelected(true);
        }

        ((CustomerRefundActivity) view).onStoresLoaded(stores, selectedStore);
    }
}
