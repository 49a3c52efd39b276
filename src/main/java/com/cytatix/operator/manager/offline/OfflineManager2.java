package com.cytatix.operator.manager.offline;

import android.text.TextUtils;

import app.base.ResultCallback;
import app.model2.NoteRecord;
import app.model2.ShipmentRecord;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.RealmOrderCollection;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.manager.offline.error.OfflineException;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.OfflineRespExt;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 离线开单: the sales cart of the offline mode and the orders taken while offline. The cart is kept
 * in memory and in the local cache under "local.offline.cart"; an order is kept in the realm as an
 * order row and its sale row (RealmOrderCollection) until OfflineOrderUploader sends it. Every call
 * with a callback runs on this manager's thread and answers on the main thread.
 */
public class OfflineManager2 extends BaseOfflineManager {

    /** The cart's customer, price or sort changed. */
    public static class OfflineCartUpdateEvent {
    }

    /** The products in the cart changed. */
    public static class OfflineCartRefreshEvent {
    }

    /** The stored orders changed. */
    public static class ShoppingCartChangedEvent {
    }

    private static final String CART_KEY = "local.offline.cart";

    /** orderStatus bits of an order: draft and void. */
    private static final long STATUS_DRAFT = 1L;
    private static final long STATUS_VOID = 8L;

    private OfflineShoppingCart cart;

    @Override
    public void onStart() {
        handler.post(this::loadCart);
    }

    @Override
    public boolean isReady() {
        return cart != null;
    }

    private synchronized void loadCart() {
        OfflineShoppingCart stored = (OfflineShoppingCart) DataManager.getInstance()
                .getObjectWithFlag(CART_KEY, OfflineShoppingCart.class, false);
        cart = stored != null && stored.offlineSaleEntity != null ? stored : newCart();
    }

    /** An empty draft for the signed-in staff, in the enabled store and warehouse, sold to the visitor. */
    private OfflineShoppingCart newCart() {
        OfflineCorpManager corpManager = OfflineManagerRegistry.getInstance().getCorpManager();
        OfflineShoppingCart newCart = new OfflineShoppingCart();
        OfflineSaleEntity entity = new OfflineSaleEntity();
        entity.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        entity.accountId = UserSession.getInstance().getSessionExt().getAccountId();
        entity.uuid = UUID.randomUUID().toString();
        entity.createTime = System.currentTimeMillis();
        entity.modifyTime = entity.createTime;
        entity.orderStatus = STATUS_DRAFT;
        Staff staff = corpManager.getStaff();
        if (staff != null) {
            entity.creatorId = staff.staffId;
            entity.creatorName = staff.staffName;
            entity.followId = staff.staffId;
            entity.followName = staff.staffName;
        }
        Store store = corpManager.getEnabledStore();
        if (store != null) {
            entity.storeId = store.storeId == null ? 0 : store.storeId;
            entity.storeName = store.storeName;
        }
        Warehouse warehouse = corpManager.getEnabledWarehouse();
        if (warehouse != null) {
            entity.warehouseId = warehouse.warehouseId;
            entity.warehouseName = warehouse.warehouseName;
        }
        newCart.offlineSaleEntity = entity;
        applyCustomer(entity, corpManager.getVisitor());
        return newCart;
    }

    private static void applyCustomer(OfflineSaleEntity entity, Customer customer) {
        if (customer == null || customer.customerEntity == null) {
            return;
        }
        Customer.CustomerInfo info = customer.customerEntity;
        entity.customerId = info.customerId;
        entity.customerName = info.customerName;
        entity.customerPhone = info.customerPhone;
        entity.customerEmail = info.customerEmail;
        entity.customerCompany = info.companyName;
        entity.customerStatus = info.customerStatus;
        entity.customerTagId = info.customerTagId;
        entity.customerDefaultPriceIndex = (int) info.defaultPriceTpye;
        Customer.Address address = customer.addressEntity;
        if (address != null) {
            entity.customerCountry = address.country;
            entity.customerCountryId = address.countryId;
            entity.customerProvince = address.province;
            entity.customerProvinceId = address.provinceId;
            entity.customerCity = address.city;
            entity.customerCityId = address.cityId;
            entity.customerDistrict = address.district;
            entity.customerDistrictId = address.districtId;
            entity.customerAddress = address.address;
        }
        entity.selectCustomer = 1;
    }

    /** The amount of one cart line: each SKU's entered price times its quantity counted in price units. */
    private static double lineAmount(SaleOrderData saleProduct) {
        double amount = 0;
        if (saleProduct == null || saleProduct.details == null) {
            return 0;
        }
        for (SaleOrderData.Detail detail : saleProduct.details) {
            double unitRatio = detail.unitRatio == 0 ? 1 : detail.unitRatio;
            double priceUnitRatio = detail.priceUnitRatio == 0 ? unitRatio : detail.priceUnitRatio;
            amount += detail.selectPrice * detail.quantity * unitRatio / priceUnitRatio;
        }
        return amount;
    }

    /** Recounts the cart's totals, stores it and tells the screens. */
    private void saveCart(Object event) {
        OfflineSaleEntity entity = cart.offlineSaleEntity;
        double amount = 0;
        double quantity = 0;
        for (OfflineProductExtend extend : cart.productExtends) {
            if (extend.saleProduct != null) {
                extend.saleProduct.getTotalQty();
                quantity += extend.saleProduct.totalQty;
            }
            amount += lineAmount(extend.saleProduct);
        }
        entity.productCount = cart.productExtends.size();
        entity.quantity = quantity;
        entity.amount = amount;
        entity.receivable = amount;
        entity.modifyTime = System.currentTimeMillis();
        DataManager.getInstance().putObjectWithFlag(CART_KEY, cart, false);
        if (event != null) {
            postEvent(event);
        }
    }

    private static String productIdOf(OfflineProductExtend extend) {
        if (extend.product != null) {
            return String.valueOf(extend.product.productId);
        }
        return extend.saleProduct != null ? String.valueOf(extend.saleProduct.productId) : null;
    }

    private <T> Disposable run(java.util.concurrent.Callable<T> work, ResultCallback<T> callback) {
        return Observable.fromCallable(work)
                .compose(getSchedulerTransformer())
                .subscribe(callback::onResult, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    // ---------------------------------------------------------------- the cart

    /** The cart itself; callers read it and don't change it. */
    public synchronized OfflineShoppingCart getShoppingCart() {
        if (cart == null) {
            loadCart();
        }
        return cart;
    }

    public Disposable getShoppingCart(ResultCallback<OfflineShoppingCart> callback) {
        return run(() -> SerializeUtils.copyObject(getShoppingCart()), callback);
    }

    /** The cart line of a product, or null when the product is not in the cart. */
    public OfflineProductExtend findProductExtend(String productId) {
        for (OfflineProductExtend extend : getShoppingCart().productExtends) {
            if (TextUtils.equals(productIdOf(extend), productId)) {
                return extend;
            }
        }
        return null;
    }

    /** The sold quantities and prices of a product in the cart, or null. */
    public SaleOrderData findSaleProduct(String productId) {
        OfflineProductExtend extend = findProductExtend(productId);
        return extend == null ? null : extend.saleProduct;
    }

    /**
     * Puts a product's line into the cart, in place of the line the product had; a line with no
     * quantity left is taken out.
     */
    public Disposable saveCartProduct(OfflineProductExtend extend, ResultCallback<OfflineShoppingCart> callback) {
        return run(() -> {
            synchronized (this) {
                OfflineShoppingCart current = getShoppingCart();
                String productId = productIdOf(extend);
                int index = -1;
                for (int i = 0; i < current.productExtends.size(); i++) {
                    if (TextUtils.equals(productIdOf(current.productExtends.get(i)), productId)) {
                        index = i;
                        break;
                    }
                }
                boolean empty = extend.saleProduct == null || extend.saleProduct.details == null
                        || extend.saleProduct.details.isEmpty();
                if (empty) {
                    if (index >= 0) {
                        current.productExtends.remove(index);
                    }
                } else {
                    if (TextUtils.isEmpty(extend.eid)) {
                        extend.eid = UUID.randomUUID().toString();
                    }
                    if (index >= 0) {
                        current.productExtends.set(index, extend);
                    } else {
                        current.productExtends.add(0, extend);
                    }
                }
                saveCart(new OfflineCartRefreshEvent());
                return SerializeUtils.copyObject(current);
            }
        }, callback);
    }

    public Disposable deleteProduct(OfflineProductExtend extend, ResultCallback<OfflineShoppingCart> callback) {
        return run(() -> {
            synchronized (this) {
                removeProducts(Collections.singletonList(productIdOf(extend)));
                return SerializeUtils.copyObject(cart);
            }
        }, callback);
    }

    public Disposable deleteCartProducts(List<String> productIds, ResultCallback<VoidResp> callback) {
        return run(() -> {
            synchronized (this) {
                removeProducts(productIds);
                return VoidResp.DEFAULT;
            }
        }, callback);
    }

    private void removeProducts(List<String> productIds) {
        Iterator<OfflineProductExtend> iterator = getShoppingCart().productExtends.iterator();
        while (iterator.hasNext()) {
            if (productIds.contains(productIdOf(iterator.next()))) {
                iterator.remove();
            }
        }
        saveCart(new OfflineCartRefreshEvent());
    }

    /** The cart's lines whose product matches the text (name, number or barcode) and lies in the category (0: any). */
    public Disposable loadProducts(String searchText, long categoryId, ResultCallback<List<OfflineProductExtend>> callback) {
        return run(() -> {
            List<OfflineProductExtend> result = new ArrayList<>();
            for (OfflineProductExtend extend : getShoppingCart().productExtends) {
                Product product = extend.product;
                if (categoryId != 0 && (product == null || product.categoryList == null
                        || product.categoryList.stream().noneMatch(c -> c != null && c.categoryId == categoryId))) {
                    continue;
                }
                if (!TextUtils.isEmpty(searchText) && (product == null || !matches(product, searchText))) {
                    continue;
                }
                result.add(extend);
            }
            sortLines(result);
            return result;
        }, callback);
    }

    private static boolean matches(Product product, String text) {
        return (product.productName != null && product.productName.contains(text))
                || (product.productNo != null && product.productNo.contains(text))
                || (product.unitList != null && product.unitList.stream()
                .anyMatch(unit -> unit.barcodeList != null && unit.barcodeList.stream()
                        .anyMatch(barcode -> barcode != null && barcode.barcodeValue != null && barcode.barcodeValue.contains(text))));
    }

    /** Orders the lines by the cart's sort key: "" or null keeps the order in which they were added. */
    private void sortLines(List<OfflineProductExtend> lines) {
        OfflineSaleEntity entity = getShoppingCart().offlineSaleEntity;
        String key = entity.sortKey;
        Comparator<OfflineProductExtend> comparator;
        if ("totalQty".equals(key)) {
            comparator = Comparator.comparingDouble(e -> e.saleProduct == null ? 0 : e.saleProduct.totalQty);
        } else if ("productName".equals(key)) {
            comparator = Comparator.comparing(e -> e.product == null || e.product.productName == null ? "" : e.product.productName);
        } else if ("totalAuxQty".equals(key)) {
            comparator = Comparator.comparingDouble(e -> e.saleProduct == null ? 0 : e.saleProduct.totalAuxQty);
        } else {
            return;
        }
        lines.sort(entity.sortDirection == 1 ? comparator : comparator.reversed());
    }

    public void updateSort(String sortKey, int sortDirection) {
        synchronized (this) {
            OfflineSaleEntity entity = getShoppingCart().offlineSaleEntity;
            entity.sortKey = sortKey;
            entity.sortDirection = sortDirection;
            saveCart(new OfflineCartUpdateEvent());
        }
    }

    public void setCustomer(Customer customer) {
        synchronized (this) {
            applyCustomer(getShoppingCart().offlineSaleEntity, customer);
            saveCart(new OfflineCartUpdateEvent());
        }
    }

    /** The cart may go to checkout once it holds a product. */
    public Disposable checkout(ResultCallback<VoidResp> callback) {
        return run(() -> {
            if (getShoppingCart().productExtends.isEmpty()) {
                throw createException(1, R.string.choose_product);
            }
            return VoidResp.DEFAULT;
        }, callback);
    }

    /** Drops the cart (and the editing of an order in it) for an empty one. */
    public Disposable clearShoppingCart(ResultCallback<OfflineShoppingCart> callback) {
        return run(() -> {
            synchronized (this) {
                cart = newCart();
                saveCart(new OfflineCartUpdateEvent());
                return SerializeUtils.copyObject(cart);
            }
        }, callback);
    }

    public Disposable cancelOrder(ResultCallback<OfflineShoppingCart> callback) {
        return clearShoppingCart(callback);
    }

    // ---------------------------------------------------------------- orders

    private static String newOrderNum() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    private static FinanceFlow receiptOf(OfflineSaleEntity entity, OrderFinanceReq req, long payTime) {
        FinanceFlow flow = new FinanceFlow();
        flow.financeId = String.valueOf(DataManager.getInstance().generateId(ModelType.FINANCE));
        flow.corpId = entity.corpId;
        flow.orderId = entity.orderId;
        flow.orderNum = entity.orderNum;
        flow.customerId = entity.customerId;
        flow.customerName = entity.customerName;
        flow.storeId = entity.storeId;
        flow.storeName = entity.storeName;
        flow.payTypeId = req.payTypeId;
        flow.payTypeName = req.payTypeName;
        flow.amount = req.amount;
        flow.remark = req.remark;
        flow.payTime = payTime;
        flow.createTime = System.currentTimeMillis();
        flow.modifyTime = flow.createTime;
        return flow;
    }

    /**
     * Stores the cart as an order: a new one when saleEntity has no order id yet, else in place of
     * the order being edited. The receipt in orderReq is recorded with it; the cart is emptied.
     */
    private long storeOrder(OfflineSaleEntity saleEntity, AddSaleOrderReq orderReq) {
        synchronized (this) {
            OfflineShoppingCart current = getShoppingCart();
            boolean isNew = saleEntity.orderId == 0;
            if (isNew) {
                saleEntity.orderId = DataManager.getInstance().generateId(ModelType.SEQUENCE);
                saleEntity.createTime = System.currentTimeMillis();
            }
            if (TextUtils.isEmpty(saleEntity.orderNum) && (saleEntity.orderStatus & STATUS_DRAFT) == 0) {
                saleEntity.orderNum = newOrderNum();
            }
            saleEntity.modifyTime = System.currentTimeMillis();
            saleEntity.productCount = current.productExtends.size();
            List<FinanceFlow> flows = new ArrayList<>();
            try (Realm realm = openRealm()) {
                RealmOrderCollection collection;
                if (isNew) {
                    NoteRecord order = new NoteRecord();
                    order.setId(saleEntity.orderId);
                    ShipmentRecord saleOrder = new ShipmentRecord();
                    saleOrder.setId(saleEntity.orderId);
                    collection = new RealmOrderCollection(order, saleOrder, realm);
                } else {
                    collection = new RealmOrderCollection(saleEntity.orderId, realm);
                    flows.addAll(collection.getFinanceFlows());
                }
                OrderFinanceReq finance = orderReq.financeFlow;
                if (finance != null && finance.amount != 0) {
                    flows.add(receiptOf(saleEntity, finance, finance.payTime == 0 ? System.currentTimeMillis() : finance.payTime));
                    saleEntity.received += finance.amount;
                    if (finance.payTypeId != 0) {
                        saleEntity.payTypeId = finance.payTypeId;
                        saleEntity.payTypeName = finance.payTypeName;
                    }
                }
                realm.beginTransaction();
                collection.update(RealmOrderCollection.createBuilder()
                        .saleEntity(saleEntity)
                        .products(new ArrayList<>(current.productExtends))
                        .financeFlows(flows)
                        .operations(isNew ? new ArrayList<>() : collection.getOperations())
                        .orderNo(saleEntity.orderNum)
                        .warehouseId(orderReq.warehouseId)
                        .deliveryMode(orderReq.deliveryMode)
                        .build());
                if (isNew) {
                    collection.copyToRealmOrUpdate();
                }
                realm.commitTransaction();
            }
            cart = newCart();
            saveCart(new OfflineCartUpdateEvent());
            postEvent(new ShoppingCartChangedEvent());
            return saleEntity.orderId;
        }
    }

    public Disposable saveSaleOrder(OfflineSaleEntity saleEntity, AddSaleOrderReq orderReq, ResultCallback<Long> callback) {
        return run(() -> storeOrder(saleEntity, orderReq), callback);
    }

    public Disposable saveSaleOrderAndPay(OfflineSaleEntity saleEntity, AddSaleOrderReq orderReq, ResultCallback<Long> callback) {
        return run(() -> storeOrder(saleEntity, orderReq), callback);
    }

    /** An order as stored, for showing or printing. */
    public Disposable loadOrder(long orderId, ResultCallback<OfflineOrder> callback) {
        return run(() -> {
            try (Realm realm = openRealm()) {
                RealmOrderCollection collection = new RealmOrderCollection(orderId, realm);
                if (collection.order == null) {
                    throw new OfflineException(2, "");
                }
                return collection.getOfflineOrder();
            }
        }, callback);
    }

    /** The money flows kept with one offline order (its receipts and refunds). */
    public Disposable fetchOfflineOrderFinanceList(long orderId, ResultCallback<List> callback) {
        return run(() -> {
            try (Realm realm = openRealm()) {
                RealmOrderCollection collection = new RealmOrderCollection(orderId, realm);
                if (collection.order == null) {
                    throw new OfflineException(2, "");
                }
                return (List) collection.getOfflineOrder().financeFlows;
            }
        }, callback);
    }

    /** The operation records kept with one offline order. */
    public Disposable fetchOfflineOperationRecords(long orderId, ResultCallback<List> callback) {
        return run(() -> {
            try (Realm realm = openRealm()) {
                RealmOrderCollection collection = new RealmOrderCollection(orderId, realm);
                if (collection.order == null) {
                    throw new OfflineException(2, "");
                }
                return (List) collection.getOfflineOrder().operations;
            }
        }, callback);
    }

    private interface OrderChange {
        void apply(RealmOrderCollection collection, OfflineSaleEntity entity);
    }

    /** Changes a stored order's sale entity in one transaction and tells the order lists. */
    private Disposable changeOrder(long orderId, OrderChange change, ResultCallback<VoidResp> callback) {
        return run(() -> {
            try (Realm realm = openRealm()) {
                RealmOrderCollection collection = new RealmOrderCollection(orderId, realm);
                if (collection.order == null) {
                    throw new OfflineException(2, "");
                }
                OfflineSaleEntity entity = collection.getSaleEntity();
                realm.beginTransaction();
                change.apply(collection, entity);
                entity.modifyTime = System.currentTimeMillis();
                collection.update(RealmOrderCollection.createBuilder().saleEntity(entity).build());
                realm.commitTransaction();
            }
            postEvent(new ShoppingCartChangedEvent());
            return VoidResp.DEFAULT;
        }, callback);
    }

    /** Voids an order. */
    public Disposable cancelOrder(long orderId, ResultCallback<VoidResp> callback) {
        return changeOrder(orderId, (collection, entity) -> entity.orderStatus |= STATUS_VOID, callback);
    }

    /** Takes back the voiding of an order. */
    public Disposable restoreOrder(long orderId, ResultCallback<VoidResp> callback) {
        return changeOrder(orderId, (collection, entity) -> entity.orderStatus &= ~STATUS_VOID, callback);
    }

    /** Marks an order's goods as delivered. */
    public Disposable completeOrder(long orderId, ResultCallback<VoidResp> callback) {
        return changeOrder(orderId, (collection, entity) -> {
            entity.deliveryStatus = Order.DeliveryStatus.DELIVERY_SENT;
            entity.completeStatusTime = System.currentTimeMillis();
        }, callback);
    }

    public Disposable updateRemark(long orderId, String remark, ResultCallback<VoidResp> callback) {
        return changeOrder(orderId, (collection, entity) -> entity.remark = remark, callback);
    }

    /** Records a receipt on an order: the amount received goes up and the flow is kept with it. */
    public Disposable submitOrderFinance(long orderId, String singleReceiptMoney, long currentTime,
                                         OrderFinanceReq financeReq, ResultCallback callback) {
        return changeOrder(orderId, (collection, entity) -> {
            List<FinanceFlow> flows = collection.getFinanceFlows();
            if (flows == null) {
                flows = new ArrayList<>();
            }
            flows.add(receiptOf(entity, financeReq, currentTime));
            entity.received += financeReq.amount;
            collection.update(RealmOrderCollection.createBuilder().financeFlows(flows).build());
        }, callback);
    }

    /** Marks whether an order has been printed (its print count). */
    public void updatePrintStatus(long orderId, boolean printed) {
        handler.post(() -> {
            try (Realm realm = openRealm()) {
                RealmOrderCollection collection = new RealmOrderCollection(orderId, realm);
                if (collection.order == null) {
                    return;
                }
                OfflineSaleEntity entity = collection.getSaleEntity();
                entity.printCount = printed ? entity.printCount + 1 : 0;
                collection.update(RealmOrderCollection.createBuilder().saleEntity(entity).build());
            }
        });
    }

    public Disposable deleteOrder(long orderId, ResultCallback<VoidResp> callback) {
        return run(() -> {
            try (Realm realm = openRealm()) {
                RealmOrderCollection collection = new RealmOrderCollection(orderId, realm);
                if (collection.order != null) {
                    collection.delete();
                }
            }
            postEvent(new ShoppingCartChangedEvent());
            return VoidResp.DEFAULT;
        }, callback);
    }

    /**
     * The stored orders of one list tab, newest first, with their totals. type 0: confirmed,
     * 1: drafts, 2: owing money, 3: waiting for delivery, 4: with returns, 5: delivered. key
     * matches the order number, customer name or phone, or the remark.
     */
    public Disposable loadOrders(int type, String key,
                                 ResultCallback<OfflineRespExt<List<Order>, OfflineOrderExtent>> callback) {
        return run(() -> {
            List<Order> orders = new ArrayList<>();
            try (Realm realm = openRealm()) {
                RealmResults<NoteRecord> records = realm.where(NoteRecord.class).findAll();
                for (NoteRecord record : records) {
                    Order order = new RealmOrderCollection(record.getId(), realm).getOrder();
                    if (order != null && inTab(order, type) && matches(order, key)) {
                        orders.add(order);
                    }
                }
            }
            orders.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            OfflineOrderExtent extent = new OfflineOrderExtent();
            for (Order order : orders) {
                extent.orderCount++;
                extent.quantity += order.quantity;
                extent.receivable += order.receivable;
                extent.debt += order.receivable - order.received;
            }
            OfflineRespExt<List<Order>, OfflineOrderExtent> resp = new OfflineRespExt<>();
            resp.data = orders;
            resp.extent = extent;
            return resp;
        }, callback);
    }

    private static boolean inTab(Order order, int type) {
        boolean draft = (order.orderStatus & STATUS_DRAFT) != 0;
        boolean isVoid = (order.orderStatus & STATUS_VOID) != 0;
        switch (type) {
            case 0:
                return !draft;
            case 1:
                return draft && !isVoid;
            case 2:
                return !draft && !isVoid && order.received < order.receivable;
            case 3:
                return !draft && !isVoid && order.deliveryStatus == Order.DeliveryStatus.DELIVERY_WAIT;
            case 4:
                return !draft && (order.orderTag & Order.OrderTag.ORDER_RETURN) != 0;
            case 5:
                return !draft && !isVoid && order.deliveryStatus == Order.DeliveryStatus.DELIVERY_SENT;
            default:
                return true;
        }
    }

    private static boolean matches(Order order, String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        return (order.orderNum != null && order.orderNum.contains(key))
                || (order.customerName != null && order.customerName.contains(key))
                || (order.customerPhone != null && order.customerPhone.contains(key))
                || (order.remark != null && order.remark.contains(key));
    }
}
