/*
 * Drives the flow detail screen by starting requests and showing their results. Each public method
 * starts one asynchronous request through FinanceManager or BasicDataManager and registers its
 * handle with addDisposable from BasePresenter. Each callback goes to a private handler that
 * updates FlowDetailView. A successful flow load chains into loading the sub flow types, and a
 * successful deleteFlowAndReload chains into loadFinanceFlow for the same id. The view field is
 * dereferenced as soon as a request starts, so it must be set before any request method runs.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * Most requests begin with view.showLoadingDialog("") and end with dismissDialog. The exceptions are noted
 * on each method.
 */
public class FlowDetailPresenter extends BasePresenter<FlowDetailView> implements FlowDetailPresenterContract {
    /**
     * Handles every request except the sub flow type list.
     */
    @Inject
    FinanceManager financeService;
    /**
     * Used only for the sub flow type list, which is fetched with getPayTypeList2(true, ...).
     */
    @Inject
    BasicDataManager flowTypeManager;

    /**
     * Empty constructor for injection. Both managers are set later by field injection, so they are
     * null inside the constructor.
     */
    @Inject
    FlowDetailPresenter() {
    }

    /**
     * On success this reports showDeleteSuccess through handleDeleteResult. On failure it only
     * closes the loading dialog and shows no error.
     */
    @Override
    public void deleteFlow(String businessId) {
        view.showLoadingDialog("");
        addDisposable(financeService.deleteCustomFlow2(businessId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(@Nullable VoidResp result) {
                handleDeleteResult(result);
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * Fetches the print data for the flow. On success the dialog closes and the info, which may be
     * null, goes to showPrintInfo.
     */
    @Override
    public void printFlow(String businessId) {
        view.showLoadingDialog("");
        addDisposable(financeService.getFlowPrintInfo2(businessId, new ResultCallback<FlowPrintInfo>() {
            @Override
            public void onResult(@Nullable FlowPrintInfo result) {
                handlePrintResult(result);
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
            }
        }));
    }

    @Override
    public void loadSubFlowTypes() {
        // Runs silently with no showLoadingDialog. Errors are ignored and leave the view untouched.
        addDisposable(flowTypeManager.getPayTypeList2(true, new ResultCallback<List>() {
            @Override
            public void onResult(@Nullable List result) {
                // The list arrives as a raw List and goes to showSubFlowTypes, which declares
                // List<PayType>, without any element check.
                handleSubFlowTypes(result);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    /**
     * Sends the whole UpdateFinanceReq to updateIncomeFlow2. Success closes the dialog and calls
     * showUpdateSuccess; failure only closes the dialog.
     */
    @Override
    public void updateFinance(UpdateFinanceReq req) {
        view.showLoadingDialog("");
        addDisposable(financeService.updateIncomeFlow2(req, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                handleUpdateResult(result);
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * This is the only request whose failure reaches the view, through showLoadFailed after the
     * dialog closes.
     */
    @Override
    public void loadFinanceFlow(String businessId) {
        view.showLoadingDialog("");
        addDisposable(financeService.fetchIncomeFlowDetail(businessId, new ResultCallback<FinanceFlow>() {
            @Override
            public void onResult(@Nullable FinanceFlow result) {
                handleFinanceFlow(result);
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
                view.showLoadFailed();
            }
        }));
    }

    @Override
    public void deleteFlowAndReload(String businessId) {
        view.showLoadingDialog("");
        // Calls financeFlowConfirm. On success it reloads the same businessId through
        // loadFinanceFlow, which issues its own showLoadingDialog without an earlier dismissDialog.
        addDisposable(financeService.financeFlowConfirm(businessId, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp result) {
                // The confirm response is not read. Only the captured businessId drives the
                // reload.
                handleDeleteAndReloadResult(businessId);
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * The order matters here. Dismissing first closes the dialog opened by loadFinanceFlow. Sub
     * flow types are requested only after a detail has loaded, so a failed detail load never
     * fetches them.
     */
    private void handleFinanceFlow(FinanceFlow financeFlow) {
        view.dismissDialog();
        view.showFinanceFlow(financeFlow);
        loadSubFlowTypes();
    }

    private void handleSubFlowTypes(List payTypes) {
        view.showSubFlowTypes(payTypes);
    }

    private void handleDeleteAndReloadResult(String businessId) {
        loadFinanceFlow(businessId);
    }

    /**
     * The response is ignored, so any successful completion counts as deleted.
     */
    private void handleDeleteResult(VoidResp apiVoidResp) {
        view.showDeleteSuccess();
    }

    private void handlePrintResult(FlowPrintInfo info) {
        view.dismissDialog();
        view.showPrintInfo(info);
    }

    private void handleUpdateResult(VoidResp resp) {
        view.dismissDialog();
        view.showUpdateSuccess();
    }
}
