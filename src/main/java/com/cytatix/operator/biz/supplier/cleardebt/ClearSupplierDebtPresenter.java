/*
 * Makes the clear-debt screen's remote calls and reports results to ClearSupplierDebtActivity,
 * casting view to that type in every callback. Pay types load first and, on success, chain the
 * supplier trade summary; either load failing dismisses the dialog and closes the page. The two
 * submit methods differ only in the stock manager call they make. Both show a loading dialog, pass
 * the same request to onClearSuccess on success and route failures through handleError. Each call
 * is registered with addDisposable.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * 供应商清欠款
 */
public class ClearSupplierDebtPresenter extends BasePresenter {

    /**
     * Injected constructor with no dependencies; ClearSupplierDebtPresenterFactory also calls it.
     */
    @Inject
    ClearSupplierDebtPresenter() {
    }

    /**
     * 加载供应商清欠款信息
     */
    public void loadTradeCollect(long supplierId) {
        ((ClearSupplierDebtActivity) view).showLoadingDialog("");
        // The loading dialog is dismissed in both outcomes; a failure closes the page instead of
        // showing a message.
        addDisposable(DIProvider.getStockManager().getSyncManager()
                .getSupplierTrade2(supplierId, true, new ResultCallback<SupplierTradeCollect>() {
                    @Override
                    public void onResult(SupplierTradeCollect result) {
                        ((ClearSupplierDebtActivity) view).dismissDialog();
                        ((ClearSupplierDebtActivity) view).onSupplierTradeLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((ClearSupplierDebtActivity) view).dismissDialog();
                        ((ClearSupplierDebtActivity) view).closePage();
                    }
                }));
    }

    /**
     * 提交清欠请求
     */
    public void submitClearDebt(ClearDebtOrderRequest request) {
        ((ClearSupplierDebtActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getStockManager().clearDebtStockOrder2(request, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                onSubmitted(result);
            }

            // Success hands the original request back to the activity.
            public void onSubmitted(VoidResp resp) {
                ((ClearSupplierDebtActivity) view).dismissDialog();
                ((ClearSupplierDebtActivity) view).onClearSuccess(request);
            }

            @Override
            public void onError(Throwable e) {
                ((ClearSupplierDebtActivity) view).dismissDialog();
                handleError(e);
            }
        }));
    }

    public void submitClearDebtRequest(ClearDebtOrderRequest request) {
        ((ClearSupplierDebtActivity) view).showLoadingDialog("");
        // Same flow as submitClearDebt, but through payClearDebtStockOrder2.
        addDisposable(DIProvider.getStockManager().getStockManager().payClearDebtStockOrder2(request, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                onSubmitted(result);
            }

            public void onSubmitted(VoidResp resp) {
                ((ClearSupplierDebtActivity) view).dismissDialog();
                ((ClearSupplierDebtActivity) view).onClearSuccess(request);
            }

            @Override
            public void onError(Throwable e) {
                ((ClearSupplierDebtActivity) view).dismissDialog();
                handleError(e);
            }
        }));
    }

    /**
     * 1. 余额不足
     * 2. 数据过期,被锁单
     */
    public void handleError(Throwable e) {
        // Codes 380008 and 380018 show the order-locked dialog, 380015 a balance toast and 100005
        // the out-of-date dialog; any other code shows nothing, with the loading dialog already
        // dismissed.
        ApiException exception = ApiException.wrap(e);
        switch (exception.getCode()) {
            case 380008:
                ((ClearSupplierDebtActivity) view).showOrderLockedDialog();
                break;
            case 380015:
                ((ClearSupplierDebtActivity) view).showToastResId(R.string.balance_not_enough);
                break;
            case 100005:
                ((ClearSupplierDebtActivity) view).showDataOutOfDateDialog();
                break;
            case 380018:
                ((ClearSupplierDebtActivity) view).showOrderLockedDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 先加载支付方式，再加载供应商清欠款信息
     */
    public void loadSuppliersAndCollect(long supplierId) {
        // The trade summary and its loading dialog start only after the pay type list arrives.
        addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeList2(true, new ResultCallback<List>() {
            @Override
            public void onResult(List result) {
                onSuppliersLoaded(result);
            }

            public void onSuppliersLoaded(List suppliers) {
                ((ClearSupplierDebtActivity) view).showPayTypes(suppliers);
                loadTradeCollect(supplierId);
            }

            @Override
            public void onError(Throwable e) {
                ((ClearSupplierDebtActivity) view).dismissDialog();
                ((ClearSupplierDebtActivity) view).closePage();
            }
        }));
    }
}
