package com.cytatix.operator.manager;

import com.annimon.stream.Stream;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddCustomFlow;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.DebtFlowPageRequest;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.remote.model.request.RebateCustomersReq;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.remote.model.response.CustomerFinanceEntity;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.BasePresenter;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FinanceManager extends BasePresenter {

    /**
     * Posted when a scanned payment succeeded: where the payment came from (the pay screen's source)
     * and, for a debt clearing, when it was paid.
     */
    public static class ScanPayResultEvent {
        public int status;
        public long payTime;

        public ScanPayResultEvent(int status, long payTime) {
            this.status = status;
            this.payTime = payTime;
        }
    }

    /**
     * Marker event with no fields. It is posted after a flow type is added, updated or deleted, so
     * listeners can reload finance lists.
     */
    public static class FinanceChangedEvent {
    }

    private PagedLoader payFlowPages = new PagedLoader("FinanceManager") {
        @Override
        public Observable fetchPage(PageRequest request) {
            Observable call = apiProvider.get().getPayFlowPageList((FinancePageRequest) request);
            return call;
        }
    };

    private PagedLoader incomeFlowPages = new PagedLoader("FinanceManager") {
        @Override
        public Observable fetchPage(PageRequest request) {
            Observable call = apiProvider.get().getIncomeFlowPageList((FinancePageRequest) request);
            return call;
        }
    };

    private PagedLoader fundPages = new PagedLoader("FinanceManager") {
        @Override
        public Observable fetchPage(PageRequest request) {
            Observable call = apiProvider.get().getFundPageList((FundPageRequest) request);
            return call;
        }
    };

    private PagedLoader settleRecordPages = new PagedLoader("FinanceManager") {
        @Override
        public Observable fetchPage(PageRequest request) {
            Observable call = apiProvider.get().getSettleRecordList((SettleRecordPageReq) request);
            return call;
        }
    };

    private PagedLoader balanceFlowPages = new PagedLoader("FinanceManager") {
        @Override
        public Observable fetchPage(PageRequest request) {
            // The request must be a BalanceFlowPageRequest, or this cast throws.
            BalanceFlowPageRequest r = (BalanceFlowPageRequest) request;
            // A null customerId routes to the supplier balance endpoint; any non-null id uses the
            // customer endpoint.
            if (null == r.customerId) {
                return apiProvider.get().getSupplierBalanceFlowPageList(r);
            } else {
                return apiProvider.get().getCustomerBalanceFlowPageList(r);
            }

        }
    };


    private PagedLoader rebateCustomerPages = new PagedLoader("FinanceManager") {
        @Override
        public Observable fetchPage(PageRequest request) {
            // Any other request type makes this cast throw.
            RebateCustomersReq r = (RebateCustomersReq) request;
            return apiProvider.get().getRebateCustomers(r);
        }
    };

    private PagedLoader debtFlowPages = new PagedLoader("FinanceManager") {
        @Override
        public Observable fetchPage(PageRequest request) {
            DebtFlowPageRequest r = (DebtFlowPageRequest) request;
            // Same routing as the balance loader: a null customerId selects the supplier debt
            // list, otherwise the customer debt list.
            if (null == r.customerId) {
                return apiProvider.get().getSupplierDebtFlowPageList(r);
            } else {
                return apiProvider.get().getCustomerDebtFlowPageList(r);
            }

        }
    };

    /**
     * Static loader that reaches the API through the manager reference it is given. It picks one
     * of six list endpoints per request. A null customerId selects the supplier variants. flowType
     * 0 selects the plain flow list. Any other flowType uses includeDetail to choose between the
     * order list and the order detail list.
     */
    private static class FinanceFlowLoader extends PagedLoader {

        final FinanceManager manager;

        FinanceFlowLoader(FinanceManager manager, String name) {
            super(name);
            this.manager = manager;
        }

        @Override
        public Observable fetchPage(PageRequest request) {
            // The request must be a FinanceFlowPageRequest, or this cast throws.
            FinanceFlowPageRequest r = (FinanceFlowPageRequest) request;
            if (null == r.customerId) {
                if (r.flowType == 0) {
                    return manager.apiProvider.get().getSupplierFinanceFlowPageList(r);
                } else {
                    if (!r.includeDetail) {
                        return manager.apiProvider.get().getSupplierFinanceFlowOrderList(r);
                    } else {
                        return manager.apiProvider.get().getSupplierFinanceFlowOrderDetailList(r);
                    }
                }
            } else {
                if (r.flowType == 0) {
                    return manager.apiProvider.get().getCustomerFinanceFlowPageList(r);
                } else {
                    if (!r.includeDetail) {
                        // Only the customer order and detail responses hold CustomerFinanceEntity
                        // items, so only they are remapped to FinanceFlow pages. Supplier
                        // responses are passed on unchanged.
                        return manager.apiProvider.get()
                                .getCustomerFinanceFlowOrderPageList(r)
                                .map(v -> mapFlowPageInOrder((ApiRespPageList) v));
                    } else {
                        return manager.apiProvider.get().getCustomerFinanceFlowOrderDetailPageList(r)
                                .map(v -> mapFlowPageInDetail((ApiRespPageList) v));
                    }
                }
            }
        }

        private ApiRespPageList mapFlowPageInOrder(ApiRespPageList<CustomerFinanceEntity> p) {
            return manager.copyPageWithFinanceFlows(p);
        }

        private ApiRespPageList mapFlowPageInDetail(ApiRespPageList<CustomerFinanceEntity> p) {
            return manager.copyPageWithFinanceFlows(p);
        }
    }

    /**
     * The field initializer passes this while the manager is still being constructed. The loader
     * only stores the reference and reads apiProvider when a page is fetched.
     */
    private PagedLoader financeFlowPages = new FinanceFlowLoader(this, "FinanceManager");

    @Override
    public void onRefresh() {

    }

    public PagedLoader getBalanceFlowPages() {
        return balanceFlowPages;
    }

    public PagedLoader getDebtFlowPages() {
        return debtFlowPages;
    }

    public PagedLoader getFinanceFlowPages() {
        return financeFlowPages;
    }

    public PagedLoader getIncomeFlowPages() {
        return incomeFlowPages;
    }

    public PagedLoader getPayFlowPages() {
        return payFlowPages;
    }

    public PagedLoader getFundPages() {
        return fundPages;
    }

    public PagedLoader getSettleRecordPages() {
        return settleRecordPages;
    }

    public PagedLoader getRebateCustomerPages() {
        return rebateCustomerPages;
    }

    public Disposable getFinanceFlowShareUrl2(FinanceFlowPageRequest request, ResultCallback<String> callback) {
        // A non-null customerId requests the customer share URL, otherwise the supplier one. Both
        // branches pass only rsp.data to the callback.
        if (request.customerId != null) {
            return apiProvider.get().getFinanceFlowShareUrl(request)
                    .compose(createFetchFunction())
                    .subscribe(rsp -> dispatchShareUrl(callback, rsp), new SimpleErrorConsumer(callback));
        } else {
            return apiProvider.get().getSupplierFinanceFlowShareUrl(request)
                    .compose(createFetchFunction())
                    .subscribe(rsp -> dispatchString(callback, rsp), new SimpleErrorConsumer(callback));
        }
    }

    public Disposable addCustomerFinance2(AddCustomerFinanceRequest request, ResultCallback<? super ApiResp<Object>> callback) {
        return apiProvider.get().addCustomerFinance(request)
                .compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchResult(callback, rsp), new SimpleErrorConsumer(callback));
    }

    public Disposable addSupplierFinance2(AddSupplierFinanceRequest request, ResultCallback<VoidResp> callback) {
        return apiProvider.get().addSupplierFinance(request).compose(this.createFetchFunction())
                .subscribe(voidResp -> dispatchDefaultVoid(callback, voidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable getFlowPrintInfo2(String financeId, ResultCallback<FlowPrintInfo> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("financeId", financeId);
        return apiProvider.get().getFlowPrintInfo(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchPrintInfo(callback, rsp), new SimpleErrorConsumer(callback));
    }

    public Disposable getFlowTypeList2(int type, ResultCallback<List<CustomFlowType>> callback) {
        Map<String, Object> map = new HashMap<>();
        // A type of 0 leaves the "type" key out of the request entirely, so no type filter is
        // sent.
        if (type != 0) map.put("type", type);
        return apiProvider.get().getFlowTypeList(KpOperatorApiManager.create(map)).compose(this.createFetchFunction())
                .subscribe(rsp -> this.dispatchList(callback, rsp), new SimpleErrorConsumer(callback));
    }

    /**
     * 检查流水类型是否存不存在
     */
    public Disposable checkFlowExist2(int flowTypeId, ResultCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("flowType", flowTypeId);
        return apiProvider.get().checkFlowExist(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchBoolean(callback, rsp), new SimpleErrorConsumer(callback));
    }

    public Disposable addFlowType4(int type, String flowTypeName, int isCost, ResultCallback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("flowTypeName", flowTypeName);
        // isCost is sent under the key shareCostType.
        map.put("shareCostType", isCost);
        return apiProvider.get().addFlowType(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(voidResp -> this.dispatchVoidAndRefreshFlows(callback, voidResp), new SimpleErrorConsumer(callback));
    }

    /*
     *  修改流水类型
     */
    public Disposable updateFlowType3(CustomFlowType flowType, ResultCallback<VoidResp> callback) {
        return apiProvider.get().updateFlowType(flowType)
                .compose(this.createFetchFunction())
                .subscribe(voidResp -> this
                        .dispatchVoidAndRefreshSettle(callback, voidResp), new SimpleErrorConsumer(callback));
    }

    /**
     *  删除自定义流水类型
     */
    public Disposable deleteFlowType3(long id, ResultCallback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("flowTypeId", id);

        return apiProvider.get().deleteFlowType(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(voidResp -> this
                        .dispatchVoidAndRefreshBalance(callback, voidResp), new SimpleErrorConsumer(callback));
    }

    /**
     *  关闭支付单
     */
    public Disposable closePayOrder3(long orderId, long payOrderId, String thirdPayId, String authCode,
            int payOrderType, ResultCallback<VoidResp> callback) {

        // Starts from paramsProvider.get() rather than an empty map, then adds the order, auth
        // code and pay-order keys.
        Map<String, Object> map = paramsProvider.get();
        map.put("orderId", orderId);
        map.put("authCode", authCode);
        map.put("thirdOrderId", thirdPayId);
        map.put("clearPayOrderId", payOrderId);
        map.put("orderType", payOrderType);

        return apiProvider.get().closePayOrder(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(voidResp -> this.dispatchVoid(callback, voidResp),
                        new SimpleErrorConsumer(callback, false));
    }


    /**
     * 轮询支付单状态，每1S轮询一次
     */
    public Disposable pollPayOrderStatus(long orderId, long payOrderId, String thirdPayId, ResultCallback<OrderPayStatusResp> callback) {
        // Built on paramsProvider.get() like the other payment calls. thirdPayId is sent as
        // thirdOrderId and payOrderId as clearPayOrderId.
        Map<String, Object> map = paramsProvider.get();
        map.put("orderId", orderId);
        map.put("thirdOrderId", thirdPayId);
        map.put("clearPayOrderId", payOrderId);
        // orderType is derived from orderId alone. orderId 0 sends orderType 1; any other id sends
        // 0.
        map.put("orderType", orderId == 0 ? 1 : 0);
        final int interval = 1;//轮询的时间间隔

        // Polls until the returned Disposable is disposed. Each round makes one request, delay
        // holds its result (and any error, because delayError is true) for interval seconds, then
        // repeat resubscribes and sends the request again. With interval 1 and a 200 ms response,
        // requests go out about every 1.2 s. The first result reaches the callback about one
        // interval after subscribing.
        return apiProvider.get().getPayOrderStatus(KpOperatorApiManager.create(map))
                .subscribeOn(Schedulers.io())
                .delay(interval, TimeUnit.SECONDS, true)
                .repeat()
                .retry(throwable -> reportErrorAndContinue(throwable))

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> dispatchPayStatusPoll(callback, rsp), new SimpleErrorConsumer(callback, false));
    }


    /**
     *  创建流水对账单
     */
    public Disposable createStatementOrder2(FinanceFlowPageRequest request, ResultCallback<Long> callback) {
        return apiProvider.get().createStatementOrder(request)
                .compose(this.createFetchFunction())
                .subscribe(rsp -> this.dispatchLong(callback, rsp), new SimpleErrorConsumer(callback, true));
    }


    /**
     * 保存自定义流水
     */
    public Disposable saveCustomFlow3(AddCustomFlow customFlow, ResultCallback<VoidResp> callback) {
        // Overwrites followId, followName and corpId on the caller's object from the current
        // session before sending. Values the caller set in those fields are replaced.
        customFlow.followId = UserSession.getInstance().getStaffRead().getStaffId();
        customFlow.followName = UserSession.getInstance().getStaffRead().getStaffName();
        customFlow.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        return apiProvider.get().saveCustomFlow(customFlow)
                .compose(this.createFetchFunction())
                .subscribe(voidResp -> this.dispatchVoidPlain(callback, voidResp), new SimpleErrorConsumer(callback));
    }

    /**
     *  作废结算记录
     */
    public Disposable obsoleteSettleRecord2(String mixId, boolean fromPos, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mixId", mixId);
        // fromPos is sent through as a boolean parameter alongside mixId.
        params.put("fromPos", fromPos);
        return apiProvider.get().obsoleteSettleRecord(KpOperatorApiManager.create(params))
                .compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchListNullable(callback, rsp), new SimpleErrorConsumer(callback));
    }

    /**
     *  确认流水
     */
    public Disposable financeFlowConfirm(String financeId, ResultCallback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("financeId", financeId);
        return apiProvider.get().financeFlowConfirm(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchVoidRaw(callback, rsp),
                        new SimpleErrorConsumer(callback));
    }


    /**
     * 删除自定义流水
     */
    public Disposable deleteCustomFlow2(String flowId, ResultCallback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        // The flow id is sent under the key financeId, together with the staff from the current
        // session.
        map.put("financeId", flowId);
        map.put("staffId", UserSession.getInstance().getStaffWorkable().staffId);
        map.put("staffName", UserSession.getInstance().getStaffWorkable().staffName);
        return apiProvider.get().deleteCustomFlow(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }

    /**
     * 完结欠款
     */
    public Disposable clearOrderPay2(ClearDebtOrderRequest request, ResultCallback<OrderPayStatusResp> callback) {
        return apiProvider.get().clearOrderPay(request).compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchPayStatus(callback, rsp),
                        new SimpleErrorConsumer(callback, true));
    }


    /**
     *  修改收入流水
     */
    public Disposable updateIncomeFlow2(UpdateFinanceReq request, ResultCallback<VoidResp> callback) {
        // Mutates the passed request: corpId and the staff fields are always taken from the
        // current corp and session, whatever the caller put there.
        request.corpId = corpInfoProvider.get().getCorpId();
        request.staffId = UserSession.getInstance().getStaffRead().getStaffId();
        request.staffName = UserSession.getInstance().getStaffRead().getStaffName();
        return apiProvider.get().updateIncomeFlow(request)
                .compose(this.createFetchFunction())
                .subscribe(rsp -> callback.onResult(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    /**
     * 加载流水详情
     */
    public Disposable fetchIncomeFlowDetail(String financeId, ResultCallback<FinanceFlow> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("financeId", financeId);
        return apiProvider.get().getIncomeFlowDetail(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(rsp->dispatchFinanceFlow(callback, rsp), new SimpleErrorConsumer(callback));
    }

    /**
     * 扫码支付
     */
    public Disposable payMicroOrder(long orderId, String thirdOrderId, int payType, ResultCallback<OrderPayStatusResp> callback) {
        Map<String, Object> map = paramsProvider.get();
        map.put("orderId", orderId);
        map.put("thirdOrderId", thirdOrderId);
        map.put("orderPayType", payType);
        return apiProvider.get().getOrderMicroPay(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchPayStatusOrder(callback, rsp),
                        new SimpleErrorConsumer(callback, true));
    }

    /**
     *  初始化扫码支付的
     */
    public Disposable fetchScanPayInfo(long customerBillPayOrderId, String authCode,
            ResultCallback<OrderPayStatusResp> callback) {
        // The bill pay-order id is sent under the key orderId, next to the scanned authCode.
        Map<String, Object> map = paramsProvider.get();
        map.put("orderId", customerBillPayOrderId);
        map.put("authCode", authCode);//扫码支付
        return apiProvider.get().getOrderScanPayInfo(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchPayStatusCheck(callback, rsp),
                        new SimpleErrorConsumer(callback, true));
    }

    /**
     * 锁定返点
     */
    public Disposable lockRebate(long customerId, String customerName, ResultCallback<? super ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("customerName", customerName);
        return apiProvider.get().getRebateLock(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchVoidIfPresentSafe(callback, rsp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * 获取返点账单
     */
    public Disposable fetchRebateOrders(long customerId, long startTime, long endTime, ResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        // startTime and endTime are forwarded exactly as given.
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return apiProvider.get().getRebateOrders(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchListIfPresent(callback, rsp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * 解锁返点
     */
    public Disposable unlockRebate2(long customerId, ResultCallback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        return apiProvider.get().unlockRebate(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchVoidNullable(callback, rsp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * 结清返点欠款
     */
    public Disposable clearRebateDebt(PayUpRebateReq request, ResultCallback<VoidResp> callback) {
        return apiProvider.get().clearRebateDebt(request)
                .compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchVoidIfPresent(callback, rsp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * 获取结算记录
     */
    public Disposable fetchSettleRecord(long settleId, ResultCallback<SettleRecord> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("settleId", settleId);
        return apiProvider.get().getSettleRecord(KpOperatorApiManager.create(map))
                .compose(this.createFetchFunction())
                .subscribe(rsp -> dispatchSettleRecordIfPresent(callback, rsp),
                        new SimpleErrorConsumer(callback));
    }


    /**
     * The whole ApiResp is delivered, not just data, so the caller can read the new id and the
     * response metadata.
     */
    private static void dispatchResp(ResultCallback<ApiResp<Long>> callback, ApiResp<Long> rsp) {
        if (null != callback) callback.onResult(rsp);
    }

    /**
     * The callback is served first, then a FinanceChangedEvent is posted, so listeners refresh
     * after the caller has its result.
     */
    private void dispatchVoidAndRefreshFlows(ResultCallback<VoidResp> callback, ApiVoidResp rsp) {
        this.dispatchResult(callback, rsp);
        this.postEvent(new FinanceChangedEvent());
    }

    /**
     * Skips silently when no callback is given, and reports success with the shared DEFAULT
     * instance.
     */
    private static void dispatchDefaultVoid(ResultCallback<VoidResp> callback, ApiVoidResp rsp) {
        if (null != callback) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private static void dispatchBoolean(ResultCallback<Boolean> callback, ApiResp<Boolean> rsp) {
        // Calls the callback with no null check, so callers must pass a non-null callback.
        callback.onResult(rsp.data);
    }

    /**
     * Delivers only rsp.data through dispatchResult.
     */
    private void dispatchPayStatus(ResultCallback<OrderPayStatusResp> callback, ApiResp<OrderPayStatusResp> rsp) {
        this.dispatchResult(callback, rsp.data);
    }

    /**
     * A null callback is allowed; the request still runs and the result is dropped.
     */
    private static void dispatchVoidIfPresent(ResultCallback<VoidResp> callback, ApiVoidResp voidResp) {
        if (null != callback) {
            callback.onResult(voidResp);
        }
    }

    private void dispatchVoid(ResultCallback<VoidResp> callback, ApiVoidResp rsp) {
        this.dispatchResult(callback, rsp);
    }

    private static void dispatchString(ResultCallback<String> callback, ApiResp<String> rsp) {
        // No null check on the callback here; getFinanceFlowShareUrl2 callers must pass one.
        callback.onResult(rsp.data);
    }

    /**
     * Builds a FinanceFlow page from a CustomerFinanceEntity page. Every paging field is copied
     * across, so hasNextPage, pageNum, pages and total match the server response. Only data is
     * converted, one element per element, keeping the order.
     */
    private ApiRespPageList copyPageWithFinanceFlows(ApiRespPageList<CustomerFinanceEntity> p) {
        ApiRespPageList<FinanceFlow> newPageEntity = new ApiRespPageList<>();
        newPageEntity.extend = p.extend;
        newPageEntity.code = p.code;
        newPageEntity.endTime = p.endTime;
        newPageEntity.hasNextPage = p.hasNextPage;
        newPageEntity.pageNum = p.pageNum;
        newPageEntity.pages = p.pages;
        newPageEntity.pageSize = p.pageSize;
        newPageEntity.requestId = p.requestId;
        newPageEntity.total = p.total;
        newPageEntity.data = Stream.of(p.data)
                .map(customerFinanceEntity -> FinanceManager.toFinanceFlow(customerFinanceEntity))
                .toList();
        return newPageEntity;
    }

    private static void dispatchShareUrl(ResultCallback<String> callback, ApiResp<String> rsp) {
        // Requires a non-null callback; only the data field is passed on.
        callback.onResult(rsp.data);
    }

    /**
     * Hands the OrderPayStatusResp in data to dispatchResult.
     */
    private void dispatchPayStatusOrder(ResultCallback<OrderPayStatusResp> callback, ApiResp<OrderPayStatusResp> rsp) {
        this.dispatchResult(callback, rsp.data);
    }

    /**
     * type 0 returns the embedded saleEntity object itself rather than a copy. Every other type
     * value is built from customerArrearEntity.toFlow(), so that entity must be present for
     * non-zero types.
     */
    private static FinanceFlow toFinanceFlow(CustomerFinanceEntity customerFinanceEntity) {
        if (customerFinanceEntity.type == 0) {
            return customerFinanceEntity.saleEntity;
        } else {
            return customerFinanceEntity.customerArrearEntity.toFlow();
        }
    }

    private static void dispatchPrintInfo(ResultCallback<FlowPrintInfo> callback, ApiResp<FlowPrintInfo> rsp) {
        // Requires a non-null callback; getFlowPrintInfo2 passes rsp.data through unchanged.
        callback.onResult(rsp.data);
    }

    /**
     * Delivers only the list held in data.
     */
    private void dispatchList(ResultCallback<List<CustomFlowType>> callback, ApiRespList<CustomFlowType> rsp) {
        this.dispatchResult(callback, rsp.data);
    }

    /**
     * Posts the same FinanceChangedEvent as the other refresh dispatchers after serving the
     * callback.
     */
    private void dispatchVoidAndRefreshBalance(ResultCallback<VoidResp> callback, ApiVoidResp rsp) {
        this.dispatchResult(callback, rsp);
        this.postEvent(new FinanceChangedEvent());
    }

    private static void dispatchVoidRaw(ResultCallback<ApiVoidResp> callback, ApiVoidResp rsp) {
        // Passes the whole ApiVoidResp, not VoidResp.DEFAULT, and requires a non-null callback.
        callback.onResult(rsp);
    }

    private static void dispatchFinanceFlow(ResultCallback<FinanceFlow> callback, ApiResp<FinanceFlow> rsp) {
        // Requires a non-null callback; the FinanceFlow in data is handed over as received.
        callback.onResult(rsp.data);
    }

    /**
     * Unwraps data before dispatching, as the other pay status dispatchers do.
     */
    private void dispatchPayStatusCheck(ResultCallback<OrderPayStatusResp> callback, ApiResp<OrderPayStatusResp> rsp) {
        this.dispatchResult(callback, rsp.data);
    }

    private void dispatchVoidPlain(ResultCallback<VoidResp> callback, ApiVoidResp rsp) {
        this.dispatchResult(callback, rsp);
    }

    /**
     * Same order as the other refresh dispatchers: result to the callback first, then
     * FinanceChangedEvent.
     */
    private void dispatchVoidAndRefreshSettle(ResultCallback<VoidResp> callback, ApiVoidResp rsp) {
        this.dispatchResult(callback, rsp);
        this.postEvent(new FinanceChangedEvent());
    }

    /**
     * Delivers the created statement id from data.
     */
    private void dispatchLong(ResultCallback<Long> callback, ApiResp<Long> rsp) {
        this.dispatchResult(callback, rsp.data);
    }

    /**
     * Used as the retry predicate of the poll. Returning true on every error means the poll always
     * resubscribes, so its SimpleErrorConsumer is never reached. Each failure is only posted as an
     * ApiException event, and polling goes on.
     */
    private static boolean reportErrorAndContinue(Throwable throwable) {
        ApiException apiException = ApiException.wrap(throwable);
        ThreadManager.getInstance().postEvent(apiException);
        return true;
    }

    /**
     * Called once per poll round, so the callback can fire many times for one subscription.
     */
    private void dispatchPayStatusPoll(ResultCallback<OrderPayStatusResp> callback, ApiResp<OrderPayStatusResp> rsp) {
        this.dispatchResult(callback, rsp.data);
    }

    /**
     * A null callback is ignored; otherwise the full ApiVoidResp is passed on.
     */
    private static void dispatchVoidIfPresentSafe(ResultCallback<? super ApiVoidResp> callback, ApiVoidResp rsp) {
        if (null != callback) {
            callback.onResult(rsp);
        }
    }

    /**
     * Raw ResultCallback: list data is handed over untyped, and a null callback is ignored.
     */
    private static void dispatchListIfPresent(ResultCallback callback, ApiRespList rsp) {
        if (null != callback) {
            callback.onResult(rsp.data);
        }
    }

    /**
     * Null-tolerant like the other IfPresent dispatchers; the response object is passed as is.
     */
    private static void dispatchVoidNullable(ResultCallback<VoidResp> callback, ApiVoidResp rsp) {
        if (null != callback) {
            callback.onResult(rsp);
        }
    }

    /**
     * A null callback is allowed; otherwise only the SettleRecord in data is delivered.
     */
    private static void dispatchSettleRecordIfPresent(ResultCallback<SettleRecord> callback, ApiResp<SettleRecord> rsp) {
        if (null != callback) {
            callback.onResult(rsp.data);
        }
    }

    /**
     * Raw callback type as well; obsoleteSettleRecord2 may be called without a callback.
     */
    private static void dispatchListNullable(ResultCallback callback, ApiRespList rsp) {
        if (null != callback) {
            callback.onResult(rsp.data);
        }
    }

}
