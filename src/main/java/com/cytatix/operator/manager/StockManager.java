/*
 * Wraps the stock backend calls: each public method fills a request or parameter map, sends it
 * through apiProvider.get(), passes the stream through createFetchFunction() and subscribes a
 * private handler plus a SimpleErrorConsumer, returning the Disposable to the caller. Handlers
 * pass response data to the caller's ResultCallback and, for calls that change orders, products or
 * the cart, post OrderOperation, ProductOperation, CartSupplierUpdate, InStockTaskRequest or
 * OrderStatusChange events. The shared state is the current cart, loaded by onStart, replaced by
 * several handlers and cleared by onStop and onRefresh. Calls that read cart.cartId directly need
 * that load to have finished, which isReady reports. Seven PagedLoader fields serve the paged
 * lists.
 */
package com.cytatix.operator.manager;

import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.pojo.BatchStockProductRequest;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.remote.model.request.FastOrderDetailRequest;
import com.cytatix.operator.remote.model.request.InventoryProductPageRequest;
import com.cytatix.operator.remote.model.request.InventorySheetPageRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.RefundStockOrderReq;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;
import com.cytatix.operator.remote.model.request.ScanCodeAddProductReq;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.UpdateInventoryProductReq;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;
import com.cytatix.operator.remote.model.response.BatchOutOfStockResp;
import com.cytatix.operator.remote.model.response.CheckCreateTaskRes;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;
import com.cytatix.operator.remote.model.response.StockOrderStatisticsResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.SerializeUtils;

import app.base.BasePresenter;
import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StockManager extends BasePresenter {
    /**
     * Current cart shared by the cart calls. It is null until getStockShoppingCart2 (started by
     * onStart) succeeds, and again after onStop or onRefresh. copyStockOrder2, checkCopy2,
     * resetShoppingCart, deleteShoppingCartProduct, updateShoppingCartProduct,
     * refreshShoppingCartProduct and the cart product pager dereference it with no null check, so
     * they need a loaded cart; checkStockCart2 falls back to cartId 0. handleCartResponse,
     * handleCartProductUpdated and handleCartProductDeleted assign it directly, even to null,
     * while the other cart handlers go through applyCartWithSupplier, which keeps the old cart
     * when the reply has none.
     */
    private StockShoppingCart cart;

    /**
     * 进货单商品
     */
    private PagedLoader cartProductPager = new PagedLoader("StockManager") {
        // Writes the cart id and staff id into the caller's request in place before each fetch, so
        // the request must be a StockShoppingCartPageRequest and the shared cart must already be
        // loaded, or reading cart.cartId throws.
        @Override
        public Observable fetchPage(PageRequest request) {
            StockShoppingCartPageRequest r = (StockShoppingCartPageRequest) request;
            r.cartId = cart.cartId;
            r.staffId = UserSession.getInstance().getStaffId();
            return StockManager.this.apiProvider.get().getStockShoppingCartProducts(r);
        }
    };

    /**
     * 进货单
     */
    private PagedLoader orderPager = new PagedLoader("StockManager") {
        @Override
        protected ApiRespPageList filterPage(PageViewOption option, ApiRespPageList page) {
            Map<String, String> titles = new HashMap<>();
            if (page.extend != null) {
                for (String monthStr : (Set<String>) page.extend.keySet()) {
                    try {
                        String title = DateUtils.formatTime(Long.parseLong(monthStr), "MM-dd");
                        titles.put(title, String.valueOf(page.extend.get(monthStr)));
                    } catch (Exception e) {
                        // 忽略无法解析的键
                    }
                }
            }
            return page;
        }

        // The request must be a StockOrderPageRequest; it is sent as given, with no cart or staff
        // fields added.
        @Override
        public Observable fetchPage(PageRequest request) {
            return StockManager.this.apiProvider.get().getStockOrderPageList((StockOrderPageRequest) request);
        }
    };

    /**
     * 进货单商品
     */
    private PagedLoader orderDetailPager = new PagedLoader("StockManager") {
        @Override
        public Observable fetchPage(PageRequest request) {
            // Only the staff id is added, from UserSession; no cart id is set, so unlike the cart
            // product pager this one works without a loaded cart.
            OrderDetailPageRequest r = (OrderDetailPageRequest) request;
            r.staffId = UserSession.getInstance().getStaffId();
            return StockManager.this.apiProvider.get().getStockOrderDetailProducts(r);
        }
    };

    /**
     * 赊欠单
     */
    private PagedLoader debtOrderPager = new PagedLoader("StockManager") {
        @Override
        public Observable fetchPage(PageRequest request) {
            // The DebtOrderPageRequest is passed through unchanged.
            return StockManager.this.apiProvider.get().getDebtStockOrder((DebtOrderPageRequest) request);
        }
    };

    private PagedLoader stockFlowPager = new PagedLoader("StockManager") {
        // Before a stock flow page is handed on, each StockFlow gets dateStr set to its createTime
        // formatted as yyyy-MM-dd, and getUnitList is called on it. page.data is cast to a list of
        // StockFlow, so the fetch must return that element type.
        @Override
        protected ApiRespPageList filterPage(PageViewOption option, ApiRespPageList page) {
            for (StockFlow stockFlow : (List<StockFlow>)page.data) {
                stockFlow.dateStr = DateUtils.formatTime(stockFlow.createTime, "yyyy-MM-dd");
                stockFlow.getUnitList();
            }
            return page;
        }

        @Override
        public Observable fetchPage(PageRequest request) {
            return StockManager.this.apiProvider.get().getStockFlowPageList((StockFlowPageRequest)request);
        }
    };

    private PagedLoader fastOrderPager = new PagedLoader("StockManager") {
        @Override
        public Observable fetchPage(PageRequest request) {
            // Takes the PageRequest as given with no cast, so any PageRequest subtype is accepted
            // here.
            return StockManager.this.apiProvider.get().getFastOrders(request);
        }
    };

    private PagedLoader fastOrderDetailPager = new PagedLoader("StockManager") {
        @Override
        public Observable fetchPage(PageRequest request) {
            // The request must be a FastOrderDetailRequest for this cast to succeed.
            return StockManager.this.apiProvider.get().getFastOrderDetailProducts((FastOrderDetailRequest) request);
        }

        @Override
        protected void onPageLoaded(PageViewOption option, ApiRespPageList p) {
            for (ProductExtend p1 : (List<ProductExtend>) option.items) {
                p1.saleProduct.getTotalQty();
                p1.saleProduct.checkIsHasBatch(p1.product);
            }
        }
    };

    /**
     * Static result helpers that call onResult with no null check, such as this one, need a
     * non-null callback; those that check, such as handleCartResponse, can be used with null,
     * which onStart relies on.
     */
    private static <T> void handleListResult(ResultCallback<List<T>> callback, ApiResp<List<T>> r) {
        callback.onResult(r.data);
    }

    /**
     * Hands the whole ApiVoidResp to the callback rather than VoidResp.DEFAULT, and does nothing
     * when no callback is given.
     */
    private static void handleVoidResult(ResultCallback<ApiVoidResp> callback, ApiVoidResp r) {
        if (callback != null) {
            callback.onResult(r);
        }
    }

    private static void handleValidateResult(ResultCallback<ValidateResult> callback, ApiResp<ValidateResult> r) {
        if (callback != null) {
            callback.onResult(r.data);
        }
    }

    private static void handleBooleanResult(ResultCallback<Boolean> callback, ApiResp<Boolean> r) {
        if (callback != null) {
            callback.onResult(r.data);
        }
    }

    /**
     * No null check: the caller of stockPartOrderPageList2 must supply a callback.
     */
    private static void handleListData(ResultCallback<List<WarehousingSheetBean>> callback, ApiResp<List<WarehousingSheetBean>> r) {
        callback.onResult(r.data);
    }

    private static void handleWarehousingSheet(ResultCallback<WarehousingSheetBean> callback, ApiResp<WarehousingSheetBean> r) {
        callback.onResult(r.data);
    }

    private static void handleScanResult(ResultCallback<ScanCodeAddProductResp> callback, ApiResp<ScanCodeAddProductResp> r) {
        callback.onResult(r.data);
    }

    /**
     * One of three helpers, with handleVoidSimple and handleSimpleVoid, that goes through the base
     * class's dispatchResult instead of calling onResult itself.
     */
    private void handleDeliOrderDetail(ResultCallback<DeliOrderDetail> callback, ApiResp<DeliOrderDetail> r) {
        dispatchResult(callback, r.data);
    }

    /**
     * handleRespList, handleRespListData and handleRespListItems share this body: the raw list in
     * the ApiRespList goes to the callback when one is given.
     */
    private static void handleRespList(ResultCallback<List> callback, ApiRespList r) {
        if (callback != null) {
            callback.onResult(r.data);
        }
    }

    private static void handleRespListData(ResultCallback<List> callback, ApiRespList r) {
        if (callback != null) {
            callback.onResult(r.data);
        }
    }

    private static void handleRespListItems(ResultCallback<List> callback, ApiRespList r) {
        if (callback != null) {
            callback.onResult(r.data);
        }
    }

    private static void handleCommonResponse(ResultCallback<CommonResponse> callback, ApiResp<CommonResponse> r) {
        callback.onResult(r.data);
    }

    /**
     * handleElectronicBill and handleElectronicBillData share this body and both accept a null
     * callback.
     */
    private static void handleElectronicBill(ResultCallback<ElectronicBillResp> callback, ApiResp<ElectronicBillResp> r) {
        if (callback != null) {
            callback.onResult(r.data);
        }
    }

    private static void handleElectronicBillData(ResultCallback<ElectronicBillResp> callback, ApiResp<ElectronicBillResp> r) {
        if (callback != null) {
            callback.onResult(r.data);
        }
    }

    /**
     * Stores the reply's cart directly, even when it is null, and posts no CartSupplierUpdate,
     * unlike applyCart. This is the path onStart uses, so the first cart load raises no supplier
     * event; the null check is what lets onStart pass no callback.
     */
    private void handleCartResponse(ResultCallback<StockShoppingCart> callback, ApiResp<StockShoppingCart> apiResp) {
        cart = apiResp.data;
        if (callback != null) {
            callback.onResult(apiResp.data);
        }
    }

    /**
     * Answers the caller with VoidResp.DEFAULT before applying the stockOrderCart from the reply,
     * so the callback runs while the field still holds the previous cart. The callback must not be
     * null.
     */
    private void handleOutOfStockBatch(ResultCallback<VoidResp> callback, ApiResp<BatchOutOfStockResp> apiResp) {
        callback.onResult(VoidResp.DEFAULT);
        applyCart(apiResp.data.stockOrderCart);
    }

    /**
     * Logs the new cart as JSON, applies it, which posts a CartSupplierUpdate with supplierChanged
     * true, and only then calls the callback, which must not be null.
     */
    private void handleCartReset(ResultCallback<StockShoppingCart> callback, ApiResp<StockShoppingCart> apiResp) {
        Logger.infoWithArgs("StockManager", "resetShoppingCart new %s", JsonHelper.getInstance().toJson(apiResp.data));
        applyCart(apiResp.data);
        callback.onResult(apiResp.data);
    }

    /**
     * Used by copyStockOrder2: posts an update OrderOperation (type 2) for the source order, then
     * applies the returned cart, and reports VoidResp.DEFAULT rather than the cart itself.
     */
    private void handleCartCleared(long orderId, ResultCallback<VoidResp> callback, ApiResp<StockShoppingCart> apiResp) {
        postEvent(new OrderOperation(2, orderId));
        applyCart(apiResp.data);
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private static void handleCheckCreateTask(ResultCallback<CheckCreateTaskRes> callback, ApiResp<CheckCreateTaskRes> apiResp) {
        if (callback != null) {
            callback.onResult(apiResp.data);
        }
    }

    /**
     * Posts InStockTaskRequest type 1 with the stockOrderId taken from the original request, not
     * from the reply, then passes on the reply data.
     */
    private void handleTaskCreated(CreateInStockTaskReq request, ResultCallback<CommonResponse> callback, ApiResp<CommonResponse> apiResp) {
        postEvent(new InStockTaskRequest(1, request.stockOrderId));
        if (callback != null) {
            callback.onResult(apiResp.data);
        }
    }

    /**
     * Stores the reply's stockOrderCart directly without a CartSupplierUpdate, then posts a
     * ProductOperation built from the returned stockOrderProduct. The type is chosen from the
     * product that was sent: id 0 gives type 1, any other id type 2. For example, a product never
     * saved to the cart has stockOrderProductId 0, so listeners get type 1 carrying the id from
     * the reply.
     */
    private void handleCartProductUpdated(ProductExtend product, ResultCallback<UpdateStockOrderProductResp> callback, ApiResp<UpdateStockOrderProductResp> apiResp) {
        Logger.infoWithArgs("StockManager", "updateShoppingCartProduct %s success", product.product.productId);
        cart = apiResp.data.stockOrderCart;
        ProductOperation productOperation = new ProductOperation(apiResp.data.stockOrderProduct);
        if (product.stockOrderProduct.stockOrderProductId == 0) {
            productOperation.type = 1;
        } else {
            productOperation.type = 2;
        }
        postEvent(productOperation);
        callback.onResult(apiResp.data);
    }

    private static void handleProductExtend(ResultCallback<ProductExtend> callback, ApiResp<ProductExtend> apiResp) {
        callback.onResult(apiResp.data);
    }

    /**
     * The log line reads stockOrderProduct.productId from the reply, so the reply must carry a
     * stockOrderProduct; the callback must not be null.
     */
    private static void logRefreshedProduct(ResultCallback<ProductExtend> callback, ApiResp<ProductExtend> apiResp) {
        Logger.infoWithArgs("StockManager", "refreshShoppingCartProduct stockOrder %s success", apiResp.data.stockOrderProduct.productId);
        callback.onResult(apiResp.data);
    }

    private static void handleCheckStockOrder(ResultCallback<CheckStockOrderResp> callback, ApiResp<CheckStockOrderResp> apiResp) {
        if (callback != null) {
            callback.onResult(apiResp.data);
        }
    }

    /**
     * Void helpers that answer with the shared VoidResp.DEFAULT instead of the server reply:
     * handleVoidDefault, handleDebtCleared and handleDebtPaid allow a null callback, while
     * handleVoidSuccess and handleDefaultVoid do not.
     */
    private static void handleVoidDefault(ResultCallback<VoidResp> callback, ApiVoidResp apiResp) {
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private static void handleVoidSuccess(ResultCallback<VoidResp> callback, ApiResp<?> apiResp) {
        callback.onResult(VoidResp.DEFAULT);
    }

    private static void handleDefaultVoid(ResultCallback<VoidResp> callback, ApiVoidResp r) {
        callback.onResult(VoidResp.DEFAULT);
    }

    private static void handleDebtCleared(ResultCallback<VoidResp> callback, ApiVoidResp r) {
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private static void handleDebtPaid(ResultCallback<VoidResp> callback, ApiVoidResp r) {
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private static void handleStatistics(ResultCallback<StockOrderStatisticsResp> callback, ApiResp<StockOrderStatisticsResp> r) {
        callback.onResult(r.data);
    }

    private static void handleOrderData(ResultCallback<Order> callback, ApiResp<Order> r) {
        if (callback != null) {
            callback.onResult(r.data);
        }
    }

    private static void handleBooleanData(ResultCallback<Boolean> callback, ApiResp<Boolean> r) {
        callback.onResult(r.data);
    }

    private static void handleInStockTask(ResultCallback<InStockTaskBean> callback, ApiResp<InStockTaskBean> r) {
        if (callback != null) {
            callback.onResult(r.data);
        }
    }

    /**
     * Posts an update OrderOperation for the parent stock order id that stockPartOrderObsolete2
     * received, then reports VoidResp.DEFAULT if a callback is given.
     */
    private void finishObsolete(long orderId, ResultCallback<VoidResp> callback, ApiVoidResp apiResp) {
        postEvent(new OrderOperation(2, orderId));
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    public Disposable addByStockOut2(long stockOrderId, long warehouseId, ResultCallback<ApiVoidResp> fetchCallback) {
        // Starts from an empty HashMap instead of paramsProvider.get(), so none of
        // paramsProvider's entries go with this request; the whole ApiVoidResp reaches the
        // callback through handleVoidResult.
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", stockOrderId);
        // warehouseId is only sent when it is greater than 0. A value of 0 leaves the key out of
        // the request.
        if (warehouseId > 0) {
            param.put("warehouseId", warehouseId);
        }
        return apiProvider.get().addByStockOut(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleVoidResult(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 新增进货单
     */
    public Disposable addStockOrder2(AddOrUpdateStockOrderRequest request, ResultCallback<AddStockOrderResp> fetchCallback) {

        // A fresh one-element code list is built on each call and handed to SimpleErrorConsumer
        // with the callback; updateStockOrder2 passes the same code. On success
        // handleStockOrderAdded applies the returned cart and posts OrderOperation type 1 with the
        // new order's id.
        List<Integer> sIgnoreCodes = new ArrayList<>();
        sIgnoreCodes.add(380082);

        return apiProvider.get().addStockOrder(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleStockOrderAdded(fetchCallback, r), new SimpleErrorConsumer(fetchCallback, sIgnoreCodes));
    }

    /**
     * 修改进货单
     */
    public Disposable updateStockOrder2(AddOrUpdateStockOrderRequest request, ResultCallback<AddStockOrderResp> fetchCallback) {

        // Same code list as addStockOrder2; on success handleStockOrderUpdated does what the add
        // path does but posts type 2.
        List<Integer> sIgnoreCodes = new ArrayList<>();
        sIgnoreCodes.add(380082);

        return apiProvider.get().updateStockOrder(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleStockOrderUpdated(fetchCallback, r), new SimpleErrorConsumer(fetchCallback, sIgnoreCodes));
    }

    public Disposable addStockOrderFinance2(AddStockOrderFinanceRequest request, ResultCallback<AddStockOrderResp> fetchCallback) {

        // This code list holds a different code, the one refundStockOrder2 also passes.
        List<Integer> sIgnoreCodes = new ArrayList<>();
        sIgnoreCodes.add(100005);

        return apiProvider.get().addStockOrderFinance(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleFinanceAdded(request, fetchCallback, r), new SimpleErrorConsumer(fetchCallback, sIgnoreCodes));
    }

    /**
     * 进货单详情
     */
    public Disposable getStockOrder2(long mOrderId, boolean forUpdate, boolean needPrint, ResultCallback<ApiRespExt<StockOrder, SaleOrderExt>> fetchCallback) {
        // financeFlowStatus is sent, as 1, only when forUpdate is true; addPrintCount is always
        // sent as the needPrint boolean. The callback is bound by method reference, so it receives
        // the whole ApiRespExt, not just its data, and must not be null.
        Map<String, Object> param = paramsProvider.get();
        param.put("orderId", mOrderId);
        if (forUpdate) {
            param.put("financeFlowStatus", 1);
        }
        param.put("addPrintCount", needPrint);
        return apiProvider.get().getStockOrder(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(fetchCallback::onResult, new SimpleErrorConsumer(fetchCallback));

    }

    /**
     * 进货单 经营数据
     */
    public Disposable getStockOrderStatistics2(StockOrderPageRequest pageRequest, ResultCallback<StockOrderStatisticsResp> fetchCallback) {
        // The page request is reused as the statistics filter; the callback must not be null.
        return apiProvider.get().getStockOrderStatistics(pageRequest)
                .compose(createFetchFunction())
                .subscribe(r -> handleStatistics(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 修改供应商
     */
    public Disposable updateOrderSupplier2(StockOrder order, long supplierId, ResultCallback<VoidResp> fetchCallback) {
        // Sends the order's sysVersion along with the new supplier. On success
        // handleSupplierUpdated posts an update OrderOperation for order.orderId and calls the
        // callback, which must not be null.
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", order.orderId);
        param.put("sysVersion", order.sysVersion);
        param.put("supplierId", supplierId);
        return apiProvider.get().updateOrderSupplier(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleSupplierUpdated(order, fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 进货单电子小票
     */
    public Disposable getStockElectronicBill2(long orderId, ResultCallback<ElectronicBillResp> fetchCallback) {
        Map<String, Object> param = new HashMap<>();
        // Only the order id is sent, in a fresh HashMap; a null callback is allowed.
        param.put("orderId", orderId);
        return apiProvider.get().getStockElectronicBill(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleElectronicBill(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 更新备注信息
     */
    public Disposable updateStockRemark(long orderId, String remark, String remarkImage, ResultCallback<VoidResp> fetchCallback) {
        // A successful remark update is reported as an update of the order: handleOrderRemovedVoid
        // posts OrderOperation type 2 with the same orderId.
        Map<String, Object> param = paramsProvider.get();
        param.put("remark", remark);
        param.put("orderId", orderId);
        param.put("remarkImage", remarkImage);
        return apiProvider.get().updateStockRemark(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleOrderRemovedVoid(orderId, fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 进货单 操作记录
     */
    public Disposable getStockOrderOperateRecord2(long orderId, ResultCallback<List> fetchCallback) {
        // Returns the raw operation record list; a null callback is allowed.
        Map<String, Object> param = paramsProvider.get();
        param.put("orderId", orderId);
        return apiProvider.get().getStockOrderOperateRecord(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleRespListData(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 进货单 付款记录
     */
    public Disposable getStockOrderPayRecord2(long orderId, ResultCallback<List> fetchCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        // flowType is fixed at 1 for every pay-record request.
        param.put("flowType", 1);
        return apiProvider.get().getStockOrderPayRecord(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleRespListItems(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 检查是否有进价
     */
    public Disposable checkHavePurchasePrice2(long cartId, long orderId, ResultCallback<CheckStockOrderResp> fetchCallback) {
        // Each id is sent only when non-zero, so callers pass 0 for the one they lack: cartId 5
        // with orderId 0 sends only cartId 5, and both 0 sends neither key.
        Map<String, Object> param = paramsProvider.get();
        if (orderId != 0) {
            param.put("orderId", orderId);
        }
        if (cartId != 0) {
            param.put("cartId", cartId);
        }
        return apiProvider.get().checkHavePurchasePrice(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleCheckStockOrder(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 编辑状态检查
     */
    public Disposable checkCanEditStockOrder2(long orderId, ResultCallback<ValidateResult> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("orderId", orderId);
        return apiProvider.get().checkCanEditStockOrder(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleValidateStatus(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));

    }

    /**
     * Same body as handleValidateResult: passes the ValidateResult on only when a callback is
     * given.
     */
    private static void handleValidateStatus(ResultCallback<ValidateResult> fetchCallback, ApiResp<ValidateResult> r) {
        if (fetchCallback != null) {
            fetchCallback.onResult(r.data);
        }
    }

    /**
     * 编辑
     */
    public Disposable startEditStockOrder2(long orderId, ResultCallback<StockShoppingCart> fetchCallback) {
        // The server replies with a cart for editing the order; handleCartUpdated applies it,
        // replacing the shared cart and posting a CartSupplierUpdate with supplierChanged true.
        Map<String, Object> param = paramsProvider.get();
        param.put("orderId", orderId);
        return apiProvider.get().startEditStockOrder(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleCartUpdated(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 复制
     */
    public Disposable copyStockOrder2(long orderId, ResultCallback<VoidResp> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("orderId", orderId);
        // Reads cartId from the shared cart with no null check, so the cart must be loaded; on
        // success handleCartCleared applies the returned cart and posts an update for orderId.
        param.put("cartId", cart.cartId);
        return apiProvider.get().copyStockOrder(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleCartCleared(orderId, fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     *缺货加入
     */
    public Disposable batchAddForOutOfStock(ReplenishmentProductRequest request, ResultCallback<VoidResp> fetchCallback) {
        // handleOutOfStockBatch replies to the caller first and then applies the cart found in the
        // reply.
        return apiProvider.get().batchAddForOutOfStock(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleOutOfStockBatch(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 缺货条件
     */
    public Disposable checkOutOfStock(ReplenishmentProductRequest request, ResultCallback<CommonResponse> fetchCallback) {
        // The check result is passed on as CommonResponse; the callback must not be null.
        return apiProvider.get().checkOutOfStock(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleCommonResponse(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    public Disposable checkStockCart2(ResultCallback<VoidResp> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        StockShoppingCart current = cart;
        // The one cart read in this class that tolerates an unloaded cart: it sends cartId 0
        // instead of throwing. The reply body is ignored and the callback, which must be non-null,
        // gets VoidResp.DEFAULT.
        param.put("cartId", current != null ? current.cartId : 0L);
        return apiProvider.get().checkStockCart(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleVoidSuccess(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 入库
     */
    public Disposable batchInStock2(long orderId, ResultCallback<VoidResp> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("orderId", orderId);
        // After a successful in-stock call, handleOrderOperationVoid posts OrderOperation type 2
        // for orderId; the callback may be null.
        return apiProvider.get().inStock(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleOrderOperationVoid(orderId, fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    public Disposable obsolete2(long orderId, ResultCallback<VoidResp> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("orderId", orderId);
        // Obsoleting posts the same update event as in-stocking, through handleOrderVoid.
        return apiProvider.get().obsolete(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleOrderVoid(orderId, fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    public Disposable clearDebtStockOrder2(ClearDebtOrderRequest request, ResultCallback<VoidResp> fetchCallback) {
        // The clear and pay-clear debt calls send the request unchanged and answer with
        // VoidResp.DEFAULT; no OrderOperation is posted for them.
        return apiProvider.get().clearDebtStockOrder(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleDebtCleared(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    public Disposable payClearDebtStockOrder2(ClearDebtOrderRequest request, ResultCallback<VoidResp> fetchCallback) {
        return apiProvider.get().payClearDebtStockOrder(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleDebtPaid(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 退货
     */
    public Disposable returnProduct2(long orderId, ResultCallback<StockShoppingCart> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("orderId", orderId);
        // The reply is a cart: handleCartReturned applies it through applyCart before handing it
        // to the callback.
        return apiProvider.get().returnProduct(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleCartReturned(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 复制前检查
     */
    public Disposable checkCopy2(String name, long warehouseId, ResultCallback<VoidResp> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("warehouseName", name);
        // Sends the warehouse name and id with the shared cart's id, so the cart must be loaded;
        // nothing is applied on success.
        param.put("cartId", cart.cartId);
        param.put("warehouseId", warehouseId);
        return apiProvider.get().checkCopy(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleVoidDefault(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 更新进货车
     */
    public Disposable updateStockShoppingCart2(StockShoppingCart cart, ResultCallback<StockShoppingCart> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        // Every value comes from the cart argument, which shadows the field. The field changes
        // only when handleCartLoaded applies the reply, posting CartSupplierUpdate with
        // supplierChanged true; the callback must not be null.
        param.put("cartId", cart.cartId);
        param.put("orderId", cart.orderId);
        param.put("supplierId", cart.supplierId);
        param.put("sortKey", cart.sortKey);
        param.put("sortDirection", cart.sortDirection);
        param.put("warehouseId", cart.warehouseId);
        param.put("warehouseName", cart.warehouseName);
        return apiProvider.get().updateStockShoppingCart(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleCartLoaded(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 获取进货车
     */
    public Disposable getStockShoppingCart2(ResultCallback<StockShoppingCart> fetchCallback) {
        // Sends paramsProvider.get() as is. onStart calls this with a null callback, and
        // handleCartResponse stores the cart without posting a supplier event.
        return apiProvider.get().getStockShoppingCart(KpOperatorApiManager.create(paramsProvider.get()))
                .compose(createFetchFunction())
                .subscribe(r -> handleCartResponse(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    public Disposable getStockProductExtend(long productId, ResultCallback<ProductExtend> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        // The cart id is read through the StockManager that AppManager returns, via getCartCopy,
        // not from this object's field.
        param.put("cartId", AppManager.getInstance().getStockManager().getCartCopy().cartId);
        param.put("productId", productId);
        return apiProvider.get().getStockProductExtend(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleProductExtend(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    public Disposable stockBatchOperation2(BatchStockProductRequest request, ResultCallback<StockShoppingCart> fetchCallback) {
        // On success handleCartSupplierChanged posts ProductOperation type 1 with id 0, then
        // applies the cart with supplierChanged false.
        return apiProvider.get().stockBatchOperation(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleCartSupplierChanged(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 校验能否批量入库
     */
    public Disposable checkCanBatchInStock2(long orderId, ResultCallback<ValidateResult> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        // Uses the key stockOrderId and the staffId from corpInfoProvider, like the in-stock task
        // calls, whereas the pagers read staffId from UserSession.
        param.put("stockOrderId", orderId);
        param.put("staffId", corpInfoProvider.get().getStaffId());
        // The ValidateResult is passed on only when a callback is given.
        return apiProvider.get().checkCanBatchInStock(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleValidateResult(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 获取进销存 货品 入库单
     */
    public Disposable stockPartOrderPageList2(WarehousingSheetPageReq pageReq, ResultCallback<List<WarehousingSheetBean>> fetchCallback) {
        // The part-order list and its product list both pass only r.data on, and both need a
        // non-null callback.
        return apiProvider.get().stockPartOrderPageList(pageReq)
                .compose(createFetchFunction())
                .subscribe(r -> handleListData(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 获取进销存 货品 入库明细
     */
    public Disposable stockPartProductPageList2(WarehousingSheetPageReq pageReq, ResultCallback<List<StockPartTaskProductExtend>> fetchCallback) {
        return apiProvider.get().stockPartProductPageList(pageReq)
                .compose(createFetchFunction())
                .subscribe(r -> handleListResult(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 进销存 作废入库单
     */
    public Disposable stockPartOrderObsolete2(long orderId, long partOrderId, long followerId, String followerUserName, ResultCallback<VoidResp> fetchCallback) {
        // orderId is not sent; only followerId, followerName and partOrderId go in the request,
        // and orderId is used only for the event finishObsolete posts.
        Map<String, Object> param = paramsProvider.get();
        param.put("followerId", followerId);
        param.put("followerName", followerUserName);
        param.put("partOrderId", partOrderId);
        return apiProvider.get().stockPartOrderObsolete(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> finishObsolete(orderId, fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }


    /**
     * 更新进销存备注
     */
    public Disposable stockPartOrderUpdateRemark2(long staffId, long partOrderId, String remark, ResultCallback<Boolean> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("remark", remark);
        // Uses the staffId argument rather than corpInfoProvider's staff id, which the in-stock
        // task calls use.
        param.put("staffId", staffId);
        param.put("partOrderId", partOrderId);
        return apiProvider.get().stockPartOrderUpdateRemark(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleBooleanResult(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 获取进销存 货品入库 入库单
     */
    public Disposable stockPartOrderQuery2(long partOrderId, ResultCallback<WarehousingSheetBean> fetchCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("partOrderId", partOrderId);
        // Only partOrderId is sent, in a fresh HashMap; the callback must not be null.
        return apiProvider.get().stockPartOrderQuery(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleWarehousingSheet(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 扫码加入商品
     */
    public Disposable scanCodeAddProduct2(ScanCodeAddProductReq request, ResultCallback<ScanCodeAddProductResp> fetchCallback) {
        return apiProvider.get().scanCodeAddProduct(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleScanResult(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 获取入库数据
     */
    public Disposable dlStockFindOrder2(String input, ResultCallback<DeliOrderDetail> fetchCallback) {
        Map<String, Object> param = new HashMap<>();
        // The input text is sent under the key number; the result goes through dispatchResult
        // rather than a direct onResult call.
        param.put("number", input);
        return apiProvider.get().dlStockFindOrder(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleDeliOrderDetail(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));

    }

    /**
     * 获取入库单电子小票
     */
    public Disposable stockPartOrderElectronic2(long partOrderId, ResultCallback<ElectronicBillResp> fetchCallback) {
        Map<String, Object> param = new HashMap<>();
        // Same shape as getStockElectronicBill2, keyed by partOrderId instead of orderId.
        param.put("partOrderId", partOrderId);
        return apiProvider.get().stockPartOrderElectronic(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleElectronicBillData(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 获取入库任务
     */
    public Disposable getInStockTaskBean2(long orderId, ResultCallback<InStockTaskBean> fetchCallback) {
        Map<String, Object> param = new HashMap<>();
        // staffId from corpInfoProvider and stockOrderId go in a fresh HashMap, not one from
        // paramsProvider; a null callback is allowed.
        param.put("staffId", corpInfoProvider.get().getStaffId());
        param.put("stockOrderId", orderId);
        return apiProvider.get().getInStockTaskBean(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleInStockTask(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 获取入库任务的商品
     */
    public Disposable getInStockTaskProduct2(long orderId, String sortKey, int sortDirection, ResultCallback<List<StockPartTaskProductExtend>> fetchCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("staffId", corpInfoProvider.get().getStaffId());
        param.put("stockOrderId", orderId);
        param.put("sortKey", sortKey);
        param.put("sortDirection", sortDirection);
        // The typed callback is cast to a raw ResultCallback to fit handleRespList, which passes
        // the raw list on; element types are not checked against StockPartTaskProductExtend here.
        return apiProvider.get().getInStockTaskProduct(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleRespList((ResultCallback) fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 校验
     */
    public Disposable checkCreateTask2(CreateInStockTaskReq request, ResultCallback<CheckCreateTaskRes> fetchCallback) {
        // Checks a CreateInStockTaskReq before createInStockTask2 is called with it; a null
        // callback is allowed.
        return apiProvider.get().checkCreateTask(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleCheckCreateTask(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 创建入库任务
     */
    public Disposable createInStockTask2(CreateInStockTaskReq request, ResultCallback<CommonResponse> fetchCallback) {
        // On success handleTaskCreated posts InStockTaskRequest type 1 for request.stockOrderId
        // before replying.
        return apiProvider.get().createInStockTask(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleTaskCreated(request, fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 释放锁
     */
    public Disposable releaseTaskLock2(long orderId, ResultCallback<ApiVoidResp> fetchCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("staffId", corpInfoProvider.get().getStaffId());
        param.put("stockOrderId", orderId);
        // handleVoidPass hands the whole ApiVoidResp to the callback when one is given.
        return apiProvider.get().releaseTaskLock(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleVoidPass(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 退货
     */
    public Disposable refundStockOrder2(RefundStockOrderReq request, ResultCallback<ApiVoidResp> fetchCallback) {
        // The caller's request is changed in place: corpId is overwritten with corpInfoProvider's
        // corp id before sending.
        request.corpId = corpInfoProvider.get().getCorpId();

        List<Integer> sIgnoreCodes = new ArrayList<>();
        sIgnoreCodes.add(100005);

        return apiProvider.get().refundStockOrder(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleVoidSimple(fetchCallback, r), new SimpleErrorConsumer(fetchCallback, sIgnoreCodes));
    }

    /**
     * 删除进货车单个商品
     */
    public Disposable deleteShoppingCartProduct(long stockOrderProductId, ResultCallback<StockShoppingCart> fetchCallback) {
        // Needs a loaded cart. On success handleCartProductDeleted stores the returned cart
        // directly and posts ProductOperation type 3 with the removed id; the callback must not be
        // null.
        Logger.infoWithArgs("StockManager", "deleteShoppingCartProduct %s", stockOrderProductId);
        Map<String, Object> param = paramsProvider.get();
        param.put("cartId", cart.cartId);
        param.put("stockOrderProductId", stockOrderProductId);
        return apiProvider.get().deleteStockShoppingCartProduct(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleCartProductDeleted(stockOrderProductId, fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 重置进货车
     */
    public Disposable resetShoppingCart(ResultCallback<StockShoppingCart> fetchCallback) {
        Logger.info("StockManager", "resetShoppingCart");
        Map<String, Object> param = paramsProvider.get();
        // Needs a loaded cart; the reply's cart is applied through handleCartReset.
        param.put("cartId", cart.cartId);
        return apiProvider.get().resetStockShoppingCart(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleCartReset(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 切换进货车上的供应商
     */
    public Disposable updateShoppingCartSupplier(Supplier supplier, ResultCallback<StockShoppingCart> fetchCallback) {
        Logger.infoWithArgs("StockManager", "updateShoppingCart Supplier %s %s", supplier.supplierId, supplier.supplierName);
        // The supplier is set on the object getCartCopy returns, not on the field, and that object
        // is sent through updateStockShoppingCart2; the field is reassigned only when
        // handleCartLoaded applies the server's cart.
        StockShoppingCart copy = getCartCopy();
        copy.supplierId = supplier.supplierId;
        return updateStockShoppingCart2(copy, fetchCallback);

    }


    /**
     * 修改进货车商品
     */
    public Disposable updateShoppingCartProduct(ProductExtend extend, ResultCallback<UpdateStockOrderProductResp> fetchCallback) {
        Logger.infoWithArgs("StockManager", "updateShoppingCartProduct %s %s", extend.product.productId,
                extend.stockOrderProduct.getLog());
        // cartId is written into the caller's stockOrderProduct before sending, so the extend
        // passed in is changed and the cart must be loaded. handleCartProductUpdated later reads
        // the same extend's stockOrderProductId to choose between add and update.
        extend.stockOrderProduct.cartId = cart.cartId;
        return apiProvider.get().updateStockShoppingCartProduct(extend.stockOrderProduct)
                .compose(createFetchFunction())
                .subscribe(r -> handleCartProductUpdated(extend, fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 刷新进货车单个商品
     */
    public Disposable refreshShoppingCartProduct(long stockOrderProductId, ResultCallback<ProductExtend> fetchCallback) {
        Logger.info("StockManager", "refreshShoppingCartProduct");
        Map<String, Object> param = paramsProvider.get();
        // Needs a loaded cart; logRefreshedProduct reads the returned stockOrderProduct, so the
        // reply must include one.
        param.put("cartId", cart.cartId);
        param.put("stockOrderProductId", stockOrderProductId);
        return apiProvider.get().refreshStockShoppingCartProduct(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> logRefreshedProduct(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 删除盘点商品
     */
    public Disposable delInventoryProduct2(long sheetId, long productId, ResultCallback<InventorySheet> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        // The inventory calls key the sheet as stockInventorySheetId; none of them touch the cart
        // or post events, and their helpers need a non-null callback.
        param.put("stockInventorySheetId", sheetId);
        param.put("productId", productId);
        return apiProvider.get().delInventoryProduct(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleInventorySheetData(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 删除盘点单
     */
    public Disposable delInventoryOrder2(long sheetId, ResultCallback<Boolean> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("stockInventorySheetId", sheetId);
        return apiProvider.get().delInventoryOrder(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleBooleanData(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 盘点商品 新增盘点商品
     */
    public Disposable addInventoryProduct2(long sheetId, long productId, ResultCallback<InventoryProduct> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("stockInventorySheetId", sheetId);
        param.put("productId", productId);
        return apiProvider.get().addInventoryProduct(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleInventoryProduct(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    public Disposable inventoryProductDetail2(long sheetId, long sheetProductId, ResultCallback<InventoryProduct> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("stockInventorySheetId", sheetId);
        // Identifies the line by both the sheet id and the sheet product id.
        param.put("stockInventorySheetProductId", sheetProductId);
        return apiProvider.get().inventoryProductDetail(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleInventoryProductData(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    public Disposable inventoryProductPageList2(InventoryProductPageRequest request, ResultCallback<ApiRespExtendList> fetchCallback) {
        // Passes the whole ApiRespExtendList, not just its data, to the callback.
        return apiProvider.get().inventoryProductPageList(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleExtendList(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 盘点商品 修改盘点商品
     */
    public Disposable updateInventoryProduct2(UpdateInventoryProductReq req, ResultCallback<VoidResp> fetchCallback) {
        // The update request is sent unchanged and the reply is reduced to VoidResp.DEFAULT.
        return apiProvider.get().updateInventoryProduct(req)
                .compose(createFetchFunction())
                .subscribe(r -> handleDefaultVoid(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 修改盘点单
     */
    public Disposable updateInventoryOrder2(InventorySheet sheet, ResultCallback<InventorySheet> fetchCallback) {
        return apiProvider.get().updateInventoryOrder(sheet)
                .compose(createFetchFunction())
                .subscribe(r -> handleInventorySheet(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 创建盘点单
     */
    public Disposable createInventoryOrder2(ResultCallback<InventorySheet> fetchCallback) {
        // Sends no parameters; the new sheet comes back as r.data.
        return apiProvider.get().createInventoryOrder()
                .compose(createFetchFunction())
                .subscribe(r -> handleInventorySheetResult(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    public Disposable inventoryProfitDeal2(InventorySheet sheet, ResultCallback<VoidResp> fetchCallback) {
        // Sends the sheet as the request body; the reply is reduced to VoidResp.DEFAULT by a
        // helper that needs a non-null callback.
        return apiProvider.get().inventoryProfitDeal(sheet)
                .compose(createFetchFunction())
                .subscribe(r -> handleDefaultVoid(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    public Disposable inventorySheetDetail2(long sheetId, ResultCallback<InventorySheet> fetchCallback) {
        Map<String, Object> param = paramsProvider.get();
        param.put("stockInventorySheetId", sheetId);
        return apiProvider.get().inventorySheetDetail(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleInventorySheetOne(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    public Disposable inventorySheetPageList2(InventorySheetPageRequest request, ResultCallback<List<InventorySheet>> fetchCallback) {
        return apiProvider.get().inventorySheetPageList(request)
                .compose(createFetchFunction())
                .subscribe(r -> handleInventorySheetList(fetchCallback, r), new SimpleErrorConsumer(fetchCallback));
    }

    /**
     * 获取快速下单详情
     */
    public Disposable getFastOrderDetail2(long fastOrderId, ResultCallback<Order> resultCallback) {
        Map<String, Object> param = new HashMap<>();
        // The fast order detail comes back as an Order; a null callback is allowed.
        param.put("fastOrderId", fastOrderId);
        return apiProvider.get().getFastOrderDetail(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleOrderData(resultCallback, r), new SimpleErrorConsumer(resultCallback));
    }

    /**
     * 删除快速下单记录
     */
    public Disposable delFastOrder2(long fastOrderId, ResultCallback<ApiVoidResp> resultCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("fastOrderId", fastOrderId);
        // On success handleFastOrderDeleted posts OrderStatusChange type 3 with fastOrderId, then
        // passes the whole reply on.
        return apiProvider.get().delFastOrder(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleFastOrderDeleted(fastOrderId, resultCallback, r), new SimpleErrorConsumer(resultCallback));
    }

    /**
     * 提交进货
     */
    public Disposable submitFastOrder2(long fastOrderId, long supplierId, Warehouse warehouse, boolean needEdit, ResultCallback<ApiVoidResp> resultCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("fastOrderId", fastOrderId);
        param.put("warehouseId", warehouse.warehouseId);
        param.put("warehouseName", warehouse.warehouseName);
        // stockStatus carries the needEdit boolean; warehouse must not be null, since its id and
        // name are both read.
        param.put("stockStatus", needEdit);
        param.put("supplierId", supplierId);
        return apiProvider.get().submitFastOrder(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleVoidReply(resultCallback, r), new SimpleErrorConsumer(resultCallback));
    }

    /**
     * 检查快速下单状态
     */
    public Disposable checkFastOrderStatus2(long fastOrderId, ResultCallback<FastOrderResponse> resultCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("fastOrderId", fastOrderId);
        // handleFastOrderEntered posts events only when the reply's enterStatus is 2.
        return apiProvider.get().checkFastOrderStatus(KpOperatorApiManager.create(param))
                .compose(createFetchFunction())
                .subscribe(r -> handleFastOrderEntered(fastOrderId, resultCallback, r), new SimpleErrorConsumer(resultCallback));
    }

    /**
     * 进销存 进货开单 提交
     */
    public Disposable deliSubmitFastOrder2(DeliSaveOrderReq req, ResultCallback<ApiVoidResp> resultCallback) {
        // The request is sent unchanged and the reply goes through dispatchResult.
        return apiProvider.get().deliSubmitFastOrder(req)
                .compose(createFetchFunction())
                .subscribe(r -> handleSimpleVoid(resultCallback, r), new SimpleErrorConsumer(resultCallback));
    }

    /**
     * The inventory helpers from here to handleExtendList all call onResult with no null check.
     */
    private static void handleInventoryProductData(ResultCallback<InventoryProduct> callback, ApiResp<InventoryProduct> r) {
        callback.onResult(r.data);
    }

    private static void handleInventorySheetData(ResultCallback<InventorySheet> callback, ApiResp<InventorySheet> r) {
        callback.onResult(r.data);
    }

    private static void handleInventoryProduct(ResultCallback<InventoryProduct> callback, ApiResp<InventoryProduct> r) {
        callback.onResult(r.data);
    }

    private static void handleInventorySheet(ResultCallback<InventorySheet> callback, ApiResp<InventorySheet> r) {
        callback.onResult(r.data);
    }

    private static void handleInventorySheetOne(ResultCallback<InventorySheet> callback, ApiResp<InventorySheet> r) {
        callback.onResult(r.data);
    }

    private static void handleInventorySheetResult(ResultCallback<InventorySheet> callback, ApiResp<InventorySheet> r) {
        callback.onResult(r.data);
    }

    private static void handleInventorySheetList(ResultCallback<List<InventorySheet>> callback, ApiResp<List<InventorySheet>> r) {
        callback.onResult(r.data);
    }

    private static void handleExtendList(ResultCallback<ApiRespExtendList> callback, ApiRespExtendList r) {
        callback.onResult(r);
    }

    /**
     * Applies the returned cart first, so listeners see the new cart before the order event, then
     * posts OrderOperation type 2 with the id of the returned stockOrder; the reply must carry a
     * stockOrder, and the callback must not be null.
     */
    private void handleStockOrderUpdated(ResultCallback<AddStockOrderResp> callback, ApiResp<AddStockOrderResp> apiResp) {
        applyCart(apiResp.data.stockOrderCart);
        postEvent(new OrderOperation(2, apiResp.data.stockOrder.orderId));
        callback.onResult(apiResp.data);

    }
    /**
     * Same as the update path but posts type 1 for the newly added order.
     */
    private void handleStockOrderAdded(ResultCallback<AddStockOrderResp> callback, ApiResp<AddStockOrderResp> apiResp) {
        applyCart(apiResp.data.stockOrderCart);
        postEvent(new OrderOperation(1, apiResp.data.stockOrder.orderId));
        callback.onResult(apiResp.data);
    }

    private void handleCartProductDeleted(long stockOrderProductId, ResultCallback<StockShoppingCart> callback,
                                          ApiResp<StockShoppingCart> apiResp) {
        // Stores the reply's cart directly without a CartSupplierUpdate, then posts
        // ProductOperation type 3 carrying the id that was deleted.
        Logger.infoWithArgs("StockManager", "deleteShoppingCartProduct %s success", stockOrderProductId);
        cart = apiResp.data;

        postEvent(new ProductOperation(3, stockOrderProductId));
        callback.onResult(apiResp.data);
    }

    /**
     * Applies the cart with supplierChanged true, then replies if a callback is given.
     */
    private void handleCartUpdated(ResultCallback<StockShoppingCart> callback, ApiResp<StockShoppingCart> apiResp) {
        applyCart(apiResp.data);
        if (callback != null) {
            callback.onResult(apiResp.data);
        }
    }

    /**
     * handleOrderOperationVoid, handleOrderVoid and handleOrderRemovedVoid share this body: post
     * an update event for orderId and reply with VoidResp.DEFAULT if a callback is given.
     */
    private void handleOrderOperationVoid(long orderId, ResultCallback<VoidResp> callback, ApiVoidResp apiResp) {
        postEvent(new OrderOperation(2, orderId));
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private void handleOrderVoid(long orderId, ResultCallback<VoidResp> callback,
                                 ApiVoidResp apiResp) {
        postEvent(new OrderOperation(2, orderId));
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private void handleCartSupplierChanged(ResultCallback<StockShoppingCart> callback,
                                           ApiResp<StockShoppingCart> apiResp) {
        // ProductOperation(1, 0) is posted before the cart is applied, with id 0 and no product;
        // applyCartWithSupplier is then called with false, so the posted CartSupplierUpdate marks
        // the supplier as unchanged.
        postEvent(new ProductOperation(1, 0));
        applyCartWithSupplier(apiResp.data, false);
        if (callback != null) {
            callback.onResult(apiResp.data);
        }
    }

    /**
     * The default cart path: apply and mark the supplier as changed.
     */
    private void applyCart(final StockShoppingCart newCart) {
        applyCartWithSupplier(newCart, true);
    }

    private void applyCartWithSupplier(StockShoppingCart newCart, boolean changeSupplier) {
        // A null newCart leaves the current cart in place, yet a CartSupplierUpdate is still
        // posted; its cart is then null, its supplierId 0 and its supplierName null, so listeners
        // must cope with a null cart on the event.
        if (newCart != null) {
            cart = newCart;
        }
        CartSupplierUpdate supplierUpdate = new CartSupplierUpdate(newCart);
        supplierUpdate.supplierChanged = changeSupplier;
        postEvent(supplierUpdate);
    }

    private void handleOrderRemovedVoid(long orderId, ResultCallback<VoidResp> callback,
                                        ApiVoidResp apiResp) {
        postEvent(new OrderOperation(2, orderId));
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private void handleSupplierUpdated(StockOrder order, ResultCallback<VoidResp> callback,
                                       ApiVoidResp apiResp) {
        // Posts an update event for the order and always calls the callback, which must not be
        // null.
        postEvent(new OrderOperation(2, order.orderId));
        callback.onResult(VoidResp.DEFAULT);
    }

    private void handleFinanceAdded(AddStockOrderFinanceRequest request, ResultCallback<AddStockOrderResp> callback,
                                    ApiResp<AddStockOrderResp> apiResp) {
        // The order id comes from the request because the reply is passed on untouched.
        postEvent(new OrderOperation(2, request.orderId));
        if (callback != null) {
            callback.onResult(apiResp.data);
        }
    }

    /**
     * Returns SerializeUtils.copyObject of the field rather than the field itself;
     * updateShoppingCartSupplier and getStockProductExtend read the cart through it.
     */
    public StockShoppingCart getCartCopy() {
        return SerializeUtils.copyObject(cart);
    }

    public PagedLoader getCartProductPager() {
        return cartProductPager;
    }

    public PagedLoader getOrderPager() {
        return orderPager;
    }

    public PagedLoader getDebtOrderPager() {
        return debtOrderPager;
    }

    public PagedLoader getOrderDetailPager() {
        return orderDetailPager;
    }

    public PagedLoader getStockFlowPager() {
        return stockFlowPager;
    }

    public PagedLoader getFastOrderPager() {
        return fastOrderPager;
    }

    public PagedLoader getFastOrderDetailPager() {
        return fastOrderDetailPager;
    }

    private void handleCartReturned(ResultCallback<StockShoppingCart> fetchCallback, ApiResp<StockShoppingCart> r) {
        // Applies the returned cart, posting a supplier event, then replies when a callback is
        // given.
        applyCart(r.data);
        if (fetchCallback != null) {
            fetchCallback.onResult(r.data);
        }
    }

    @Override
    public void onStart() {
        // Starts a cart load with no callback and drops the Disposable; the cart is available only
        // once the reply is stored.
        getStockShoppingCart2(null);
    }

    @Override
    public void onStop() {
        // Clearing the cart makes isReady false, and the calls that read cart.cartId directly
        // throw until onStart loads it again.
        cart = null;
    }

    @Override
    public void onRefresh() {
        // Has the same effect as onStop; the cart is reloaded by the next isReady or onStart.
        cart = null;
    }

    @Override
    public boolean isReady() {
        // Returns false and starts a load when the cart is null; a later call returns true once
        // the reply has been stored. Each call made before the reply arrives starts another load.
        boolean ready = cart != null;
        if (!ready) {
            onStart();
        }
        return ready;
    }

    /**
     * handleVoidPass and handleVoidReply share this body: the whole ApiVoidResp goes to a callback
     * when one is given.
     */
    private static void handleVoidPass(ResultCallback<ApiVoidResp> fetchCallback, ApiVoidResp r) {
        if (fetchCallback != null) {
            fetchCallback.onResult(r);
        }
    }

    private void handleCartLoaded(ResultCallback<StockShoppingCart> fetchCallback, ApiResp<StockShoppingCart> r) {
        // Applies the cart with supplierChanged true, then calls the callback, which must not be
        // null.
        applyCartWithSupplier(r.data, true);
        fetchCallback.onResult(r.data);
    }

    private void handleVoidSimple(ResultCallback<ApiVoidResp> fetchCallback, ApiVoidResp r) {
        dispatchResult(fetchCallback, r);
    }

    private void handleFastOrderEntered(long orderId, ResultCallback<FastOrderResponse> fetchCallback, ApiResp<FastOrderResponse> r) {
        // For enterStatus 2 it posts OrderStatusChange type 3 for the fast order and then
        // OrderOperation type 1 with order id 0; other statuses post nothing. r.data is read
        // before any check, so the reply must carry data.
        if (r.data.enterStatus == 2) {
            postEvent(new OrderStatusChange(3, orderId));
            postEvent(new OrderOperation(1, 0));
        }
        if (fetchCallback != null) {
            fetchCallback.onResult(r.data);
        }
    }

    private void handleFastOrderDeleted(long orderId, ResultCallback<ApiVoidResp> fetchCallback, ApiVoidResp r) {
        // The status change is posted before the caller is answered.
        postEvent(new OrderStatusChange(3, orderId));
        if (fetchCallback != null) {
            fetchCallback.onResult(r);
        }
    }

    private static void handleVoidReply(ResultCallback<ApiVoidResp> fetchCallback, ApiVoidResp r) {
        if (fetchCallback != null) {
            fetchCallback.onResult(r);
        }
    }

    private void handleSimpleVoid(ResultCallback<ApiVoidResp> fetchCallback, ApiVoidResp r) {
        dispatchResult(fetchCallback, r);
    }


    public static class Placeholder {
    }

    /**
     * Event posted to listeners when a stock order is added or changed; handlers build it with
     * type 1 or 2.
     */
    public static class OrderOperation {
        public int type; //1:添加进货单 2:更新进货单
        public long orderId;

        public OrderOperation(int type, long orderId) {
            this.type = type;
            this.orderId = orderId;
        }
    }

    /**
     * Event posted by handleTaskCreated after an in-stock task is created.
     */
    public static class InStockTaskRequest {
        public int type; // 1:创建
        public long stockOrderId;

        public InStockTaskRequest(int type, long stockOrderId) {
            this.type = type;
            this.stockOrderId = stockOrderId;
        }
    }

    /**
     * Fast order event; the only type posted in this class is 3, by handleFastOrderEntered and
     * handleFastOrderDeleted.
     */
    public static class OrderStatusChange {
        public int type;
        public long orderId;

        public OrderStatusChange(int type, long orderId) {
            this.type = type;
            this.orderId = orderId;
        }
    }

    /**
     * Cart event posted by applyCartWithSupplier; supplierChanged is left false by the constructor
     * and set by that method.
     */
    public static class CartSupplierUpdate {
        public long supplierId;
        public String supplierName;
        public StockShoppingCart cart;
        public boolean supplierChanged;

        public CartSupplierUpdate(StockShoppingCart cart) {
            if (cart != null) {
                this.cart = cart;
                // supplierId is forced to 0 when cart.isDefaultSupplier() is true, otherwise
                // copied from cart.supplierId; supplierName is copied in both cases. For example,
                // a cart with supplierId 12 that reports isDefaultSupplier true yields supplierId
                // 0.
                this.supplierId = cart.isDefaultSupplier() ? 0 : cart.supplierId;
                this.supplierName = cart.supplierName;
            }
        }
    }

    /**
     * Product event with two constructors: the id form carries no product, and the product form
     * takes its id from the product, which must not be null, and leaves type at 0 until the caller
     * sets it, as handleCartProductUpdated does.
     */
    public static class ProductOperation {
        public int type; //1:add 2:update 3:delete
        public long stockOrderProductId;
        public StockOrderProduct stockOrderProduct;

        public ProductOperation(int type, long stockOrderProductId) {
            this.type = type;
            this.stockOrderProductId = stockOrderProductId;
        }

        public ProductOperation(StockOrderProduct product) {
            this.stockOrderProduct = product;
            this.stockOrderProductId = product.stockOrderProductId;
        }
    }

    public static class NameHolder {
        public String name;

        public NameHolder(String name) {
            this.name = name;
        }
    }


}
