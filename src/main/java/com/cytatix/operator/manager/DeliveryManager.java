/*
 * Keeps an in-memory outbound cart of ProductExtend entries and sends the app's delivery and
 * outbound-order requests to the remote API. Cart entries are matched by product id, so adding an
 * existing product merges into it, and in scan mode each scan raises every non-zero quantity by
 * one. Each paged loader turns a typed page request into one API call for list screens. The
 * one-shot methods build a request map or request object, call apiProvider.get(), pass the result
 * through createFetchFunction() and subscribe, handing errors to SimpleErrorConsumer. Methods that
 * create, remark or void a delivery order also post an OrderAction event.
 */
package com.cytatix.operator.manager;

import com.cytatix.operator.pojo.SortEntity;
import app.base.BasePresenter;
import app.base.PagedLoader;
import app.base.ResultCallback;
import logging.Logger;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.OutBoundDeliveryOrder;
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffRead;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.request.DeliveryOrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.remote.model.request.LenderReq;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.request.OrderDeliveryAll;
import com.cytatix.operator.remote.model.request.OutBoundDeliveryOrderExistReq;
import com.cytatix.operator.remote.model.request.OutBoundDeliveryOrderListPageRequest;
import com.cytatix.operator.remote.model.request.OutBoundDeliveryOrderObsoleteReq;
import com.cytatix.operator.remote.model.request.OutBoundDeliveryOrderOutReq;
import com.cytatix.operator.remote.model.request.OutBoundOrderDetailReq;
import com.cytatix.operator.remote.model.response.CheckMergeDeliveryTaskResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.OutBoundDeliveryOrderExistResp;
import com.cytatix.operator.utils.OutboundOrderConverter;
import com.cytatix.operator.utils.SerializeUtils;


import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The products list is the only mutable state here; every request method returns the Disposable
 * from subscribe, so the caller holds the handle for cancelling a call still in flight.
 */
public class DeliveryManager extends BasePresenter {
    /**
     * Used as the log tag in addOrMergeProduct and passed to every PagedLoader below.
     */
    private static final String TAG = "pfdev-DeliveryManager";

    /**
     * The outbound cart, newest first because new entries are inserted at index 0; entries added
     * only through addOrMergeProduct stay unique by productId.
     */
    private List<ProductExtend> products = new ArrayList<>();

    public static class RemarkHolder {
        public String text;

        RemarkHolder(String text) {
            this.text = text;
        }
    }

    public static class TextHolder {
        public String text;

        TextHolder(String text) {
            this.text = text;
        }
    }

    /**
     * Event payload posted after a delivery order changes: type 1 after batchCreateDeliveryOrder2
     * and createDeliveryOrder2 with orderId 0, type 2 after remarkDeliveryOrder and type 3 after
     * obsoleteDeliveryOrder2, the last two carrying the order id.
     */
    public static class OrderAction {
        public long orderId;
        public int type;

        public OrderAction(int type, long orderId) {
            this.type = type;
            this.orderId = orderId;
        }
    }

    public static class Marker {
    }

    /**
     * Each loader below differs only in which API call fetchPage makes; the PageRequest passed in
     * must be the subtype cast in that loader, otherwise a ClassCastException is thrown before the
     * API method runs.
     */
    private PagedLoader deliveryTaskPager = new PagedLoader(TAG) {
        @Override
        public Observable fetchPage(PageRequest req) {
            return apiProvider.get().getPageDeliveryTask((DeliveryTaskPageRequest) req);
        }
    };
    private PagedLoader deliveryOrderPager = new PagedLoader(TAG) {
        @Override
        public Observable fetchPage(PageRequest req) {
            return apiProvider.get().getPageDeliveryOrder((DeliveryOrderPageRequest) req);
        }
    };
    private PagedLoader deliveryOrderDetailPager = new PagedLoader(TAG) {
        @Override
        public Observable fetchPage(PageRequest req) {
            return apiProvider.get().getDeliveryOrderDetailPage((DeliveryOrderDetailPageRequest) req);
        }
    };
    /**
     * Takes the same DeliveryOrderDetailPageRequest type as deliveryOrderDetailPager but calls the
     * purchase-order detail endpoint.
     */
    private PagedLoader purchaseOrderDetailPager = new PagedLoader(TAG) {
        @Override
        public Observable fetchPage(PageRequest req) {
            return apiProvider.get().getPurchaseOrderDetailPage((DeliveryOrderDetailPageRequest) req);
        }
    };

    private PagedLoader outBoundOrderPager = new PagedLoader(TAG) {
        @Override
        public Observable fetchPage(PageRequest req) {
            return apiProvider.get().getOutBoundDeliveryOrderPage((OutBoundDeliveryOrderListPageRequest) req);
        }
    };

    private PagedLoader mergeDeliveryTaskPager = new PagedLoader(TAG) {
        @Override
        public Observable fetchPage(PageRequest req) {
            return apiProvider.get().getPageMergeDeliveryTask((MergeDeliveryPageRequest) req);
        }
    };

    /**
     * The clue and customer loaders both take a LenderReq, so one request object can drive either
     * list.
     */
    private PagedLoader clueListPager = new PagedLoader(TAG) {
        @Override
        public Observable fetchPage(PageRequest req) {
            return apiProvider.get().getClueListForOutbound((LenderReq) req);
        }
    };

    private PagedLoader customerListPager = new PagedLoader(TAG) {
        @Override
        public Observable fetchPage(PageRequest req) {
            return apiProvider.get().getCostumerListForOutbound((LenderReq) req);
        }
    };

    private PagedLoader outboundOrderDetailPager = new PagedLoader(TAG) {
        @Override
        public Observable fetchPage(PageRequest req) {
            return apiProvider.get().getOutboundOrderDetails((OutBoundOrderDetailReq) req);
        }
    };

    /**
     * Returns the live list itself, so changes a caller makes, such as sorting or removing, act
     * directly on the cart.
     */
    public List<ProductExtend> getProducts() {
        return products;
    }

    @Override
    public void release() {

    }

    public PagedLoader getDeliveryTaskPager() {
        return deliveryTaskPager;
    }

    public PagedLoader getDeliveryOrderPager() {
        return deliveryOrderPager;
    }

    public PagedLoader getDeliveryOrderDetailPager() {
        return deliveryOrderDetailPager;
    }

    public PagedLoader getPurchaseOrderDetailPager() {
        return purchaseOrderDetailPager;
    }

    public PagedLoader getOutBoundOrderPager() {
        return outBoundOrderPager;
    }

    public PagedLoader getMergeDeliveryTaskPager() {
        return mergeDeliveryTaskPager;
    }

    public PagedLoader getClueListPager() {
        return clueListPager;
    }

    public PagedLoader getCustomerListPager() {
        return customerListPager;
    }

    public PagedLoader getOutboundOrderDetailPager() {
        return outboundOrderDetailPager;
    }

    /**
     * Merges without scan mode: for a product already in the cart, the incoming non-null sale and
     * outbound data replace the stored data, and no quantities are incremented.
     */
    public void addProduct(ProductExtend product) {
        addOrMergeProduct(product, false);
    }

    /**
     * Searches linearly and returns the first entry with a matching productId, or null when none
     * matches; entries whose product is null are skipped.
     */
    public ProductExtend findProduct(long productId) {
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).product != null && products.get(i).product.productId == productId) {
                return products.get(i);
            }
        }
        return null;

    }

    /**
     * @param isScan  是否是扫码操作
     */
    public void addOrMergeProduct(ProductExtend product, boolean isScan) {
        // Finds the first cart entry with the same productId and either inserts the incoming
        // product or merges into that entry. Unlike findProduct, this loop dereferences
        // product.product with no null check, so both the incoming product and every stored entry
        // need a non-null product.
        int productIndex = -1;
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).product.productId == product.product.productId) {
                productIndex = i;
                break;
            }
        }
        // For a new product in either mode, the reference is replaced with the result of
        // SerializeUtils.copyObject, the entry goes to the front of the cart, and quantities are
        // left as given, so the first scan of a product adds it with no increment.
        if (productIndex == -1) {
            product.saleProduct = (SaleOrderData) SerializeUtils.copyObject(product.saleProduct);
            products.add(0, product);
        } else {
            ProductExtend oldProductExtend = products.get(productIndex);
            // An incoming null part leaves the stored part as it was, so a partial ProductExtend
            // updates only the fields it carries.
            if (product.saleProduct != null) {
                oldProductExtend.saleProduct = (SaleOrderData) SerializeUtils.copyObject(product.saleProduct);
            }

            if (product.outBoundDeliveryOrderProduct != null) {
                oldProductExtend.outBoundDeliveryOrderProduct = (OutBoundDeliveryOrderProduct) SerializeUtils.copyObject(product.outBoundDeliveryOrderProduct);
            }
            // Scan mode runs on the stored entry after the overwrite above, so when the scan
            // carried sale data, the increment applies to that new data.
            if (isScan) {
                Logger.info(TAG, "扫码模式，数据需要累加");
                SaleOrderData sod = oldProductExtend.saleProduct;
                boolean needCalcTotal = false;
                // Skipped when there is no sale data, when totalQty is 0 or less, or when details
                // is null; in those cases the entry is stored again without an increment.
                if (sod != null && sod.totalQty > 0 && sod.details != null) {

                    double currentAllQty = 0.0;
                    for (SaleOrderData.Detail detail : sod.details) {
                        // Only lines that already have a quantity are incremented, and zero lines
                        // stay at zero. Example: details 2, 0 and 3 become 3, 0 and 4.
                        if (detail.quantity > 0.0) {
                            detail.quantity += 1.0;
                            currentAllQty += detail.quantity;
                            needCalcTotal = true;
                        }
                    }
                    // totalQty is recomputed from the incremented lines instead of being increased
                    // by one per line; for the example above it becomes 3 + 4 = 7.
                    oldProductExtend.saleProduct.totalQty = currentAllQty;
                }
                if (needCalcTotal) {
                    // After an increment, the outbound side is rebuilt from the sale quantities by
                    // OutboundOrderConverter and passed through SerializeUtils.copyObject, so the
                    // logged outbound quantity reflects the new totals.
                    oldProductExtend = (ProductExtend) SerializeUtils.copyObject(OutboundOrderConverter.INSTANCE.buildFromSaleProduct(oldProductExtend));
                    if (oldProductExtend.outBoundDeliveryOrderProduct != null) {
                        Logger.info(TAG, "扫码模式，累加后总出库数量：" + oldProductExtend.outBoundDeliveryOrderProduct.getOutboundQty());
                    }

                }
            }
            Logger.info(TAG, "修改货品到出库车成功：" + oldProductExtend.product.productName);
            // A merged entry keeps its position in the cart; only new products move to the front.
            products.set(productIndex, oldProductExtend);
        }
    }

    public void clearProducts() {
        products.clear();
    }

    /**
     * Removes only the first entry with this productId and does nothing when it is absent.
     */
    public void removeProduct(long productId) {
        int productIndex = -1;
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).product.productId == productId) {
                productIndex = i;
                break;
            }
        }
        if (productIndex != -1) {
            products.remove(productIndex);
        }
    }

    /**
     * Looks up one outbound order using the corp id, the outbound order id and the associated
     * order id, and hands the response's data field to the callback when one is given.
     */
    public Disposable fetchOutboundOrderInfo(long corpId, long outboundOrderId, long associatedOrderId, ResultCallback r) {
        OutBoundOrderDetailReq req = new OutBoundOrderDetailReq();
        req.corpId = corpId;
        req.outboundOrderId = outboundOrderId;
        req.associatedOrderId = associatedOrderId;
        return apiProvider.get()
                .getOutboundOrderInfo(req)
                .compose(createFetchFunction())
                .subscribe((r2) -> {
                    if (r != null) {
                        r.onResult(((ApiResp) r2).data);
                    }
                }, new SimpleErrorConsumer(r));
    }

    /**
     * Reads the logged-in Staff from UserSession and the warehouse fields directly, so both must
     * be non-null; the request map is built from scratch, not from paramsProvider.
     */
    public Disposable batchCreateDeliveryOrder2(List<Long> taskIds, Warehouse warehouse, ResultCallback r) {
        Map<String, Object> req = new HashMap<>();
        Staff staff = UserSession.getInstance().getStaff();
        req.put("followId", staff.staffId);
        req.put("followName", staff.staffName);
        req.put("taskIds", taskIds);
        req.put("warehouseId", warehouse.warehouseId);
        req.put("warehouseName", warehouse.warehouseName);

        return apiProvider.get()
                .batchCreateDeliveryOrder(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(r2 -> this.onDeliveryResult(r, (ApiResp) r2), new SimpleErrorConsumer(r));
    }

    /**
     * Posts the type-1 OrderAction before the callback runs, so listeners are told even when r is
     * null.
     */
    private void onDeliveryResult(ResultCallback r, ApiResp<CommonResponse> result) {
        postEvent(new OrderAction(1, 0));
        if (r != null) {
            r.onResult(result.data);
        }
    }

    /**
     * Starts from the map returned by paramsProvider and adds the task ids; the callback receives
     * the CheckMergeDeliveryTaskResp data.
     */
    public Disposable checkMergeDelivery2(List<Long> taskIds, ResultCallback r) {
        Map<String, Object> req = paramsProvider.get();
        req.put("taskIds", taskIds);
        return apiProvider.get()
                .checkMergeDelivery(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(result -> notifyMergeCheck(r, (ApiResp) result), new SimpleErrorConsumer(r));
    }

    /**
     * The isDelivery flag and the string orderId go to the request constructor unchanged; the
     * callback gets the OutBoundDeliveryOrderExistResp data.
     */
    public Disposable checkDeliveryOrderExist2(long corpId, int isDelivery, String orderId, ResultCallback r) {
        OutBoundDeliveryOrderExistReq req = new OutBoundDeliveryOrderExistReq(corpId, isDelivery, orderId);
        return apiProvider.get()
                .checkDeliveryOrderExist(req)
                .compose(createFetchFunction())
                .subscribe(result -> notifyOrderExist(r, (ApiResp) result), new SimpleErrorConsumer(r));
    }

    private static void notifyOrderExist(ResultCallback r, ApiResp<OutBoundDeliveryOrderExistResp> result) {
        if (r != null) {
            r.onResult(result.data);
        }
    }

    /**
     * Builds an OutBoundDeliveryOrderObsoleteReq from corp and outbound order ids and delivers the
     * Boolean data of the response.
     */
    public Disposable checkObsoleteDeliveryOrder(long corpId, long outboundOrderId, ResultCallback r) {
        OutBoundDeliveryOrderObsoleteReq req = new OutBoundDeliveryOrderObsoleteReq(corpId, outboundOrderId);
        return apiProvider.get()
                .checkDeliveryOrderExist(req)
                .compose(createFetchFunction())
                .subscribe(result -> notifyBoolean(r, (ApiResp) result), new SimpleErrorConsumer(r));
    }

    private static void notifyBoolean(ResultCallback r, ApiResp<Boolean> result) {
        if (r != null) {
            r.onResult(result.data);
        }
    }

    private static void notifyMergeCheck(ResultCallback r, ApiResp<CheckMergeDeliveryTaskResp> result) {
        if (r != null) {
            r.onResult(result.data);
        }
    }

    /**
     * Marks the outbound order as shipped through outboundOrderOut; the callback gets the
     * response's Boolean data.
     */
    public Disposable outboundOrderOut2(long corpId, long outboundOrderId, ResultCallback r) {
        OutBoundDeliveryOrderOutReq req = new OutBoundDeliveryOrderOutReq();
        req.setCorpId(corpId);
        req.setOutboundOrderId(outboundOrderId);
        return apiProvider.get()
                .outboundOrderOut(req)
                .compose(createFetchFunction())
                .subscribe(result -> notifyBooleanAlt(r, (ApiResp) result), new SimpleErrorConsumer(r));
    }

    private static void notifyBooleanAlt(ResultCallback r, ApiResp<Boolean> result) {
        if (r != null) {
            r.onResult(result.data);
        }
    }

    /**
     * The boolean updatePicker is sent as the integer 1 or 0, added to the map from paramsProvider
     * together with the task ids.
     */
    public Disposable completeMergeDelivery2(List<Long> taskIds, boolean updatePicker, ResultCallback r) {
        Map<String, Object> req = paramsProvider.get();
        req.put("taskIds", taskIds);
        req.put("updatePicker", updatePicker ? 1 : 0);
        return apiProvider.get()
                .completeMergeDelivery(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(result -> notifyVoidResult(r, result), new SimpleErrorConsumer(r));
    }

    /**
     * Passes the whole ApiVoidResp, because a void response has no data field to unwrap.
     */
    private static void notifyVoidResult(ResultCallback r, ApiVoidResp result) {
        if (r != null) {
            r.onResult(result);
        }
    }

    /**
     * Delivers the Integer task count for one corp and warehouse.
     */
    public Disposable countDeliveryTask2(long corpId, long warehouseId, ResultCallback r) {
        Map<String, Object> req = new HashMap<>();
        req.put("warehouseId", warehouseId);
        req.put("corpId", corpId);
        return apiProvider.get()
                .countDeliveryTask(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(result -> notifyCount(r, (ApiResp) result), new SimpleErrorConsumer(r));
    }

    private static void notifyCount(ResultCallback r, ApiResp<Integer> result) {
        if (r != null) {
            r.onResult(result.data);
        }
    }

    /**
     * Sends the remark text and image reference for one delivery order; on success onRemarkChanged
     * posts a type-2 event carrying this orderId.
     */
    public Disposable remarkDeliveryOrder(long orderId, String remark, String remarkImage, ResultCallback r) {
        Map<String, Object> req = new HashMap<>();
        req.put("remark", remark);
        req.put("orderId", orderId);
        req.put("remarkImage", remarkImage);
        return apiProvider.get()
                .remarkDeliveryOrder(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(result -> onRemarkChanged(orderId, r, result), new SimpleErrorConsumer(r));
    }

    private void onRemarkChanged(long orderId, ResultCallback r, ApiVoidResp result) {
        postEvent(new OrderAction(2, orderId));
        if (r != null) {
            r.onResult(result);
        }
    }

    /**
     * Despite its name, taskId2 is the callback; it receives the CommonResponse data of the lock
     * check.
     */
    public Disposable checkTaskLock2(long taskId, ResultCallback taskId2) {
        Map<String, Object> req = new HashMap<>();
        req.put("taskId", taskId);
        return apiProvider.get()
                .checkTaskLock(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(result -> notifyCommonResult(taskId2, (ApiResp) result), new SimpleErrorConsumer(taskId2));
    }

    private static void notifyCommonResult(ResultCallback r, ApiResp<CommonResponse> result) {
        if (r != null) {
            r.onResult(result.data);
        }
    }

    /**
     * Takes the follower id and name from the session's StaffRead, through getters, rather than
     * from the Staff object that batchCreateDeliveryOrder2 uses; the callback gets the response's
     * list data.
     */
    public Disposable checkProductWarehouse2(long orderId, long warehouseId, String warehouseName, ResultCallback r) {
        Map<String, Object> req = new HashMap<>();
        StaffRead staffInfo = UserSession.getInstance().getStaffRead();
        req.put("followId", staffInfo.getStaffId());//当前登录员工id
        req.put("followName", staffInfo.getStaffName());

        req.put("orderId", orderId);
        req.put("warehouseId", warehouseId);
        req.put("warehouseName", warehouseName);
        return apiProvider.get()
                .checkProductWarehouse(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(result -> notifyList(r, (ApiRespList) result), new SimpleErrorConsumer(r));

    }

    private static void notifyList(ResultCallback r, ApiRespList result) {
        r.onResult(result.data);
    }

    /**
     * As in checkTaskLock2, taskId2 is the callback; it receives the whole ApiVoidResp once the
     * lock is deleted.
     */
    public Disposable deleteDeliveryLock(long taskId, ResultCallback taskId2) {
        Map<String, Object> req = new HashMap<>();
        req.put("taskId", taskId);
        return apiProvider.get()
                .delDeliveryLock(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(r2 -> notifyVoid(taskId2, r2), new SimpleErrorConsumer(taskId2));
    }

    private static void notifyVoid(ResultCallback taskId2, ApiVoidResp r2) {
        if (taskId2 != null) {
            taskId2.onResult(r2);
        }
    }

    /**
     * 修改出库单备注
     *
     * @param corpId           连锁id
     * @param outboundOrderId  出库单id
     * @param remark           备注
     * @param r                result
     * @return  Disposable
     */
    public Disposable updateOutboundRemark(long corpId, long outboundOrderId, String remark, ResultCallback r) {
        // Starts from the map returned by paramsProvider, then sets corp, order and remark; the
        // callback gets the response's Boolean data.
        Map<String, Object> map = paramsProvider.get();
        map.put("corpId", corpId);
        map.put("outboundOrderId", outboundOrderId);
        map.put("remark", remark);
        return apiProvider.get()
                .updateOutboundOrderRemark(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(result -> notifyBooleanResult(r, (ApiResp) result), new SimpleErrorConsumer(r));
    }

    private static void notifyBooleanResult(ResultCallback r, ApiResp<Boolean> result) {
        if (r != null) {
            r.onResult(result.data);
        }
    }

    /**
     * Success is routed through the inherited dispatchResult instead of a local null check on r.
     */
    public Disposable distributeComplete2(long dvyOrderId, ResultCallback r) {
        Map<String, Object> req = new HashMap<>();
        req.put("dvyOrderId", dvyOrderId);
        return apiProvider.get()
                .distributeComplete(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(r2 -> notifyVoidDirect(r, r2), new SimpleErrorConsumer(r));
    }

    private void notifyVoidDirect(ResultCallback r, ApiVoidResp r2) {
        dispatchResult(r, r2);
    }

    /**
     * queryExtend is always sent as true for this lookup; the callback receives the DeliveryOrder
     * data.
     */
    public Disposable getDeliveryOrder2(long dvyOrderId, ResultCallback r) {
        Map<String, Object> req = new HashMap<>();
        req.put("dvyOrderId", dvyOrderId);
        req.put("queryExtend", true);
        return apiProvider.get()
                .getDeliveryOrder(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(r2 -> notifyDeliveryOrder(r, (ApiResp) r2), new SimpleErrorConsumer(r));
    }

    private static void notifyDeliveryOrder(ResultCallback r, ApiResp<DeliveryOrder> r2) {
        if (r != null) {
            r.onResult(r2.data);
        }
    }

    /**
     * Keyed by orderId; the callback gets the response's list data.
     */
    public Disposable getDeliveryOrderDetail2(long orderId, ResultCallback r) {
        Map<String, Object> req = new HashMap<>();
        req.put("orderId", orderId);
        return apiProvider.get()
                .getDeliveryOrderDetail(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(result -> notifyDeliveryOrderList(r, (ApiRespList) result), new SimpleErrorConsumer(r));
    }

    private static void notifyDeliveryOrderList(ResultCallback r, ApiRespList result) {
        if (r != null) {
            r.onResult(result.data);
        }
    }

    /**
     * Keyed by taskId; the callback receives the Delivery data.
     */
    public Disposable getDeliveryTask2(long taskId, ResultCallback r) {
        Map<String, Object> req = new HashMap<>();
        req.put("taskId", taskId);
        return apiProvider.get()
                .getDeliveryTask(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(result -> notifyDelivery(r, (ApiResp) result), new SimpleErrorConsumer(r));
    }

    private static void notifyDelivery(ResultCallback r, ApiResp<Delivery> result) {
        if (r != null) {
            r.onResult(result.data);
        }
    }

    /*
     *创建出库单
     */
    public Disposable createOutboundOrder(OutBoundDeliveryOrder order, ResultCallback r) {
        // The order object itself is the request body; the callback gets the Long data from the
        // response.
        return apiProvider.get().outboundOrderCreate(order)
                .compose(createFetchFunction())
                .subscribe((o) ->
                        notifyLong(r, (ApiResp) o), new SimpleErrorConsumer(r));
    }

    private static void notifyLong(ResultCallback r, ApiResp<Long> result) {
        if (r != null) {
            r.onResult(result.data);
        }
    }

    /**
     * On success posts the type-1 OrderAction and then calls back with the CommonResponse data,
     * the same sequence as onDeliveryResult.
     */
    public Disposable createDeliveryOrder2(CreateDvyOrderReq req, ResultCallback r) {
        return apiProvider.get().createDeliveryOrder(req)
                .compose(createFetchFunction())
                .subscribe((o) -> this.onOrderChangedCommon(r, (ApiResp) o), new SimpleErrorConsumer(r));
    }

    private void onOrderChangedCommon(ResultCallback r, ApiResp<CommonResponse> o) {
        postEvent(new OrderAction(1, 0));
        if (r != null) {
            r.onResult(o.data);
        }
    }


    /*
     *建送货单
     */
    public Disposable createDeliveryDraft2(CreateDvyOrderReq req, ResultCallback r) {
        // Same request type and callback data as createDeliveryOrder2, but no OrderAction is
        // posted after a draft.
        return apiProvider.get().createDeliveryDraft(req)
                .compose(createFetchFunction())
                .subscribe((o) ->
                        notifyCommonData(r, (ApiResp) o), new SimpleErrorConsumer(r));
    }

    private static void notifyCommonData(ResultCallback r, ApiResp<CommonResponse> o) {
        if (r != null) {
            r.onResult(o.data);
        }
    }

    /**
     * Adds interfaceVersion 1 to the paramsProvider map; the map step runs after
     * createFetchFunction and before the callback, so subscribers only ever see the cleaned
     * response.
     */
    public Disposable getDeliveryTaskDetail2(long taskId, ResultCallback r) {
        Map<String, Object> req = paramsProvider.get();
        req.put("taskId", taskId);
        req.put("interfaceVersion", 1);
        return apiProvider.get()
                .getDeliveryTaskDetail(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .map(result -> clearEmptySkuBatches((ApiRespExt) result))
                .subscribe(result -> notifyExt(r, result), new SimpleErrorConsumer(r));
    }

    /**
     * Unlike most handlers here, this passes the whole ApiRespExt and not just its data field.
     */
    private static void notifyExt(ResultCallback r, ApiRespExt<List<DvyProductExtend>, SortEntity> result) {
        if (r != null) {
            r.onResult(result);
        }
    }

    // 货品标志位 0x8000 开启时，把空的批次列表置为 null
    private static ApiRespExt<List<DvyProductExtend>, SortEntity> clearEmptySkuBatches(ApiRespExt<List<DvyProductExtend>, SortEntity> resp) {
        // Tests one bit of the product flag: 0x8001 & 0x8000 is non-zero, so empty skuBatchs lists
        // become null, while 0x0001 & 0x8000 is 0 and the response is returned untouched. Null and
        // non-empty lists are never changed, and when the bit is set every entry's dvyProduct and
        // its details are dereferenced.
        if (resp.data != null && (AppManager.getInstance().getSyncManager().getProductSettingRead().getProductFlag() & 0x8000L) != 0L) {
            for (DvyProductExtend detail : resp.data) {
                DvyProductExtend.DvyProduct dvyProduct = detail.dvyProduct;
                for (DvyProductExtend.DvyProduct.Detail t : dvyProduct.details) {
                    if (t.skuBatchs != null && t.skuBatchs.isEmpty()) {
                        t.skuBatchs = null;
                    }
                }
            }
        }
        return resp;
    }

    /**
     * The dvyOrderId parameter is sent under the key orderId; the callback receives the
     * ElectronicBillResp data.
     */
    public Disposable getDeliveryElectronicBill2(long dvyOrderId, ResultCallback r) {
        Map<String, Object> req = new HashMap<>();
        req.put("orderId", dvyOrderId);
        return apiProvider.get()
                .getDeliveryElectronicBill(KpOperatorApiManager.create(req))
                .compose(createFetchFunction())
                .subscribe(result -> notifyElectronicBill(r, (ApiResp) result), new SimpleErrorConsumer(r));
    }

    private static void notifyElectronicBill(ResultCallback r, ApiResp<ElectronicBillResp> result) {
        if (r != null) {
            r.onResult(result.data);
        }
    }

    /**
     * Fills corp id from corpInfoProvider and follower id and name from the session, so a
     * logged-in Staff is required; the callback gets the CommonResponse data.
     */
    public Disposable orderDeliveryAll(long orderId, long warehouseId, String warehouseName, ResultCallback r) {
        OrderDeliveryAll all = new OrderDeliveryAll();
        all.corpId = corpInfoProvider.get().getCorpId();
        all.followId = UserSession.getInstance().getStaffId();
        all.followName = UserSession.getInstance().getStaff().staffName;
        all.orderId = orderId;
        all.warehouseId = warehouseId;
        all.warehouseName = warehouseName;
        return apiProvider.get().orderDeliveryAll(all)
                .compose(createFetchFunction())
                .subscribe((result) -> notifyCommonPayload(r, (ApiResp) result), new SimpleErrorConsumer(r));
    }

    private static void notifyCommonPayload(ResultCallback r, ApiResp<CommonResponse> result) {
        if (r != null) {
            r.onResult(result.data);
        }

    }

    /**
     * On success onExpressAdded runs with the original request, so the binding event can carry its
     * deliveryOrderId.
     */
    public Disposable updateExpressNo(AddOrderExpressReq req, ResultCallback r) {
        return apiProvider.get().addDeliveryOrderExpress(req)
                .compose(createFetchFunction())
                .subscribe(result -> onExpressAdded(r, req, result), new SimpleErrorConsumer(r));
    }

    /**
     * The version number is sent along with the order id; on success onOrderObsoleted posts a
     * type-3 event for this order.
     */
    public Disposable obsoleteDeliveryOrder2(int version, long orderId, ResultCallback r) {
        Map<String, Object> map = new HashMap<>();
        map.put("version", version);
        map.put("orderId", orderId);
        return apiProvider.get().obsoleteDeliveryOrder(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((r2) -> onOrderObsoleted(orderId, r, r2), new SimpleErrorConsumer(r));

    }

    /**
     * Posts the event before calling back, so listeners are told even when r is null.
     */
    private void onOrderObsoleted(long orderId, ResultCallback r, ApiVoidResp r2) {
        postEvent(new OrderAction(3, orderId));
        if (r != null) {
            r.onResult(r2);
        }
    }

    /**
     * Unlike the other handlers, the result is dispatched first and the OrderExpressBinding event,
     * pairing the delivery order id with the express info, is posted afterwards.
     */
    private void onExpressAdded(ResultCallback r, AddOrderExpressReq req, OrderExpressInfo result) {
        dispatchResult(r, result);
        postEvent(new OrderManager.OrderExpressBinding(req.deliveryOrderId, result));
    }


}
