/*
 * Loads the company's offline data into memory and serves it to the rest of the app. onStart
 * queues refreshData on the manager's handler. refreshData reads the company config and flow types
 * from DataManager, decodes customers, tags, staff, stores and warehouses from Realm records,
 * filters them by status bits and by the current staff's id lists, and then sets ready, which
 * isReady reports. Many getters pass their value through SerializeUtils.copyObject. The three
 * reader objects reach the same fields through CorpDataSource, using the registry's current
 * instance. Until refreshData has run, the data fields are null and the precisions are zero.
 */
package com.cytatix.operator.manager.offline;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.SerializeUtils;

import io.reactivex.Observable;
import app.base.ResultCallback;
import cache.CorpCacheProvider;
import app.model2.ContactRecord;
import app.model2.LabelRecord;
import app.model2.MemoRecord;
import app.model2.TagRecord;
import app.model2.TicketRecord;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.Logger;

public class OfflineCorpManager extends BaseOfflineManager {

    private static String TAG = "OfflineCorpManager";

    /**
     * Written as the last step of refreshData. Because the field is volatile, a thread that sees
     * true through isReady also sees every field refreshData assigned before it.
     */
    private volatile boolean ready = false;
    /**
     * Holds no state. The three readers below query it, and it reads from the registry's current
     * OfflineCorpManager, which need not be this instance.
     */
    private final CorpDataSource corpDataSource = new CorpDataSource();
    private final CorpRead corpRead = new CorpRead(corpDataSource);
    private final CorpSettingRead corpSettingRead = new CorpSettingRead(corpDataSource);
    private final ProductSettingRead productSettingRead = new ProductSettingRead(corpDataSource);

    private Corporation corporation;
    private CorporationSetting corporationSetting;
    /**
     * warehouses and stores hold the status-filtered subsets of allWarehouses and allStores. The
     * OfStaff lists narrow those filtered subsets further, to the ids listed on the current staff.
     */
    private List warehouses;
    private List stores;
    private List warehousesOfStaff;
    private List storesOfStaff;
    private List allWarehouses;
    private List allStores;
    private List customers;
    private List payTypes;
    private int pricePrecision;
    private int qualityPrecision;
    private List customFlowTypes;
    private ProductSetting productSetting;
    private List staffs;
    private List customerTags;

    /**
     * Staff record of the current session, chosen by loadStaffs. refreshData then passes it to
     * UserSession and reads its id lists.
     */
    private Staff staff;
    /**
     * The customer decoded with isVisitor true. It is held here and never in customers.
     */
    private Customer visitor;

    /**
     * refreshData appends every manufacturer and brand title to these two lists.
     */
    private final List brandNames = new ArrayList();
    private final List manufacturerNames = new ArrayList();

    /**
     * Counts the status-filtered stores, so refreshData must have run first; until then stores is
     * null.
     */
    public boolean hasMultipleStores() {
        return stores.size() > 1;
    }

    public boolean hasMultipleWarehouses() {
        return warehouses.size() > 1;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The base start-up runs first. refreshData is then queued on the handler, so every Realm
        // and DataManager read happens on that handler's thread rather than the caller's.
        handler.post(() -> refreshData());
    }

    /*  加载数据 */
    private CorpSyncResp loadCorpConfig() {
        // Returns the cached company sync response stored under this key. refreshData dereferences
        // it at once, so a prior sync must have written it.
        return (CorpSyncResp) DataManager.getInstance().getObject("local.offline.corp.config", CorpSyncResp.class);
    }

    private List loadCustomFlowTypes() {
        return DataManager.getInstance()
                .getObjectList("local.offline.corp.custom.flow", CustomFlowType.class);
    }

    private List loadCustomers() {
        List result = new ArrayList();
        try (Realm realm = openRealm()) {
            RealmResults list = realm.where(ContactRecord.class).findAll();
            Logger.info(TAG, "Customer list size:" + list.size());
            for (ContactRecord record : (Iterable<ContactRecord>) list) {
                // Each record's readPhone value is parsed as a Customer. The Realm is closed by
                // try-with-resources when the loop ends.
                Customer customer = (Customer) parseObject(record.readPhone(), Customer.class);
                // the visitor customer is kept apart from the customer list
                if (customer.isVisitor()) {
                    visitor = customer;
                    // The visitor gets a new empty address object, replacing whatever address was
                    // decoded.
                    customer.addressEntity = new Customer.Address();
                } else {
                    result.add(customer);
                }
            }
        }
        return result;
    }

    private List loadCustomerTags() {
        List results = new ArrayList();
        try (Realm realm = openRealm()) {
            RealmResults list = realm.where(TicketRecord.class).findAll();
            Logger.info(TAG, "customerTag list size:" + list.size());
            for (TicketRecord record : (Iterable<TicketRecord>) list) {
                CustomerTag customerTag = (CustomerTag) parseObject(record.readCode(), CustomerTag.class);
                results.add(customerTag);
            }
        }
        return results;
    }

    private List loadStaffs() {
        List results = null;
        try (Realm realm = openRealm()) {
            results = new ArrayList();
            RealmResults list = realm.where(MemoRecord.class).findAll();
            Logger.info(TAG, "Staff list size:" + list.size());
            for (MemoRecord record : (Iterable<MemoRecord>) list) {
                Staff staff = (Staff) parseObject(record.readBody(), Staff.class);
                results.add(staff);
                // If several records carry the session's staff id, the last one wins. refreshData
                // reads staff right after this, so the current staff is expected to be among these
                // records.
                if (staff.staffId == UserSession.getInstance().getStaffId()) {
                    this.staff = staff;
                }
            }
        }
        return results;
    }

    private List loadStores() {
        List results = new ArrayList();
        try (Realm realm = openRealm()) {
            RealmResults list = realm.where(TagRecord.class).findAll();
            Logger.info(TAG, "Store list size:" + list.size());
            for (TagRecord record : (Iterable<TagRecord>) list) {
                Store store = (Store) parseObject(record.readTag(), Store.class);
                results.add(store);
            }
        }
        return results;
    }

    private List loadWarehouses() {
        List results = null;
        try (Realm realm = openRealm()) {
            results = new ArrayList();
            RealmResults list = realm.where(LabelRecord.class).findAll();
            Logger.info(TAG, "Warehouse list size:" + list.size());
            for (LabelRecord record : (Iterable<LabelRecord>) list) {
                Warehouse warehouse = (Warehouse) parseObject(record.readCaption(), Warehouse.class);
                results.add(warehouse);
            }
        }
        return results;
    }

    private static int compareByModifyTime(Customer lhs, Customer rhs) {
        // Sorts newest first because the arguments are swapped. With lhs at 200 and rhs at 100,
        // Long.compare(100, 200) returns -1, so the customer modified at 200 comes first.
        return Long.compare(rhs.customerEntity.modifyTime, lhs.customerEntity.modifyTime);
    }

    private ProductSetting buildProductSetting(CorpSyncResp loadCorp) {
        ProductSetting productSetting = new ProductSetting();
        productSetting.attrList = loadCorp.attrList;
        productSetting.priceTypeList = loadCorp.priceTypeList;
        productSetting.productFlag = loadCorp.setting.productFlag;
        productSetting.showFlag = loadCorp.showFlag;

        // Stamps each price type with its list position, so a three-entry list gets indices 0, 1
        // and 2. These are the same price type objects that sit in loadCorp's list.
        for (int i = 0; i < productSetting.priceTypeList.size(); i++) {
            productSetting.priceTypeList.get(i).index = i;
        }
        return productSetting;
    }

    /**
     * The order of steps matters. corporationSetting must be set before the precisions are read.
     * Warehouses and stores must be filtered before the staff's id lists are matched against them.
     * staff must be loaded before setStaff and the split calls. ready is set only after every
     * field is in place.
     */
    private void refreshData() {
        CorpSyncResp loadCorp = loadCorpConfig();
        corporation = loadCorp.corporation;
        corporationSetting = loadCorp.setting;
        customFlowTypes = loadCustomFlowTypes();

        pricePrecision = corporationSetting.pricePrecision;
        qualityPrecision = corporationSetting.qualityPrecision;

        customers = loadCustomers();
        Collections.sort(customers, (o1, o2) -> compareByModifyTime((Customer) o1, (Customer) o2));
        // Keeps only pay types whose status has bit 1 set, so a status of 3 passes and a status of
        // 2 does not.
        payTypes = filterPayTypes(loadCorp.payType);

        productSetting = buildProductSetting(loadCorp);

        List manufacturerList = DataManager.getInstance().getObjectList("local.pro.manufacturer", ProAttrConstEntity.class);
        List brandList = DataManager.getInstance().getObjectList("local.pro.brand", ProAttrConstEntity.class);
        for (ProAttrConstEntity entity : (List<ProAttrConstEntity>) manufacturerList) {
            manufacturerNames.add(entity.getTitle());
        }
        for (ProAttrConstEntity entity : (List<ProAttrConstEntity>) brandList) {
            brandNames.add(entity.getTitle());
        }

        allWarehouses = loadWarehouses();
        // keeps the warehouses whose status has no bit 2
        warehouses = filterWarehousesByStatus(allWarehouses, 2);
        allStores = loadStores();
        // keeps the stores whose status is not 2
        stores = filterStoresByStatus(allStores, 2);

        staffs = loadStaffs();

        customerTags = loadCustomerTags();

        UserSession.getInstance().setStaff(staff);

        // Splits the comma-separated id string and keeps, in that order, each filtered warehouse
        // whose id text equals a piece. With ids "3,7" and warehouses 3, 5 and 7, the result is
        // [3, 7]. An id belonging to a filtered-out warehouse adds nothing.
        warehousesOfStaff = Stream.of(staff.warehourseIds.split(",")).flatMap(it -> filterWarehouses(it)).toList();
        storesOfStaff = Stream.of(staff.storeIds.split(",")).flatMap(it -> filterStores(it)).toList();

        ready = true;
    }

    /**
     * Keeps each warehouse whose status shares no bit with predicateStatus. With predicate 2,
     * status 1 is kept and status 3 is dropped, because 2 & 3 is 2. getWarehouses passes the mask
     * 4.
     */
    public List filterWarehousesByStatus(List warehouses, int predicateStatus) {
        return Stream.of(warehouses)
                .filter((it) -> isWarehouseStatusMatch(predicateStatus, (Warehouse) it))
                .toList();
    }

    /**
     * With full product authority every tag is returned. Otherwise a tag survives only when its
     * priceIndex is 0 to 5 and the matching authority is held, which is 4096 shifted left by
     * priceIndex; priceIndex 2, for example, needs 16384. Tags with any other priceIndex are
     * dropped.
     */
    public List getFilteredCustomerTags() {
        List allCustomerTags = (List) SerializeUtils.copyObject(customerTags);
        if (AuthorityChecker.hasAllProductAuthorities()) {
            return allCustomerTags;
        }

        List tmp = new ArrayList();

        for (CustomerTag tag : (List<CustomerTag>) allCustomerTags) {
            switch (tag.priceIndex) {
                case 0:
                    if (AuthorityChecker.hasProductAuthority(4096)) {
                        tmp.add(tag);
                    }
                    break;
                case 1:
                    if (AuthorityChecker.hasProductAuthority(8192)) {
                        tmp.add(tag);
                    }
                    break;
                case 2:
                    if (AuthorityChecker.hasProductAuthority(16384)) {
                        tmp.add(tag);
                    }
                    break;
                case 3:
                    if (AuthorityChecker.hasProductAuthority(32768)) {
                        tmp.add(tag);
                    }
                    break;
                case 4:
                    if (AuthorityChecker.hasProductAuthority(65536)) {
                        tmp.add(tag);
                    }
                    break;
                case 5:
                    if (AuthorityChecker.hasProductAuthority(131072)) {
                        tmp.add(tag);
                    }
                    break;
            }
        }
        return tmp;
    }

    public CorpRead getCorpRead() {
        return corpRead;
    }

    public CorpSettingRead getCorpSettingRead() {
        return corpSettingRead;
    }

    public Corporation getCorporation() {
        return (Corporation) SerializeUtils.copyObject(corporation);
    }

    public CorporationSetting getCorporationSetting() {
        return (CorporationSetting) SerializeUtils.copyObject(corporationSetting);
    }

    /**
     * Scans the newest-first customer list and returns the first customer with this id, or null.
     * The result does not go through copyObject. The visitor is never found here because it is
     * kept out of customers.
     */
    public Customer findCustomer(long customerId) {
        return (Customer) Stream.of(customers)
                .filter((it) -> isCustomerId(customerId, (Customer) it))
                .findFirst()
                .orElse(null);
    }

    public Disposable searchCustomersWithCallback(final String kw, ResultCallback callback) {
        // Observable.just takes a value that is already computed, so searchCustomers runs
        // synchronously on the calling thread. Only the permission filter runs inside the chain,
        // and the result or any error is delivered to the callback.
        return Observable.just(searchCustomers(kw))
                .map(it -> filterByStaffPermission(it))
                .compose(getSchedulerTransformer())
                .subscribe(it -> callback.onResult(it), it -> callback.onError(it));
    }

    private List searchCustomers(final String kw) {
        // A null or empty keyword returns the cached customers list itself instead of a filtered
        // list.
        return !TextUtils.isEmpty(kw) ?
                Stream.of(customers)
                        .filter((it) -> customerMatchesKeyword(kw, (Customer) it))
                        .toList()
                :
                customers;
    }

    private List filterByStaffPermission(List customers) {
        // Holders of order authority 2 see every customer. Everyone else sees only customers whose
        // handlerStaffId equals the current staff's id.
        if (AuthorityChecker.hasOrderAuthority(2)) {
            return customers;
        } else {
            return Stream.of(customers)
                    .filter((it) -> isHandledByCurrentStaff((Customer) it))
                    .toList();
        }
    }

    public List getCustomerTags() {
        return (List) SerializeUtils.copyObject(customerTags);
    }

    public Customer getVisitor() {
        return visitor;
    }

    public Store getEnabledStore() {
        // single() expects exactly one store with storeStatus 1 among the filtered stores, and
        // throws when there are none or several.
        return (Store) Stream.of(stores)
                .filter((it) -> isStoreEnabled((Store) it))
                .single();
    }

    public Warehouse getEnabledWarehouse() {
        // Expects exactly one filtered warehouse with bit 1 of its status set, and throws when
        // there are none or several.
        return (Warehouse) Stream.of(warehouses)
                .filter((it) -> isWarehouseEnabled((Warehouse) it))
                .single();
    }

    public List getPayTypes() {
        return (List) SerializeUtils.copyObject(payTypes);
    }

    public int getPricePrecision() {
        return pricePrecision;
    }

    public ProductSetting getProductSetting() {
        return (ProductSetting) SerializeUtils.copyObject(productSetting);
    }

    public ProductSettingRead getProductSettingRead() {
        return productSettingRead;
    }

    public int getQualityPrecision() {
        return qualityPrecision;
    }

    public CustomFlowType getActiveFlowType() {
        // Returns null while customerTags is unset. Otherwise it returns the first flow type whose
        // flowTag is 1, or null if none has it.
        if (customerTags == null) {
            return null;
        }
        return (CustomFlowType) customFlowTypes.stream()
                .filter(it -> isFlowTypeActive((CustomFlowType) it))
                .findFirst()
                .orElse(null);
    }

    public Staff getStaff() {
        return staff;
    }

    public List getStoresOfStaff() {
        return (List) SerializeUtils.copyObject(storesOfStaff);
    }

    public List getWarehousesOfStaff() {
        return (List) SerializeUtils.copyObject(warehousesOfStaff);
    }

    /**
     * 获取仓库信息
     */
    public List getWarehouses(boolean isIncludeStopped) {
        // With the flag set, the staff's warehouses are filtered again, dropping any whose status
        // has bit 4. Without it, the staff's list is returned as stored.
        if (isIncludeStopped) {
            return (List) SerializeUtils.copyObject(filterWarehousesByStatus(warehousesOfStaff, 4));
        } else {
            return this.getWarehousesOfStaff();
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }


    private static boolean matchesWarehouse(String kw, Warehouse it) {
        return kw.equals(it.warehouseId + "");
    }

    private static boolean isFlowTypeActive(CustomFlowType customFlowType) {
        return customFlowType.flowTag == 1L;
    }

    private static boolean customerMatchesKeyword(final String kw, Customer it) {
        // A case-sensitive substring test that returns true once any one field contains kw. It
        // checks company name, customer name, number, phone, remark, the main address and each
        // entry of addressList.
        return (it.customerEntity.companyName != null && it.customerEntity.companyName.contains(kw)) ||
                it.customerEntity.customerName.contains(kw) ||
                (it.customerEntity.customerNo != null && it.customerEntity.customerNo.contains(kw)) ||
                (it.customerEntity.customerPhone != null && it.customerEntity.customerPhone.contains(kw)) ||
                (it.customerEntity.remark != null && it.customerEntity.remark.contains(kw)) ||
                (it.addressEntity != null && it.addressEntity.getAddress() != null && it.addressEntity.getAddress().contains(kw)) ||
                ((it.addressList != null) && Stream.of(it.addressList)
                        .anyMatch(it1 -> addressContains(kw, it1)));
    }

    private static boolean addressContains(String kw, Customer.Address it) {
        return it.getAddress() != null && it.getAddress().contains(kw);
    }

    private boolean isHandledByCurrentStaff(Customer it) {
        return it.customerEntity.handlerStaffId == staff.staffId;
    }

    private Stream filterWarehouses(final String kw) {
        return Stream.of(warehouses)
                .filter((it) -> matchesWarehouse(kw, (Warehouse) it));
    }

    private Stream filterStores(final String kw) {
        return Stream.of(stores)
                .filter((it) -> matchesStore(kw, (Store) it));
    }

    private static boolean isCustomerId(long customerId, Customer it) {
        return it.customerEntity.customerId == customerId;
    }

    private static boolean isStoreStatusDifferent(int storeStatus, Store it) {
        return it.storeStatus != storeStatus;
    }

    private static boolean isPayTypeEnabled(PayType payType) {
        return (payType.payTypeStatus & 1L) != 0;
    }

    private static boolean isWarehouseStatusMatch(int predicateStatus, Warehouse it) {
        return (predicateStatus & it.warehouseStatus) == 0L;
    }

    private static boolean matchesStore(String kw, Store it) {
        return kw.equals(it.storeId + "");
    }

    private List filterStoresByStatus(List stores, int predicateStatus) {
        return Stream.of(stores)
                .filter((it) -> isStoreStatusDifferent(predicateStatus, (Store) it))
                .toList();
    }

    private static boolean isWarehouseEnabled(Warehouse it) {
        return (it.warehouseStatus & 1L) != 0L;
    }

    private static boolean isStoreEnabled(Store it) {
        return it.storeStatus == 1;
    }

    private List filterPayTypes(List payTypes) {
        return Stream.of(payTypes).filter((it) -> isPayTypeEnabled((PayType) it)).toList();
    }


    /**
     * Each call goes to the registry's current corp manager, so corpRead, corpSettingRead and
     * productSettingRead follow whichever instance the registry holds after a reload. They receive
     * the raw fields, not copyObject results.
     */
    public static class CorpDataSource implements CorpCacheProvider {

        @Override
        public Corporation getCorporation() {
            return OfflineCorpManager.corporationOf(OfflineManagerRegistry.getInstance().getCorpManager());
        }

        @Override
        public CorporationSetting getCorporationSetting() {
            return OfflineCorpManager.corporationSettingOf(OfflineManagerRegistry.getInstance().getCorpManager());
        }

        @Override
        public ProductSetting getProductSetting() {
            return OfflineCorpManager.productSettingOf(OfflineManagerRegistry.getInstance().getCorpManager());
        }
    }

    /**
     * These static accessors let the static nested CorpDataSource read a manager's private fields.
     */
    private static Corporation corporationOf(OfflineCorpManager manager) {
        return manager.corporation;
    }

    private static ProductSetting productSettingOf(OfflineCorpManager manager) {
        return manager.productSetting;
    }

    private static CorporationSetting corporationSettingOf(OfflineCorpManager manager) {
        return manager.corporationSetting;
    }

    public static class OfflineCorpMarker {
    }

    public static class KeywordHolder {
        public String keyword;

        public KeywordHolder() {
        }

        public KeywordHolder(String kw) {
            keyword = kw;
        }
    }

    public static class FlagHolder {
        public boolean flag;

        public FlagHolder(boolean flag) {
            this.flag = flag;
        }
    }
}
