/*
 * Drives the stock-transfer workflow against the remote API. It keeps a cached transfer cart and
 * three paged loaders, for cart products, orders and order products, and offers order actions such
 * as submit, edit, copy, confirm and obsolete. The cart field is the shared state. A fetch or the
 * cart returned by most cart calls fills it, and onStop and onRefresh clear it, so the calls that
 * read cart.cartId need isReady to be true first. Network methods return a Disposable and send
 * errors to a SimpleErrorConsumer; most hand their result to the ResultCallback and then post
 * cart, order or product events for listeners. Warehouse helpers build lists and choose a default
 * selection for each key string.
 */
package com.cytatix.operator.manager;

import android.text.TextUtils;

import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;
import com.cytatix.operator.remote.model.response.AddTransferOrderResp;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtils;

import app.base.BasePresenter;
import app.base.PagedLoader;
import app.base.PageViewOption;
import app.base.ResultCallback;

import io.reactivex.Observable;


import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferManager extends BasePresenter {
    /**
     * Puts newer createTime first, because w2 is compared to w1.
     */
    private static Comparator<Warehouse> byCreateTimeDesc = (w1, w2) -> Long.compare(w2.createTime, w1.createTime);
    /**
     * Sorts by ascending warehouseStatus; listWarehouses applies it after byCreateTimeDesc.
     */
    private static Comparator<Warehouse> byStatusAsc = (w1, w2) -> Long.compare(w1.warehouseStatus, w2.warehouseStatus);
    /**
     * Cached cart for the current session. It is null until fetched and again after onStop or
     * onRefresh, and every method that reads cart.cartId throws NullPointerException while it is
     * null.
     */
    private TransferCart cart;
    /**
     * Pages the cart's products; each page request is stamped with the current cart id and staff,
     * so the cart must be loaded before any page is fetched.
     */
    private PagedLoader cartProductPager = new PagedLoader("TransferManager") {
        @Override
        public Observable fetchPage(PageRequest pageRequest) {
            // The loader must be fed TransferShoppingCartPageRequest instances, otherwise this
            // cast throws ClassCastException.
            TransferShoppingCartPageRequest req = (TransferShoppingCartPageRequest) pageRequest;
            req.cartId = cart.cartId;
            req.staffId = staffProvider.get().staffId;
            req.staffIdName = staffProvider.get().staffName;
            return apiProvider.get().getTransferShoppingCartProducts(req);
        }
    };

    private PagedLoader orderPager = new PagedLoader("TransferManager") {
        @Override
        public Observable fetchPage(PageRequest pageRequest) {
            // The request is sent as given; unlike the cart pager, no cart or staff fields are
            // added.
            PageTransferOrderReq req = (PageTransferOrderReq) pageRequest;
            return apiProvider.get().getTransferOrderLisst(req);
        }

    };
    private PagedLoader orderProductPager = new PagedLoader("TransferManager") {
        @Override
        protected ApiRespPageList filterPage(PageViewOption option, ApiRespPageList pageList) {
            return super.filterPage(option, pageList);
        }

        @Override
        public Observable fetchPage(PageRequest pageRequest) {
            PageTransferOrderProductReq req = (PageTransferOrderProductReq) pageRequest;
            return apiProvider.get().getTransferOrderProduct(req);
        }
    };

    /**
     * Picks and marks the initial warehouse for a key. "local.allot.warehouse_out" selects only
     * when exactly one warehouse exists, "local.allot.warehouse_in" never selects, and any other
     * key takes the first entry of a non-empty list. For example, a two-entry list gives null for
     * the out key but the first warehouse for any other key. Only the returned warehouse gets
     * setSelected(true); the flags of the others are left untouched.
     */
    public static Warehouse selectDefaultWarehouse(List<Warehouse> warehouseList, String type) {
        switch (type) {
            case "local.allot.warehouse_out":
                if (warehouseList.size() == 1) {
                    Warehouse w1 = warehouseList.get(0);
                    w1.setSelected(true);
                    return w1;
                }
                return null;

            case "local.allot.warehouse_in":
                return null;

            default:
                if (warehouseList.size() > 0) {
                    Warehouse w1 = warehouseList.get(0);
                    w1.setSelected(true);
                    return w1;
                }
                return null;
        }
    }

    /**
     * The order matters: the returned cart is applied and its TransferCartEvent posted before the
     * callback runs, and after that an order event of type 1 carries the saved order's id.
     */
    private void handleAddTransferOrderResp(ResultCallback<AddTransferOrderResp> cb, ApiResp<AddTransferOrderResp> resp) {
        applyCart(resp.data.transferOrderCartEntity);
        dispatchResult(cb, resp.data);
        postOrderEvent(1, resp.data.transferOrderEntity.orderId);
    }

    /**
     * isNew chooses between creating the order and updating it, with the same request in both
     * cases.
     */
    private Observable saveTransferOrder(boolean isNew, AddTransferOrderReq req, ApiResp<TransferCart> resp) {
        if (isNew) {
            return apiProvider.get().addTransferOrder(req);
        }
        return apiProvider.get().updateTransferOrder(req);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Dropping the cart makes isReady return false and makes createPendingTasks schedule a
        // reload on its next call.
        cart = null;
    }

    @Override
    public void onRefresh() {
        // Same effect as onStop: the cart must be fetched again.
        cart = null;
    }

    public PagedLoader getOrderPager() {
        return orderPager;
    }

    /**
     * Maps a warehouse key to an allot type: "local.allot.warehouse_out" gives 2, and every other
     * key, the in key included, gives 1.
     */
    public int resolveAllotType(String key) {
        switch (key) {
            case "local.allot.warehouse_out":
                return 2;

            default:
                return 1;
        }

    }

    public PagedLoader getOrderProductPager() {
        return orderProductPager;
    }

    private void handleVoidUpdate(ResultCallback<ApiVoidResp> cb, ApiResp<ApiVoidResp> resp) {
        dispatchResult(cb, resp.data);
    }

    /**
     * 作废
     */
    public Disposable obsoleteOrder(long orderId, ResultCallback<VoidResp> cb) {
        // On success the callback gets VoidResp.DEFAULT and an order event of type 4 is posted for
        // this order id.
        Map<String, Object> paramsMap = paramsProvider.get();
        paramsMap.put("orderId", orderId);
        return apiProvider.get().obsoleteTransferOrder(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> onOrderObsoleted(cb, orderId, r),
                        new SimpleErrorConsumer(cb));
    }

    public TransferCart getCartOrThrow() {
        // Passes the cached cart through SerializeUtils.copyObject rather than returning the field
        // itself; the result is only meaningful once a cart has been loaded.
        return SerializeUtils.copyObject(cart);
    }

    public PagedLoader getCartProductPager() {
        return cartProductPager;
    }

    /**
     * Event types posted in this class are 1 for a product whose request id was 0, 2 for an
     * existing product and 3 after a delete.
     */
    public void postProductEvent(int eventType, long orderId, TransferOrderProduct product) {
        postEvent(new TransferOrderProductEvent(eventType, orderId, product));
    }

    /**
     * Order event types posted in this class are 1 after an order is saved, 2 after a remark
     * update or confirm, and 4 after an obsolete call.
     */
    public void postOrderEvent(int eventType, long orderId) {
        postEvent(new TransferOrderEvent(eventType, orderId));
    }

    /**
     * On success the cart is stored through setCartFromResp without calling cb or posting a
     * TransferCartEvent; only failures reach cb, through SimpleErrorConsumer(cb, false). Unlike
     * the other calls, this one composes no createFetchFunction transformer.
     */
    private Disposable fetchShoppingCart(ResultCallback<TransferCart> cb) {
        Map<String, Object> paramsMap = paramsProvider.get();
        return apiProvider.get().getTransferShoppingCart(KpOperatorApiManager.create(paramsMap))
                .subscribe(this::setCartFromResp, new SimpleErrorConsumer(cb, false));
    }

    public Disposable queryOrder(long orderId, ResultCallback<TransferOrder> cb) {
        Map<String, Object> paramsMap = paramsProvider.get();
        paramsMap.put("orderId", orderId);
        return apiProvider.get().queryTransferOrder(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> onOrderQueried(cb, r), new SimpleErrorConsumer(cb));
    }

    private void handleMsgResult(ResultCallback<ApiMsgResp> callback, ApiResp<ApiMsgResp> resp) {
        dispatchResult(callback, resp.data);
    }

    private void handleVoidResult(ResultCallback<ApiVoidResp> callback, ApiVoidResp resp) {
        dispatchResult(callback, resp);
    }

    /**
     * Replaces the cart with reloadFlag and notify both false, then hands the same cart to the
     * callback.
     */
    private void handleCartFetched(ResultCallback<TransferCart> callback, ApiResp<TransferCart> resp) {
        replaceCart(resp.data, false, false);
        dispatchResult(callback, resp.data);
    }

    /**
     * Resolves the source warehouse from getWarehouseList2(true) filtered by status 4, preferring
     * the id stored under the out key. It returns null when nothing stored matches and more than
     * one warehouse, or none, remains.
     */
    public Warehouse getOutWarehouse() {
        List<Warehouse> warehouseList = AppManager.getInstance().getSyncManager().getWarehouseList2(true);
        warehouseList = AppManager.getInstance().getSyncManager().filterWarehousesByStatus(warehouseList, 4);
        return resolveWarehouse(warehouseList, "local.allot.warehouse_out");
    }

    /**
     * Looks up the warehouse id saved under key and selects the matching entry. For example, a
     * stored "12" with ids 5, 12 and 30 clears all three flags, flags 12 and returns it; a stored
     * "99" clears them all and falls back to selectDefaultWarehouse. An empty list returns null,
     * because the fallback is skipped and selectedWarehouse is still null. A non-numeric stored
     * value makes Long.parseLong throw NumberFormatException.
     */
    public Warehouse resolveWarehouse(List<Warehouse> warehouseList, String key) {
        String s = DataManager.getInstance().getStoredValue(key, false);
        Warehouse selectedWarehouse = null;
        if (!TextUtils.isEmpty(s)) {
            long fromWarehouseId = Long.parseLong(s);
            for (Warehouse warehouse : warehouseList) {
                // Every flag is reset while a saved id exists, so only matches stay selected; if
                // two entries share the id, both are flagged and the later one is returned. With
                // no saved value the loop is skipped and existing flags are left as they are.
                warehouse.setSelected(false);
                if (warehouse.warehouseId == fromWarehouseId) {
                    warehouse.setSelected(true);
                    selectedWarehouse = warehouse;
                }
            }
        }
        // 未匹配到已保存的仓库时使用默认仓库
        return selectedWarehouse == null && warehouseList.size() != 0
                ? selectDefaultWarehouse(warehouseList, key) : selectedWarehouse;
    }


    /**
     * Builds the warehouse list shown for a key; a null list from the sync manager becomes a new
     * ArrayList, so the method never returns null.
     */
    public List<Warehouse> listWarehouses(String type) {
        List<Warehouse> warehouseList;
        switch (type) {
            case "local.allot.warehouse_in":
                warehouseList = AppManager.getInstance().getSyncManager().getWarehouseList();
                // The in and out keys both keep only warehouses with status 4, but the out key
                // reads getWarehouseList2(true) instead of getWarehouseList.
                warehouseList = AppManager.getInstance().getSyncManager().filterWarehousesByStatus(warehouseList, 4);
                break;
            case "local.allot.warehouse_out":
                warehouseList = AppManager.getInstance().getSyncManager().getWarehouseList2(true);
                warehouseList = AppManager.getInstance().getSyncManager().filterWarehousesByStatus(warehouseList, 4);
                break;
            case "local.allot.order.warehouse_in":
            case "local.allot.order.warehouse_out":
                warehouseList = AppManager.getInstance().getSyncManager().getWarehouseList();
                // Collections.sort is stable, so the second sort by status keeps newest-first
                // order within each status. For example, (status, createTime) pairs (1,100),
                // (0,50), (1,300), (0,80) end as (0,80), (0,50), (1,300), (1,100).
                Collections.sort(warehouseList, byCreateTimeDesc);
                Collections.sort(warehouseList, byStatusAsc);
                // Called after both sorts, so whatever it adds is not reordered by the
                // comparators.
                BasicDataManager.prependAllWarehouse(warehouseList);
                break;
            default:
                warehouseList = AppManager.getInstance().getSyncManager().getWarehouseListWithAll();
                break;
        }
        return warehouseList == null ? new ArrayList<>() : warehouseList;
    }

    /**
     * Returns the work still needed before the manager is ready: one cart reload when no cart is
     * cached, otherwise an empty list. The tasks are only built here, and the caller runs them.
     */
    public List<Runnable> createPendingTasks(ResultCallback<TransferCart> cb) {
        List<Runnable> list = new ArrayList<>();
        if (cart == null) {
            list.add(() -> reloadShoppingCart(cb));
        }
        return list;
    }

    @Override
    public boolean isReady() {
        // Ready means a cart is cached; when none is, the onStart hook is invoked before false is
        // returned.
        boolean ret = cart != null;
        if (!ret) {
            onStart();
        }
        return ret;
    }

    private void replaceCart(TransferCart cart, boolean forceFetch, boolean online) {
        // The field is set before the event is posted, so listeners that read this manager see the
        // new cart.
        this.cart = cart;
        // The constructor takes (cart, reloadFlag, notify), so forceFetch lands in reloadFlag and
        // online lands in notify.
        postEvent(new TransferCartEvent(cart, forceFetch, online));
    }

    private void reloadShoppingCart(ResultCallback<TransferCart> cb) {
        fetchShoppingCart(cb);
    }

    private void setCartFromResp(ApiResp<TransferCart> resp) {
        // Writes the cart without posting a TransferCartEvent, unlike replaceCart.
        cart = resp.data;
    }

    private void applyCart(TransferCart cart) {
        // Applies a server-returned cart with notify true and reloadFlag false.
        applyCartWithFlag(cart, false);
    }

    private void applyCartWithFlag(TransferCart cart, boolean flag) {
        replaceCart(cart, flag, true);
    }

    private void onCartCopied(ResultCallback<TransferCart> cb, ApiResp<TransferCart> r) {
        dispatchResult(cb, r.data);
        applyCart(r.data);
    }

    private void onProductDeleted(long orderId, ResultCallback<TransferCart> cb, ApiResp<TransferCart> r) {
        // The cart is stored directly, so no TransferCartEvent is posted. The product event
        // carries the deleted product's id in its orderId slot, because deleteOrderProduct passes
        // productId here.
        cart = r.data;
        postProductEvent(3, orderId, null);
        dispatchResult(cb, r.data);
    }

    private void onOrderEdited(ResultCallback<TransferCart> cb, ApiResp<TransferCart> r) {
        // The callback runs first; then the cart is applied with reloadFlag true, and this is the
        // only path that sets that flag.
        dispatchResult(cb, r.data);
        applyCartWithFlag(r.data, true);
    }

    private void onCartReset(ResultCallback<TransferCart> cb, ApiResp<TransferCart> r) {
        // Here the cart event is posted before the callback, the opposite order from onCartCopied.
        applyCart(r.data);
        dispatchResult(cb, r.data);
    }

    public Disposable updateOrderRemark(long orderId, String remark, ResultCallback<VoidResp> cb) {
        Map<String, Object> paramsMap = paramsProvider.get();
        paramsMap.put("orderId", orderId);
        paramsMap.put("remark", remark);
        return apiProvider.get().updateTransferOrderRemark(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> onRemarkUpdated(cb, orderId, r), new SimpleErrorConsumer(cb));
    }

    private void onRemarkUpdated(ResultCallback<VoidResp> cb, long orderId, ApiVoidResp r) {
        // On success the callback gets VoidResp.DEFAULT and listeners get an order event of type
        // 2.
        dispatchResult(cb, VoidResp.DEFAULT);
        postOrderEvent(2, orderId);
    }

    /**
     * Requires a loaded cart. It changes the passed entity: the cart id is stamped on it, and when
     * getOutWarehouse resolves a warehouse, that id becomes fromWarehouseId; otherwise the entity
     * keeps its own fromWarehouseId.
     */
    public Disposable updateOrderProduct(ProductExtend pe, ResultCallback<UpdateTransferOrderProductResp> cb) {
        pe.transferOrderProductEntity.cartId = cart.cartId;
        Warehouse wd = getOutWarehouse();
        if (wd != null) {
            pe.transferOrderProductEntity.fromWarehouseId = wd.warehouseId;
        }
        return apiProvider.get().updateTransferOrderProduct(pe.transferOrderProductEntity)
                .compose(createFetchFunction())
                .subscribe(r -> onProductUpdated(pe, cb, r), new SimpleErrorConsumer(cb));
    }

    private void onProductUpdated(ProductExtend pe, ResultCallback<UpdateTransferOrderProductResp> cb, ApiResp<UpdateTransferOrderProductResp> r) {
        // The cart from the response replaces the cached one without a TransferCartEvent.
        cart = r.data.transferOrderCartEntity;
        // A request product id of 0 yields event type 1 and any other id type 2. The posted id is
        // the one the server returned, and the callback is called directly rather than through
        // dispatchResult.
        postProductEvent(pe.transferOrderProductEntity.transferOrderProductId == 0 ? 1 : 2,
                r.data.transferOrderProductEntity.transferOrderProductId, r.data.transferOrderProductEntity);
        cb.onResult(r.data);
    }

    private void onOrderObsoleted(ResultCallback<VoidResp> cb, long orderId, ApiVoidResp r) {
        dispatchResult(cb, VoidResp.DEFAULT);
        postOrderEvent(4, orderId);
    }

    /**
     * Sends the given cart, not the cached field, through updateTransferCart first, then flatMaps
     * into adding or updating the order. If the cart update fails, the order call never runs and
     * the error goes to cb.
     */
    public Disposable submitOrder(AddTransferOrderReq addTransferOrderReq, TransferCart cart, boolean isNew, ResultCallback<AddTransferOrderResp> cb) {
        return apiProvider.get().updateTransferCart(cart)
                .flatMap(r -> saveTransferOrder(isNew, addTransferOrderReq, r))
                .compose(createFetchFunction())
                .subscribe(r -> handleAddTransferOrderResp(cb, (ApiResp<AddTransferOrderResp>) r), new SimpleErrorConsumer(cb));
    }

    /**
     * Requires a loaded cart, because its id is the parameter added to the request.
     */
    public Disposable validateCart(ResultCallback<ApiVoidResp> cb) {
        Map<String, Object> paramsMap = paramsProvider.get();
        paramsMap.put("cartId", cart.cartId);
        return apiProvider.get().validateTransferWholeCart(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> handleVoidUpdate(cb, r), new SimpleErrorConsumer(cb));
    }

    /**
     * Starts from a new HashMap rather than paramsProvider, so only the cart product id is sent;
     * the response data goes to cb as it is.
     */
    public Disposable refreshProduct2(long productId, ResultCallback<ProductExtend> cb) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("transferOrderCartProductId", productId);
        return apiProvider.get().refreshProduct(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> onProductRefreshed(cb, r), new SimpleErrorConsumer(cb));
    }

    private void onProductRefreshed(ResultCallback<ProductExtend> cb, ApiResp<ProductExtend> r) {
        dispatchResult(cb, r.data);
    }

    /**
     * Requires a loaded cart; the cart the server returns is applied and announced before cb runs.
     */
    public Disposable resetCart(ResultCallback<TransferCart> cb) {
        Map<String, Object> paramsMap = paramsProvider.get();
        paramsMap.put("cartId", cart.cartId);
        return apiProvider.get().resetTransferCart(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> onCartReset(cb, r), new SimpleErrorConsumer(cb));
    }

    /**
     * Sends both the chosen source warehouse id and the cached cart id, so a cart must be loaded.
     */
    public Disposable checkTransferCart(long fromWarehouseId, ResultCallback<ApiVoidResp> cb) {
        Map<String, Object> paramsMap = paramsProvider.get();
        paramsMap.put("fromWarehouseId", fromWarehouseId);
        paramsMap.put("cartId", cart.cartId);
        return apiProvider.get().checkTransferCart(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> handleVoidResult(cb, r), new SimpleErrorConsumer(cb));
    }

    /**
     * Starts from a new HashMap holding only the cart id and staff id; the returned cart replaces
     * the cached one with notify false.
     */
    public Disposable clearBatchInfo2(ResultCallback<TransferCart> cb) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cartId", cart.cartId);
        paramsMap.put("staffId", staffProvider.get().staffId);
        return apiProvider.get().clearBatchInfo(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> handleCartFetched(cb, r), new SimpleErrorConsumer(cb));
    }

    public Disposable checkOrderEditable(long orderId, ResultCallback<ApiMsgResp> cb) {
        Map<String, Object> paramsMap = paramsProvider.get();
        paramsMap.put("orderId", orderId);
        return apiProvider.get().checkOrderCanEdit(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> handleMsgResult(cb, r), new SimpleErrorConsumer(cb));
    }

    public Disposable confirmOrder(long orderId, ResultCallback<VoidResp> cb) {
        Map<String, Object> paramsMap = paramsProvider.get();
        paramsMap.put("orderId", orderId);
        return apiProvider.get().confirmTransferOrder(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> onOrderConfirmed(cb, orderId, r), new SimpleErrorConsumer(cb));
    }

    /**
     * Needs no cached cart, because only orderId is added to the request.
     */
    public Disposable editOrder(long orderId, ResultCallback<TransferCart> cb) {
        Map<String, Object> paramsMap = paramsProvider.get();
        paramsMap.put("orderId", orderId);
        return apiProvider.get().editTransferOrder(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> onOrderEdited(cb, r), new SimpleErrorConsumer(cb));
    }

    /**
     * Sends the order id together with the cached cart id, so a cart must be loaded; the resulting
     * cart goes to cb before it is applied.
     */
    public Disposable copyOrder(long orderId, ResultCallback<TransferCart> cb) {
        Map<String, Object> paramsMap = paramsProvider.get();
        paramsMap.put("orderId", orderId);
        paramsMap.put("cartId", cart.cartId);
        return apiProvider.get().copyTransferOrder(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> onCartCopied(cb, r), new SimpleErrorConsumer(cb));
    }

    public Disposable deleteOrderProduct(long productId, ResultCallback<TransferCart> cb) {
        // A fresh HashMap carries the cart id, staff id, staff name and product id, so a cart must
        // be loaded.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cartId", cart.cartId);
        paramsMap.put("staffId", staffProvider.get().staffId);
        paramsMap.put("staffIdName", staffProvider.get().staffName);
        paramsMap.put("transferOrderProductId", productId);
        return apiProvider.get().deleteTransferOrderProduct(KpOperatorApiManager.create(paramsMap))
                .compose(createFetchFunction())
                .subscribe(r -> onProductDeleted(productId, cb, r), new SimpleErrorConsumer(cb));
    }

    private void onOrderQueried(ResultCallback<TransferOrder> cb, ApiResp<TransferOrder> r) {
        dispatchResult(cb, r.data);
    }

    private void onOrderConfirmed(ResultCallback<VoidResp> cb, long orderId, ApiVoidResp r) {
        dispatchResult(cb, VoidResp.DEFAULT);
        postOrderEvent(2, orderId);
    }

    /**
     * Posted by postProductEvent; product is null for deletes.
     */
    public static class TransferOrderProductEvent {
        public int eventType;
        public long orderId;
        public TransferOrderProduct product;

        public TransferOrderProductEvent(int eventType, long orderId, TransferOrderProduct product) {
            this.eventType = eventType;
            this.orderId = orderId;
            this.product = product;
        }
    }

    public static class TransferOrderEvent {
        public int eventType;
        public long orderId;

        public TransferOrderEvent(int eventType, long orderId) {
            this.eventType = eventType;
            this.orderId = orderId;
        }
    }

    /**
     * The fields are declared in a different order from the constructor's (cart, reloadFlag,
     * notify). notify is true only for carts applied through applyCart or applyCartWithFlag.
     */
    public static class TransferCartEvent {
        public TransferCart cart;
        public boolean notify;
        public boolean reloadFlag;

        public TransferCartEvent(TransferCart cart, boolean reloadFlag, boolean notify) {
            this.cart = cart;
            this.reloadFlag = reloadFlag;
            this.notify = notify;
        }
    }

    /**
     * Plain mutable holder for one string.
     */
    public static class StringHolder {
        public String text;

        public StringHolder(String text) {
            this.text = text;
        }
    }
}
