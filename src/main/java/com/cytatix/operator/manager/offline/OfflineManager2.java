package com.cytatix.operator.manager.offline;

import android.text.TextUtils;

import app.base.ResultCallback;
import app.model2.NoteRecord;
import app.model2.ShipmentRecord;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExtendEntity;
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
import com.cytatix.operator.remote.model.request.OfflineModifySaleProductPriceReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import io.reactivex.Observable;
import tools.SortComparators;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.math.BigDecimal;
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

    private volatile OfflineShoppingCart cart;

    @Override
    public void onStart() {
        handler.post(this::loadCartWhenCorpReady);
    }

    /** A new cart takes the staff, store, warehouse and visitor of the corp manager, so it waits for it. */
    private void loadCartWhenCorpReady() {
        if (!OfflineManagerRegistry.getInstance().getCorpManager().isReady()) {
            handler.postDelayed(this::loadCartWhenCorpReady, 50L);
            return;
        }
        loadCart();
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
        // a number: the stored order is read back as an Order, whose uuid is a long
        entity.uuid = String.valueOf(DataManager.getInstance().generateId(ModelType.SEQUENCE));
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
        // the quantities by the unit they are sold in, as the cart's sums show them ("3pcs,2bottle")
        java.util.Map<String, Double> byUnit = new java.util.LinkedHashMap<>();
        for (OfflineProductExtend extend : cart.productExtends) {
            if (extend.saleProduct != null) {
                extend.saleProduct.getTotalQty();
                quantity += extend.saleProduct.totalQty;
                for (SaleOrderData.Detail detail : extend.saleProduct.details) {
                    byUnit.merge(detail.unitName == null ? "" : detail.unitName, detail.quantity, Double::sum);
                }
            }
            amount += lineAmount(extend.saleProduct);
        }
        int scale = OfflineManagerRegistry.getInstance().getCorpManager().getQualityPrecision();
        StringBuilder units = new StringBuilder();
        byUnit.forEach((unit, qty) -> units.append(units.length() > 0 ? "," : "")
                .append(BigDecimal.valueOf(DoubleUtils.round(qty, scale)).stripTrailingZeros().toPlainString()).append(unit));
        entity.unitAggregate = units.toString();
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

    /** The cart line with this line id (eid), else the first line of this product, or null. */
    public OfflineProductExtend findProductExtend(String productId) {
        for (OfflineProductExtend extend : getShoppingCart().productExtends) {
            if (TextUtils.equals(extend.eid, productId)) {
                return extend;
            }
        }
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
     * Puts a line into the cart, in place of the line with the same eid; a line without an eid is a
     * new line (the same product may stand in several lines). A line with no quantity left is taken
     * out.
     */
    public Disposable saveCartProduct(OfflineProductExtend extend, ResultCallback<OfflineShoppingCart> callback) {
        return run(() -> {
            synchronized (this) {
                OfflineShoppingCart current = getShoppingCart();
                int index = -1;
                for (int i = 0; i < current.productExtends.size(); i++) {
                    if (!TextUtils.isEmpty(extend.eid) && TextUtils.equals(current.productExtends.get(i).eid, extend.eid)) {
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
                removeProducts(Collections.singletonList(extend.eid));
                return SerializeUtils.copyObject(cart);
            }
        }, callback);
    }

    /** Takes out the lines with these eids. */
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
            if (productIds.contains(iterator.next().eid)) {
                iterator.remove();
            }
        }
        saveCart(new OfflineCartRefreshEvent());
    }

    /** Sets the quantity of every SKU of the lines with these eids. */
    public Disposable updateOfflineQuantity(List codes, double quantity, ResultCallback<VoidResp> callback) {
        return run(() -> {
            synchronized (this) {
                for (OfflineProductExtend extend : getShoppingCart().productExtends) {
                    if (codes.contains(extend.eid) && extend.saleProduct != null) {
                        for (SaleOrderData.Detail detail : extend.saleProduct.details) {
                            detail.quantity = quantity;
                        }
                    }
                }
                saveCart(new OfflineCartRefreshEvent());
                return VoidResp.DEFAULT;
            }
        }, callback);
    }

    /**
     * Sets the price of every SKU of the lines with the request's eids: type 1 a fixed price, type
     * 2 a share (percent) of the price the line's price unit has under the request's price type.
     */
    public Disposable updateOfflinePrice(OfflineModifySaleProductPriceReq req, ResultCallback<VoidResp> callback) {
        return run(() -> {
            synchronized (this) {
                int scale = OfflineManagerRegistry.getInstance().getCorpManager().getPricePrecision();
                for (OfflineProductExtend extend : getShoppingCart().productExtends) {
                    if (!req.ids.contains(extend.eid) || extend.saleProduct == null) {
                        continue;
                    }
                    for (SaleOrderData.Detail detail : extend.saleProduct.details) {
                        if (req.type == 1) {
                            detail.selectPrice = req.price;
                        } else {
                            Product.Unit.Price price = priceOf(extend.product, detail.priceUnitIndex, req.priceTypeId);
                            double base = price == null ? 0 : price.price;
                            detail.selectPrice = DoubleUtils.round(base * req.percent, scale);
                            detail.price = base;
                            detail.priceTypeId = req.priceTypeId;
                            detail.priceName = req.priceName;
                        }
                    }
                }
                saveCart(new OfflineCartRefreshEvent());
                return VoidResp.DEFAULT;
            }
        }, callback);
    }

    private static Product.Unit.Price priceOf(Product product, int unitIndex, long priceTypeId) {
        if (product == null || product.unitList == null || product.unitList.isEmpty()) {
            return null;
        }
        Product.Unit unit = unitIndex < product.unitList.size() ? product.unitList.get(unitIndex) : product.unitList.get(0);
        for (Product.Unit.Price price : unit.priceList) {
            if (price.priceTypeId == priceTypeId) {
                return price;
            }
        }
        return null;
    }

    /**
     * Puts the products of req.ids into the cart, one new line each, in the product's default unit:
     * quantity req.quantity; price req.price (priceType 2) or req.percent of the unit's price under
     * req.priceTypeId (priceType 1).
     */
    public Disposable addOfflineOrder(BatchOrderReq req, ResultCallback<VoidResp> callback) {
        return run(() -> {
            OfflineProductManager productManager = OfflineManagerRegistry.getInstance().getTaskManager();
            int scale = OfflineManagerRegistry.getInstance().getCorpManager().getPricePrecision();
            synchronized (this) {
                for (Long id : req.ids) {
                    Product product = productManager.getProductById(id, true);
                    if (product == null || product.unitList == null || product.unitList.isEmpty()) {
                        continue;
                    }
                    int unitIndex = product.productDefaultUnitIndex < product.unitList.size() ? product.productDefaultUnitIndex : 0;
                    Product.Unit unit = product.unitList.get(unitIndex);
                    Product.Unit.Price price = priceOf(product, unitIndex, req.priceTypeId);
                    SaleOrderData saleProduct = DataManager.getInstance().newSaleOrderData();
                    saleProduct.productId = product.productId;
                    SaleOrderData.Detail detail = new SaleOrderData.Detail();
                    if (!product.productSkuModels.isEmpty()) {
                        detail.skuId = product.productSkuModels.get(0).skuId;
                    }
                    detail.quantity = req.quantity;
                    detail.unitIndex = unitIndex;
                    detail.unitName = unit.unitName;
                    detail.unitRatio = unit.unitRatio;
                    detail.priceUnitIndex = unitIndex;
                    detail.priceUnitName = unit.unitName;
                    detail.priceUnitRatio = unit.unitRatio;
                    if (price != null) {
                        detail.price = price.price;
                        detail.priceName = price.name;
                        detail.priceTypeId = price.priceTypeId;
                    }
                    detail.selectPrice = req.priceType == 2 ? req.price
                            : DoubleUtils.round(detail.price * req.percent, scale);
                    saleProduct.details.add(detail);
                    OfflineProductExtend extend = new OfflineProductExtend();
                    extend.eid = UUID.randomUUID().toString();
                    extend.product = product;
                    extend.saleProduct = saleProduct;
                    getShoppingCart().productExtends.add(0, extend);
                }
                saveCart(new OfflineCartRefreshEvent());
                return VoidResp.DEFAULT;
            }
        }, callback);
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
        } else if ("selectPrice".equals(key)) {
            comparator = Comparator.comparingDouble(e -> e.saleProduct == null || e.saleProduct.details.isEmpty()
                    ? 0 : e.saleProduct.details.get(0).selectPrice);
        } else if ("discountRatio".equals(key)) {
            comparator = Comparator.comparingDouble(e -> e.saleProduct == null ? 0 : e.saleProduct.discountRatio);
        } else if (!TextUtils.isEmpty(key)) {
            // a product field such as productNo or productAttr1
            Comparator<Product> byProduct = SortComparators.create(key, 1, 0);
            comparator = (a, b) -> a.product == null || b.product == null ? 0 : byProduct.compare(a.product, b.product);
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

    /** The debt tag of an order, which its row reads: set while less is received than is receivable. */
    private static void markDebt(OfflineSaleEntity entity) {
        entity.orderTag = entity.receivable - entity.received > 0.0001
                ? entity.orderTag | Order.OrderTag.ORDER_DEBT : entity.orderTag & ~Order.OrderTag.ORDER_DEBT;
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
                if (finance != null) {
                    if (saleEntity.orderExtendEntity == null) {
                        saleEntity.orderExtendEntity = new OrderExtendEntity();
                    }
                    saleEntity.orderExtendEntity.otherReceivable = finance.otherReceivable;
                }
                if (finance != null && finance.amount != 0) {
                    flows.add(receiptOf(saleEntity, finance, finance.payTime == 0 ? System.currentTimeMillis() : finance.payTime));
                    saleEntity.received += finance.amount;
                    if (finance.payTypeId != 0) {
                        saleEntity.payTypeId = finance.payTypeId;
                        saleEntity.payTypeName = finance.payTypeName;
                    }
                }
                markDebt(saleEntity);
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
                markDebt(entity);
                entity.modifyTime = System.currentTimeMillis();
                collection.update(RealmOrderCollection.createBuilder().saleEntity(entity).build());
                realm.commitTransaction();
            }
            postEvent(new ShoppingCartChangedEvent());
            return VoidResp.DEFAULT;
        }, callback);
    }

    /** Loads a stored order into the cart to edit it; saving the cart then replaces the order. */
    public Disposable editOrder(long orderId, ResultCallback<VoidResp> callback) {
        return orderToCart(orderId, false, false, callback);
    }

    /** Loads a copy of a stored order into the cart, as a new order for the same customer. */
    public Disposable copyOrder(long orderId, ResultCallback<VoidResp> callback) {
        return orderToCart(orderId, true, false, callback);
    }

    /** Loads a return of a stored order into the cart: a new order with the quantities negated. */
    public Disposable returnOrder(long orderId, ResultCallback<VoidResp> callback) {
        return orderToCart(orderId, true, true, callback);
    }

    private Disposable orderToCart(long orderId, boolean asNew, boolean asReturn, ResultCallback<VoidResp> callback) {
        return run(() -> {
            OfflineSaleEntity stored;
            List<OfflineProductExtend> products;
            try (Realm realm = openRealm()) {
                RealmOrderCollection collection = new RealmOrderCollection(orderId, realm);
                if (collection.order == null) {
                    throw new OfflineException(2, "");
                }
                stored = collection.getSaleEntity();
                products = collection.getProducts();
            }
            synchronized (this) {
                OfflineShoppingCart newCart = asNew ? newCart() : new OfflineShoppingCart();
                if (asNew) {
                    copyCustomer(stored, newCart.offlineSaleEntity);
                    if (asReturn) {
                        newCart.offlineSaleEntity.orderTag |= Order.OrderTag.ORDER_RETURN;
                    }
                } else {
                    newCart.offlineSaleEntity = stored;
                }
                for (OfflineProductExtend extend : products) {
                    if (asNew || TextUtils.isEmpty(extend.eid)) {
                        extend.eid = UUID.randomUUID().toString();
                    }
                    if (asNew && extend.saleProduct != null) {
                        extend.saleProduct.orderId = 0;
                        extend.saleProduct.saleProductId = 0;
                        for (SaleOrderData.Detail detail : extend.saleProduct.details) {
                            detail.saleDetailId = 0;
                            detail.saleProductId = 0;
                            if (asReturn) {
                                detail.quantity = -detail.quantity;
                                detail.auxiliaryQuantity = -detail.auxiliaryQuantity;
                            }
                        }
                    }
                    newCart.productExtends.add(extend);
                }
                cart = newCart;
                saveCart(new OfflineCartUpdateEvent());
            }
            return VoidResp.DEFAULT;
        }, callback);
    }

    private static void copyCustomer(OfflineSaleEntity from, OfflineSaleEntity to) {
        to.customerId = from.customerId;
        to.customerName = from.customerName;
        to.customerPhone = from.customerPhone;
        to.customerEmail = from.customerEmail;
        to.customerCompany = from.customerCompany;
        to.customerStatus = from.customerStatus;
        to.customerTagId = from.customerTagId;
        to.customerDefaultPriceIndex = from.customerDefaultPriceIndex;
        to.customerCountry = from.customerCountry;
        to.customerCountryId = from.customerCountryId;
        to.customerProvince = from.customerProvince;
        to.customerProvinceId = from.customerProvinceId;
        to.customerCity = from.customerCity;
        to.customerCityId = from.customerCityId;
        to.customerDistrict = from.customerDistrict;
        to.customerDistrictId = from.customerDistrictId;
        to.customerAddress = from.customerAddress;
        to.selectCustomer = from.selectCustomer;
    }

    /** Replaces an order's delivery address by a free-text one. */
    public Disposable updateAddress(long orderId, String address, ResultCallback<VoidResp> callback) {
        return changeOrder(orderId, (collection, entity) -> {
            entity.customerCountry = "";
            entity.customerProvince = "";
            entity.customerCity = "";
            entity.customerDistrict = "";
            entity.customerAddress = address;
        }, callback);
    }

    public Disposable updateRemark(long orderId, String remark, ResultCallback<VoidResp> callback) {
        return changeOrder(orderId, (collection, entity) -> entity.remark = remark, callback);
    }

    /**
     * Records a receipt on an order, taken in the given store: the amount received goes up, a
     * whole-order discount lowers what is receivable, and the flow is kept with the order.
     */
    public Disposable submitOrderFinance(long storeId, String storeName, long orderId,
                                         OrderFinanceReq financeReq, ResultCallback callback) {
        return changeOrder(orderId, (collection, entity) -> {
            List<FinanceFlow> flows = collection.getFinanceFlows();
            if (flows == null) {
                flows = new ArrayList<>();
            }
            FinanceFlow flow = receiptOf(entity, financeReq, financeReq.payTime == 0 ? System.currentTimeMillis() : financeReq.payTime);
            flow.storeId = storeId;
            flow.storeName = storeName;
            flows.add(flow);
            entity.received += financeReq.amount;
            if (financeReq.discountAmount != null) {
                entity.discountAmount += financeReq.discountAmount;
                entity.receivable -= financeReq.discountAmount;
            }
            collection.update(RealmOrderCollection.createBuilder().financeFlows(flows).build());
        }, callback);
    }

    /**
     * Pays money back on an order: what was received (and what is receivable) falls by the amount,
     * and the refund is kept with the order's flows.
     */
    public Disposable refundSaleOrder(OrderRefundReq req, ResultCallback<VoidResp> callback) {
        OrderFinanceReq finance = req.financeFlow;
        return changeOrder(req.orderId, (collection, entity) -> {
            if (finance.amount <= 0 || finance.amount > entity.received + 0.0001) {
                throw new IllegalStateException(getString(R.string.refund_failure));
            }
            List<FinanceFlow> flows = collection.getFinanceFlows();
            if (flows == null) {
                flows = new ArrayList<>();
            }
            FinanceFlow flow = receiptOf(entity, finance, System.currentTimeMillis());
            flow.flowType = FinanceFlow.BizType.CUSTOMER_REFUND;
            flow.storeId = req.storeId;
            flow.storeName = req.storeName;
            flows.add(flow);
            entity.received -= finance.amount;
            entity.receivable -= finance.amount;
            entity.payStatus = req.refundType == 10 ? Order.PayStatus.ORDER_REFUNDED : Order.PayStatus.ORDER_REFUNDED_PART;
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
