/*
 * Wraps one order stored as two Realm records that share an id, a NoteRecord and a ShipmentRecord,
 * and moves order data between them and typed objects. Lists and entities are stored as JSON
 * strings in ShipmentRecord columns such as trackingCode and origin, so each getter below must
 * read the same column that update writes. Data is built by Builder and carries only the fields to
 * change; null fields are left untouched. Each write method joins a transaction already open on
 * the realm, or else opens and commits its own.
 */
package com.cytatix.operator.pojo;

import app.model2.NoteRecord;
import app.model2.ShipmentRecord;

import io.realm.Realm;

import java.util.List;

import json.JsonConverter;

/**
 * Desc: 订单所有表的集合，相当于一个订单行
 */
public class RealmOrderCollection {
    public NoteRecord order;
    public ShipmentRecord saleOrder;
    public Realm realm;

    public RealmOrderCollection(NoteRecord order, ShipmentRecord saleOrder, Realm r) {
        this.order = order;
        this.saleOrder = saleOrder;
        this.realm = r;
    }

    /**
     * Both lookups use findFirst on the id field, so either record is null when no row has that
     * id.
     */
    public RealmOrderCollection(long id, Realm r) {
        this(r.where(NoteRecord.class).equalTo("id", id).findFirst(),
                r.where(ShipmentRecord.class).equalTo("id", id).findFirst(), r);
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    private String toJson(Object obj) {
        return JsonConverter.toJson(obj);
    }

    private <T> T parseObject(String jsonStr, Class<T> cls) {
        return JsonConverter.parseObject(jsonStr, cls);
    }

    private <T> List<T> parseArray(String jsonStr, Class<T> cls) {
        return JsonConverter.parseList(jsonStr, cls);
    }

    /**
     * Column mapping: deliveryMode goes to parcels, financeFlows JSON to trackingCode, warehouseId
     * to shippedTime, operations JSON to destination, products JSON to origin, saleEntity JSON to
     * status, and orderNo to carrier.
     */
    private void updateInTransaction(Data data) {
        if (Data.getDeliveryMode3(data) != null) {
            saleOrder.setParcels(Data.getDeliveryMode3(data));
        }
        if (Data.getFinanceFlows3(data) != null) {
            saleOrder.setTrackingCode(toJson(Data.getFinanceFlows3(data)));
        }
        if (Data.getWarehouseId3(data) != null) {
            saleOrder.setShippedTime(Data.getWarehouseId3(data));
        }
        if (Data.getOperations3(data) != null) {
            saleOrder.setDestination(toJson(Data.getOperations3(data)));
        }
        if (Data.getProducts3(data) != null) {
            saleOrder.setOrigin(toJson(Data.getProducts3(data)));
        }
        if (Data.getSaleEntity3(data) != null) {
            saleOrder.setStatus(toJson(Data.getSaleEntity3(data)));
            // The order record's text is set to the same saleEntity JSON, which getOrder later
            // parses as an Order.
            order.setText(saleOrder.getStatus());
        }
        if (data.orderNo != null) {
            saleOrder.setCarrier(data.orderNo);
        }
    }

    /**
     * 根据Data更新，不在事务中时自动开启并提交事务
     */
    public void update(Data data) {
        // Records whether a caller's transaction is already open, so this method neither nests a
        // transaction nor commits or cancels one it did not begin.
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }
        try {
            updateInTransaction(data);
        } catch (RuntimeException e) {
            // On a RuntimeException, a transaction this method began is cancelled so no partial
            // writes persist, and the exception is rethrown.
            if (!inTransaction) {
                realm.cancelTransaction();
            }
            throw e;
        }
        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * 保存或更新到数据库，不在事务中时自动开启并提交事务
     */
    public void copyToRealmOrUpdate() {
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }
        // Writes both records inside one transaction, so they are committed together when this
        // method opened it.
        realm.insertOrUpdate(order);
        realm.insertOrUpdate(saleOrder);
        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    public void delete() {
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }
        // Removes both records in one transaction; deleteFromRealm needs each one to be a managed
        // object of this realm.
        order.deleteFromRealm();
        saleOrder.deleteFromRealm();
        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * Parses the JSON that update wrote into the trackingCode column.
     */
    public List<FinanceFlow> getFinanceFlows() {
        return parseArray(saleOrder.getTrackingCode(), FinanceFlow.class);
    }

    public long getWarehouseId() {
        return saleOrder.getShippedTime();
    }

    public List<OperationRecord> getOperations() {
        return parseArray(saleOrder.getDestination(), OperationRecord.class);
    }

    public List<OfflineProductExtend> getProducts() {
        return parseArray(saleOrder.getOrigin(), OfflineProductExtend.class);
    }

    public OfflineSaleEntity getSaleEntity() {
        return parseObject(saleOrder.getStatus(), OfflineSaleEntity.class);
    }

    public Order getOrder() {
        return parseObject(order.getText(), Order.class);
    }

    public OfflineOrder getOfflineOrder() {
        return getOfflineOrder(true);
    }

    /**
     * Rebuilds an OfflineOrder from the stored columns; saleEntity comes from the order record's
     * text, not from the status column. With refresh set, bit 4 of orderStatus is cleared: a
     * status of 5 becomes 1, while 3 stays 3.
     */
    public OfflineOrder getOfflineOrder(boolean refresh) {
        OfflineOrder offlineOrder = new OfflineOrder();
        offlineOrder.financeFlows = getFinanceFlows();
        offlineOrder.operations = getOperations();
        offlineOrder.products = getProducts();
        offlineOrder.saleEntity = getOrder();
        if (refresh) {
            offlineOrder.saleEntity.orderStatus &= ~4;
        }
        offlineOrder.warehouseId = getWarehouseId();
        offlineOrder.deliveryMode = getDeliveryMode();
        return offlineOrder;
    }

    public int getDeliveryMode() {
        return saleOrder.getParcels();
    }

    /**
     * Fields use Long and Integer, so an unset warehouse id or delivery mode stays null and update
     * skips it. warehouseId(long) and deliveryMode(int) box the value when it is set.
     */
    public static class Builder {
        private List<OperationRecord> operations;
        private List<OfflineProductExtend> products;
        private List<FinanceFlow> financeFlows;
        private String orderNo;
        private OfflineSaleEntity saleEntity;
        private Long warehouseId;
        private Integer deliveryMode;

        public Builder operations(List<OperationRecord> operations) {
            this.operations = operations;
            return this;
        }

        public Builder products(List<OfflineProductExtend> products) {
            this.products = products;
            return this;
        }

        public Builder financeFlows(List<FinanceFlow> flows) {
            financeFlows = flows;
            return this;
        }

        public Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public Builder saleEntity(OfflineSaleEntity entity) {
            this.saleEntity = entity;
            return this;
        }

        public Builder warehouseId(long id) {
            this.warehouseId = id;
            return this;
        }

        public Builder deliveryMode(int mode) {
            this.deliveryMode = mode;
            return this;
        }

        public Data build() {
            return new Data(this);
        }

        /**
         * These static accessors let Data's constructor read the builder's private fields.
         */
        static List<OperationRecord> getOperations2(Builder builder) {
            return builder.operations;
        }

        static List<OfflineProductExtend> getProducts2(Builder builder) {
            return builder.products;
        }

        static List<FinanceFlow> getFinanceFlows2(Builder builder) {
            return builder.financeFlows;
        }

        static String getOrderNo(Builder builder) {
            return builder.orderNo;
        }

        static OfflineSaleEntity getSaleEntity2(Builder builder) {
            return builder.saleEntity;
        }

        static Long getWarehouseId2(Builder builder) {
            return builder.warehouseId;
        }

        static Integer getDeliveryMode2(Builder builder) {
            return builder.deliveryMode;
        }

    }

    public static class Data {
        private List<FinanceFlow> financeFlows;
        public String orderNo;
        private Long warehouseId;
        private List<OperationRecord> operations;
        private OfflineSaleEntity saleEntity;
        private List<OfflineProductExtend> products;
        private Integer deliveryMode;

        /**
         * Copies every builder field when constructed, so later Builder calls do not change a Data
         * that is already built.
         */
        public Data(Builder builder) {
            financeFlows = Builder.getFinanceFlows2(builder);
            warehouseId = Builder.getWarehouseId2(builder);
            operations = Builder.getOperations2(builder);
            saleEntity = Builder.getSaleEntity2(builder);
            products = Builder.getProducts2(builder);
            deliveryMode = Builder.getDeliveryMode2(builder);
            orderNo = Builder.getOrderNo(builder);
        }

        /**
         * These static accessors let updateInTransaction read the private fields; orderNo is
         * public and is read directly.
         */
        static List<OperationRecord> getOperations3(Data data) {
            return data.operations;
        }

        static List<OfflineProductExtend> getProducts3(Data data) {
            return data.products;
        }

        static List<FinanceFlow> getFinanceFlows3(Data data) {
            return data.financeFlows;
        }

        static OfflineSaleEntity getSaleEntity3(Data data) {
            return data.saleEntity;
        }

        static Long getWarehouseId3(Data data) {
            return data.warehouseId;
        }

        static Integer getDeliveryMode3(Data data) {
            return data.deliveryMode;
        }
    }
}
