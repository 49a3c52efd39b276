/*
 * Drives the customer recharge screen by running its remote calls and pushing each result back
 * into the CustomerRechargeActivity view. Submitting a finance request shows a loading dialog. On
 * success it caches the remark and the chosen pay type, then hands the request and any flowKey
 * from the response to the view for printing. The trade summary, store list and pay type list are
 * loaded separately, and each goes to its own view callback. Every asynchronous call is registered
 * through addDisposable.
 */
package com.cytatix.operator.biz.customer.receipt;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;

import app.base.ResultCallback;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CustomerRechargePresenter extends BasePresenter<CustomerRechargeActivity> {
    @Inject
    CustomerRechargePresenter() {
    }

    /**
     * The loading dialog is dismissed on both the success path and the error path before anything
     * else happens.
     */
    public void submitFinance(AddCustomerFinanceRequest request) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getFinanceManager().addCustomerFinance2(request, new ResultCallback<ApiResp<Object>>() {
            @Override
            public void onResult(ApiResp<Object> apiResp) {
                handleSubmitSuccess(apiResp);
            }

            public void handleSubmitSuccess(ApiResp<Object> apiResp) {
                view.dismissDialog();
                //缓存最近一次的备注
                if (!TextUtils.isEmpty(request.remark)) {
                    // Only a non-empty remark goes into the recent-remark list, so blank
                    // submissions do not add empty history entries.
                    DataManager.getInstance().addRecentItemDefault("local.customer.receipt.recharge_remark", request.remark, false);
                }
                //缓存最近选择的付款方式
                DataManager.getInstance().putObjectWithFlag("local.customer.receipt.recharge_type", view.payType, false);

                String flowKey = null;
                // flowKey stays null when the response has no extend map; onPrintAndFinish is
                // called either way.
                if (apiResp.extend != null) {
                    flowKey = apiResp.extend.get("flowKey");
                }
                view.onPrintAndFinish(request, flowKey);
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
                handleSubmitError(t);
            }
        }));
    }

    /**
     * Only error code 100005 gets a reaction here, the version-expired dialog; any other failure
     * ends with just the dismissed loading dialog.
     */
    public void handleSubmitError(Throwable t) {
        ApiException e = ApiException.wrap(t);
        if (e.getCode() == 100005) {
            view.showVersionExpiredDialog();
        }
    }

    /**
     * The customerId is passed to loadWarehouseById. On error the page closes, because the screen
     * cannot work without the trade summary.
     */
    public void loadTradeCollect(long customerId) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().loadWarehouseById(customerId, new ResultCallback<CustomerTradeCollect>() {
            @Override
            public void onResult(CustomerTradeCollect customerTradeCollect) {
                handleTradeCollect(customerTradeCollect);
            }

            public void handleTradeCollect(CustomerTradeCollect customerTradeCollect) {
                view.dismissDialog();
                view.onTradeCollectLoaded(customerTradeCollect);
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
                view.closePage();
            }
        }));
    }

    /**
     * The first cached store becomes the default and is marked selected. An empty list gives a
     * null default, which the view must accept.
     */
    public void loadStores() {
        List<Store> stores = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();
        Store defaultStore = null;
        if (!stores.isEmpty()) {
            defaultStore = stores.get(0);
            defaultStore.setSelected(true);
        }
        view.onStoresLoaded(stores, defaultStore);
    }

    /**
     * Runs without a loading dialog, and errors leave the view unchanged, so the pay type list may
     * simply never arrive.
     */
    public void loadPayTypes() {
        addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeList2(true, new ResultCallback<List<PayType>>() {
            @Override
            public void onResult(List<PayType> payTypes) {
                showPayTypes(payTypes);
            }

            public void showPayTypes(List<PayType> flows) {
                view.onPayTypesLoaded(flows);
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }
}
