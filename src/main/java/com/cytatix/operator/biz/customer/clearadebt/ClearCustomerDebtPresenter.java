/*
 * Presenter for the debt-clearing screen: it loads pay types and the customer's trade summary, and
 * submits debt-clearing requests through the order manager. Every request shows a loading dialog,
 * dismisses it whichever way the callback ends, and registers the returned disposable with the
 * base presenter. Load failures call the view's closeOnLock. Failures of the three clearing
 * submissions go to handleError, which maps API error codes to a dialog or a toast.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class ClearCustomerDebtPresenter extends BasePresenter {

    /**
     * The three managers are filled in by field injection after construction; calling a load or
     * submit method before that dereferences a null manager.
     */
    @Inject
    BasicDataManager customerManager;

    @Inject
    FinanceManager receivableManager;

    @Inject
    OrderManager debtOrderManager;

    @Inject
    ClearCustomerDebtPresenter() {
    }

    /**
     * Called directly or as the second step of loadCustomerTrades, whose still-open dialog is
     * dismissed by this call's onSuccess or onError.
     */
    public void loadCollectSummary(long customerId) {
        ((ClearCustomerDebtActivity) view).showLoadingDialog("");
        addDisposable(this.customerManager.getCustomerTrade2(customerId, true, new ResultCallback<CustomerTradeCollect>() {
            @Override
            public void onSuccess(CustomerTradeCollect result) {
                ((ClearCustomerDebtActivity) view).dismissDialog();
                ((ClearCustomerDebtActivity) view).onTradeCollectLoaded(result);
            }

            @Override
            public void onError(Throwable error) {
                ((ClearCustomerDebtActivity) view).dismissDialog();
                ((ClearCustomerDebtActivity) view).closeOnLock();
            }
        }));
    }

    public void loadCustomerTrades(long customerId) {
        ((ClearCustomerDebtActivity) view).showLoadingDialog("");
        addDisposable(this.customerManager.getPayTypeList2(true, new ResultCallback<List>() {
            @Override
            public void onSuccess(List payTypeList) {
                ((ClearCustomerDebtActivity) view).showPayTypes(payTypeList);

                // The dialog is left open here because loadCollectSummary shows its own and
                // dismisses it when the summary returns or fails.
                loadCollectSummary(customerId);
            }

            @Override
            public void onError(Throwable throwable) {
                ((ClearCustomerDebtActivity) view).dismissDialog();
                ((ClearCustomerDebtActivity) view).closeOnLock();
            }
        }));
    }

    /**
     * Clears debt through receiveClearDebt; on success the view gets back the same request it was
     * given.
     */
    public void submitDebtClear(ClearDebtOrderRequest request) {
        ((ClearCustomerDebtActivity) view).showLoadingDialog("");
        addDisposable(this.debtOrderManager.receiveClearDebt(request, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                ((ClearCustomerDebtActivity) view).dismissDialog();
                ((ClearCustomerDebtActivity) view).onClearDebtSuccess(request);
            }

            @Override
            public void onError(Throwable throwable) {
                ((ClearCustomerDebtActivity) view).dismissDialog();
                handleError(throwable);
            }

        }));
    }


    /**
     * Same flow as submitDebtClear, but through clearDebtSaleOrder2.
     */
    public void submitClearDebtWithRefresh(ClearDebtOrderRequest request) {
        ((ClearCustomerDebtActivity) view).showLoadingDialog("");
        addDisposable(this.debtOrderManager.clearDebtSaleOrder2(request, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp clearDebtResp) {
                ((ClearCustomerDebtActivity) view).dismissDialog();
                ((ClearCustomerDebtActivity) view).onClearDebtSuccess(request);
            }

            @Override
            public void onError(Throwable throwable) {
                ((ClearCustomerDebtActivity) view).dismissDialog();
                handleError(throwable);
            }
        }));
    }


    /**
     * Locks the order via clearOrderLock2. The Double result is ignored; on success the view
     * receives the request and its payment field for the next payment step.
     */
    public void submitClearDebt(final ClearDebtOrderRequest request) {
        ((ClearCustomerDebtActivity) view).showLoadingDialog("");
        addDisposable(this.debtOrderManager.clearOrderLock2(request, new ResultCallback<Double>() {
            @Override
            public void onSuccess(Double result) {
                ((ClearCustomerDebtActivity) view).dismissDialog();
                ((ClearCustomerDebtActivity) view).submitHebeiBankPay(request,request.payment);
            }

            @Override
            public void onError(Throwable throwable) {
                ((ClearCustomerDebtActivity) view).dismissDialog();
                handleError(throwable);
            }
        }));
    }
    /**
     * Releases the lock through clearOrderUnlock; both outcomes only dismiss the dialog, so the
     * view gets no success or error report.
     */
    public void voidClearDebt(ClearDebtOrderRequest request){
        ((ClearCustomerDebtActivity) view).showLoadingDialog("");
        addDisposable(this.debtOrderManager.clearOrderUnlock(request, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp result) {
                ((ClearCustomerDebtActivity) view).dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                ((ClearCustomerDebtActivity) view).dismissDialog();
            }

        }));
    }
    public void handleError(Throwable throwable) {


        // Wrapping gives any Throwable an API error code to switch on.
        ApiException err = ApiException.wrap(throwable);

        // Any code not listed here produces no message; the caller has already dismissed the
        // dialog.
        switch (err.getCode()) {

            case 210028:
            case 210029:
            case 210045:
            case 210104:
                ((ClearCustomerDebtActivity) view).showOrderLockedDialog();
                break;

            case 210100:
            case 380015:
                ((ClearCustomerDebtActivity) view).showToastResId(R.string.balance_not_enough);
                break;

            case 100005:
                ((ClearCustomerDebtActivity) view).showOutTimeDialog();
                break;
        }
    }

}
