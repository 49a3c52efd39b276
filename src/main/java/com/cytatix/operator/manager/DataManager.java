/*
 * Builds new domain objects and request bodies pre-filled with the session's corp id, staff and
 * locally generated ids, and keeps a string key-value store on top of RealmSchemaManager. Values
 * are stored as KeyValueRecord rows under a key that is either used as given or suffixed with "."
 * and a staff id. Objects pass through JsonHelper as JSON, and lists are stored as one
 * newline-joined string. Every read and write goes through readCacheValue or writeCacheValue,
 * which log and swallow exceptions, so a failed read returns the caller's default. The single
 * instance serializes generateId on itself, and the nested migration brings older Realm schemas up
 * to version 8.
 */
package com.cytatix.operator.manager;

import android.os.Process;
import android.text.TextUtils;

import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Province;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.utils.JsonHelper;

import logging.Logger;
import storage.KeyValueRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import app.base.RealmManager;
import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

/**
 * 本地数据处理
 *
 */

public class DataManager extends RealmManager {

    /**
     * Created eagerly in the static block below, so getInstance never returns null.
     */
    private static final DataManager instance;

    private long lastSequenceTime = 0L;
    private long lastSequenceNumber = 0L;
    /**
     * Counter mixed into the lowest byte of each generated id. The constructor seeds it to 0..254,
     * and after the first generateId call it stays in 1..255.
     */
    private int idSequence;

    static {
        instance = new DataManager();
    }

    private DataManager() {
        // Seeding Random with the process id gives each process its own starting counter, so two
        // processes generating ids in the same second are less likely to collide.
        idSequence = new Random(Process.myPid()).nextInt(255);
    }

    /**
     * Store-type code passed to RealmSchemaManager. Only putMemoryObject and getMemoryObject use
     * it; every other read and write uses diskStoreType's value.
     */
    private int memoryStoreType() {
        return 1;
    }

    private int diskStoreType() {
        return 2;
    }

    public static DataManager getInstance() {
        return instance;
    }

    public Country newCountry() {
        return new Country();
    }

    public CreateDvyOrderReq newCreateDvyOrderReq() {
        // The follower fields come from the session's working staff, which is dereferenced without
        // a check, so a session with a working staff must exist before this is called.
        CreateDvyOrderReq req = new CreateDvyOrderReq();
        Staff staff = UserSession.getInstance().getStaffWorkable();
        req.followId = staff.staffId;
        req.followName = staff.staffName;
        req.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        return req;
    }

    public Customer newCustomer() {
        Customer customer = new Customer();
        // The customer and its address share one id and one corp id. The id is drawn once with the
        // CUSTOMER model type, which places that type's number in bits 24-31 of the id.
        customer.customerEntity.sysSequence = generateId(ModelType.CUSTOMER);
        customer.addressEntity.sysSequence = customer.customerEntity.sysSequence;
        customer.customerEntity.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        customer.addressEntity.corpId = customer.customerEntity.corpId;
        customer.customerEntity.cloudOrderAddressType = 0;
        return customer;
    }

    public CustomerCompany newCustomerCompany() {
        CustomerCompany customer = new CustomerCompany();
        customer.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        customer.cloudOrderAddressType = 0;
        return customer;
    }

    public CustomerPageRequest newCustomerPageRequest() {
        return new CustomerPageRequest();
    }

    public District newDistrict() {
        return new District();
    }

    public FinancePageRequest newFinancePageRequest() {
        FinancePageRequest req = new FinancePageRequest();
        req.maxTime = null;
        req.excludeIds = null;
        return req;
    }

    public FundPageRequest newFundPageRequest() {
        // Sets every filter and cursor field explicitly, so the request starts with these fields
        // in a known state whatever the class itself initializes.
        FundPageRequest req = new FundPageRequest();
        req.maxTime = null;
        req.excludeIds = null;
        req.pageModel = 1;
        req.sortDirection = 0;
        req.sortKey = null;
        req.searchText = null;
        req.bizTypes = null;
        req.customFlowTypes = null;
        req.payTypeId = null;
        req.storeId = null;
        return req;
    }

    public OrderFinanceReq newOrderFinanceReq() {
        return new OrderFinanceReq();
    }

    public OrderPageRequest newOrderPageRequest() {
        OrderPageRequest req = new OrderPageRequest();
        req.queryType = null;
        req.followId = null;
        req.maxTime = null;
        req.excludeIds = null;
        req.customerId = null;
        return req;
    }

    public PayType newPayType() {
        PayType payType = new PayType();
        payType.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        payType.sysSequence = generateId(ModelType.PAY);
        return payType;
    }

    /**
     * Pure builder: every field comes from the arguments and no session data is read, so it can be
     * used before a session exists.
     */
    public Product.Unit.Price newPrice(int index, String name, double price, long priceTypeId, int priceTypeCode) {
        Product.Unit.Price localPrice = new Product.Unit.Price();
        localPrice.unitIndex = index;
        localPrice.name = name;
        localPrice.price = price;
        localPrice.priceTypeId = priceTypeId;
        localPrice.priceTypeCode = priceTypeCode;
        return localPrice;
    }

    public PrintTemplate newPrintTemplate() {
        PrintTemplate template = new PrintTemplate();
        template.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        // Calls generateId through getInstance, which is this same single instance, so ids here
        // share the counter and lock used by every other factory.
        template.sysSequence = DataManager.getInstance().generateId(ModelType.TEMPLATE);
        return template;
    }

    public Product newProduct() {
        Product product = new Product();
        product.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        product.customerStatus = 1;
        // Product ids carry the PRODUCT model type number in bits 24-31; customerStatus starts at
        // 1.
        product.sysSequence = generateId(ModelType.PRODUCT);
        return product;
    }

    public ProductSkuModel newProductSkuModel() {
        // Cost, limit price and commission start at zero with commission type 1, so a new SKU
        // model never carries the nulls a default-constructed object might have.
        ProductSkuModel skuModel = new ProductSkuModel();
        skuModel.cost = 0.0;
        skuModel.limitPrice = 0.0;
        skuModel.salesCommissions = 0.0;
        skuModel.salesCommissionsType = 1;
        return skuModel;
    }

    public Province newProvince() {
        return new Province();
    }

    public RankPageRequest newRankPageRequest() {
        RankPageRequest req = new RankPageRequest();
        req.categoryIndex = null;
        // New rank requests sort by selectDeliverQuantity until the caller overrides sortKey.
        req.sortKey = "selectDeliverQuantity";
        return req;
    }

    public SaleFlowPageRequest newSaleFlowPageRequest() {
        SaleFlowPageRequest req = new SaleFlowPageRequest();
        req.maxTime = null;
        req.excludeIds = null;
        return req;
    }

    public SaleOrderData newSaleOrderData() {
        SaleOrderData saleOrderData = new SaleOrderData();
        saleOrderData.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        return saleOrderData;
    }

    public Spec newSpec() {
        Spec spec = new Spec();
        spec.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        spec.sysSequence = generateId(ModelType.SPECIFICATIONTABLE);
        return spec;
    }

    public SpecDetail newSpecDetail(String name) {
        SpecDetail specDetail = new SpecDetail();
        specDetail.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        specDetail.specName = name;
        specDetail.proSpecGroups = new ArrayList<>();
        return specDetail;
    }

    public SpecElement newSpecElement() {
        SpecElement specDetail = new SpecElement();
        specDetail.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        return specDetail;
    }

    public Staff newStaff() {
        Staff staff = new Staff();
        staff.sysSequence = generateId(ModelType.STAFF);
        // Create and modify time are taken from one clock read, so a new staff record starts with
        // the two equal.
        staff.createTime = staff.modifyTime = System.currentTimeMillis();
        staff.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        // New staff get role 4 and seven blank authority rows: group codes 3 through 8 from the
        // loop, then 10. Code 9 is not added.
        staff.role = 4;
        staff.authorities = new ArrayList<>();
        for (int i = 3; i < 9; i++) {
            Authority authority = new Authority();
            // Each authority row gets its own id, drawn with the AUTHORITY model type, and the
            // staff's corp id.
            authority.sysSequence = generateId(ModelType.AUTHORITY);
            authority.corpId = staff.corpId;
            authority.authorityGroupCode = i;
            staff.authorities.add(authority);
        }
        Authority authority = new Authority();
        authority.sysSequence = generateId(ModelType.AUTHORITY);
        authority.corpId = staff.corpId;
        authority.authorityGroupCode = 10;
        staff.authorities.add(authority);
        return staff;
    }

    public StockOrderPageRequest newStockOrderPageRequest() {
        StockOrderPageRequest req = new StockOrderPageRequest();
        req.queryType = 5;
        req.followerId = null;
        req.maxTime = null;
        req.excludeIds = null;
        return req;
    }

    public StockOrderProduct newStockOrderProduct() {
        StockOrderProduct stockOrderProduct = new StockOrderProduct();
        stockOrderProduct.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        return stockOrderProduct;
    }

    public Store newStore() {
        Store store = new Store();
        store.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        return store;
    }

    /**
     * Keeps a most-recent-first list under key. With mustKey true the list is shared by all staff;
     * with false it is kept per staff. Example with maxCount 3: [a,b,c] plus "b" becomes [b,a,c],
     * and [a,b,c] plus "d" becomes [d,a,b].
     */
    public void addRecentItem(String key, String searchText, int maxCount, boolean mustKey) {
        try {
            // Copies into a typed ArrayList because getStringList returns a raw List and the steps
            // below change it in place.
            ArrayList<String> searchDataArray = new ArrayList<>(getStringList(key, mustKey));
            // Removing an existing entry first moves a repeated search to the front instead of
            // storing it twice. List.remove drops only the first equal entry.
            searchDataArray.remove(searchText);
            // Trimming happens before the insert, so the stored list never grows past maxCount.
            // The dropped entry is the last, that is the oldest, one.
            if (searchDataArray.size() >= maxCount) {
                searchDataArray.remove(searchDataArray.size() - 1);
            }
            searchDataArray.add(0, searchText);
            putStringList(key, searchDataArray, mustKey);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public Supplier newSupplier() {
        Supplier customer = new Supplier();
        // Supplier ids are drawn with the CUSTOMER model type, so bits 24-31 of a supplier id
        // equal those of a customer id. New suppliers start with stopStatus 0.
        customer.sysSequence = generateId(ModelType.CUSTOMER);
        customer.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        customer.stopStatus = 0;
        return customer;
    }

    public void addRecentItemDefault(String key, String searchText, boolean mustKey) {
        // Caps the recent list at 20 entries.
        addRecentItem(key, searchText, 20, mustKey);
    }

    public SupplierPageRequest newSupplierPageRequest() {
        SupplierPageRequest req = new SupplierPageRequest();
        req.showDefaultSupplier = true;
        req.sortKey = "modifyTime";
        req.sortDirection = "DESC";
        req.hasTrade = true;
        req.stopStatus = 1;
        return req;
    }

    public void remove(String key) {
        // Deletes only the shared, unsuffixed key. A per-staff entry must be removed with
        // removeEntry(key, false).
        removeEntry(key, true);
    }

    public PageTransferOrderReq newPageTransferOrderReq() {
        PageTransferOrderReq request = new PageTransferOrderReq();
        request.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        request.staffId = UserSession.getInstance().getStaffId();
        request.followerId = null;
        request.fromWarehouseId = null;
        request.toWarehouseId = null;
        return request;
    }

    public void removeEntry(String key, boolean isGlobal) {
        try {
            // Builds the same key as readCacheValue: "recent" with isGlobal false and staff 42
            // becomes "recent.42". Only the first record with that key is deleted.
            final String searchDataKey = isGlobal ? key : String.format("%s.%d", key, UserSession.getInstance().getStaffId());
            RealmSchemaManager.getInstance().deleteFirstByString(diskStoreType(), KeyValueRecord.class, "key", searchDataKey);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public TransferOrderProduct newTransferOrderProduct() {
        TransferOrderProduct transferOrderProduct = new TransferOrderProduct();
        transferOrderProduct.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        return transferOrderProduct;
    }

    /**
     * Builds a 64-bit id from bit fields. Bits 0-7 hold the counter, 8-15 a random byte, 16-23 the
     * low byte of the epoch seconds, and 24-31 the model type number. From bit 32 up, hiInt holds
     * the low 16 seconds bits plus the 0x20000 flag, and then come the 0x10000000000000 flag and
     * SEQUENCE's number shifted to bit 56. The whole build runs under the instance lock because
     * the counter is shared.
     */
    public long generateId(ModelType modelType) {
        long generatedId;
        synchronized (this) {
            // Wraps the counter before incrementing, so it cycles through 1..255: at 255 it resets
            // to 0 and becomes 1 on this call.
            if (idSequence >= 255) {
                idSequence = 0;
            }
            idSequence++;
            Date now = new Date();
            long schemaVersion = ModelType.SEQUENCE.getNumber();
            // Operator precedence makes this (seconds & 0xFFFF) | 0x20000. For 1700000000 seconds
            // the low 16 bits are 0x8F00, so hiInt is 0x28F00.
            long hiInt = now.getTime() / 1000 & 0xFFFF | 0x20000L;
            long modelInt = modelType.getNumber();
            // Low byte of the same seconds value. The same byte also lands in bits 32-39 through
            // hiInt.
            long hiLowInt = 0xFF & now.getTime() / 1000;
            // Seeding from time, pid and counter gives a value in 0..254 that changes between
            // calls made within one millisecond, because the counter differs.
            long loLowInt =
                    new Random(now.getTime() + Process.myPid() + idSequence)
                            .nextInt(255);
            // 按位拼接：序列类型、时间、模型类型、随机数与自增序号
            generatedId =
                    (loLowInt << 8)
                            | (hiLowInt << 16)
                            | (0xFF & idSequence)
                            | (schemaVersion << 56)
                            | (0x10000000000000L)
                            | (hiInt << 32)
                            | (modelInt << 24);

            // Logs the model type and resulting id for every call.
            Logger.infoWithArgs("LocalManager", "generateId %s %d", modelType, generatedId);
        }
        return generatedId;
    }

    public Product.Unit newProductUnit() {
        return new Product.Unit();
    }

    /**
     * Reads a JSON object from the shared, unsuffixed key.
     */
    public Object getObject(String key, Class _class) {
        return getObjectWithFlag(key, _class, true);
    }

    public VisitorPageRequest newVisitorPageRequest() {
        VisitorPageRequest request = new VisitorPageRequest();
        request.pageFlag = 1;
        request.visitRecordType = 1;
        return request;
    }

    /**
     * Returns null when the key is missing, its value is empty, or JSON parsing fails; a parse
     * failure is logged, not thrown.
     */
    public Object getObjectWithFlag(String key, Class _class, boolean isGlobal) {
        String value1 = getStoredValue(key, isGlobal);
        if (!TextUtils.isEmpty(value1)) {
            try {
                return JsonHelper.getInstance().fromJson(value1, _class);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return null;
    }

    public void putObject(String key, Object value) {
        putObjectWithFlag(key, value, true);
    }

    public String getString(String key) {
        return getStringForCurrentUser(key, true, "");
    }

    /**
     * Serializes with JsonHelper and stores the text, so getObjectWithFlag with the same key, flag
     * and class reads it back.
     */
    public void putObjectWithFlag(String key, Object value, boolean isGlobal) {
        String jsonString = JsonHelper.getInstance().toJson(value);
        putStoredValue(key, jsonString, isGlobal);
    }

    /**
     * Unlike getString, a missing key or a read failure returns the given fallback instead of "".
     */
    public String getStringOrDefault(String key, String i18n) {
        return getStringForCurrentUser(key, true, i18n);
    }

    public void putString(String key, String value) {
        putStoredValue(key, value, true);
    }

    /**
     * Reads for the current session's staff id, so a non-global key resolves to a different entry
     * after a staff switch.
     */
    public String getStoredValue(String key, boolean isGlobal) {
        return readCacheValueWithType(key, isGlobal, UserSession.getInstance().getStaffId(), "");
    }

    public void putStoredValue(String key, String value, boolean isGlobal) {
        putStringForUser(key, value, isGlobal, UserSession.getInstance().getStaffId());
    }

    public String getStringForUser(String key, boolean isGlobal, long staffId) {
        return readCacheValueWithType(key, isGlobal, staffId, "");
    }

    public void putStringForUser(String key, String value, boolean isGlobal, long staffId) {
        writeCacheValue(key, value, isGlobal, staffId, diskStoreType());
    }

    /**
     * Returns the stored value exactly as found, or the fallback i18n when no record matches or
     * the lookup throws. A record that exists with an empty value returns that empty value, not
     * the fallback.
     */
    public String readCacheValue(String key, boolean isGlobal, long staffId, int storeType, String i18n) {
        try {
            final String searchDataKey = isGlobal ? key : String.format("%s.%d", key, staffId);
            // Matches the composite key on the record's "key" field and returns a copy of the
            // first match.
            KeyValueRecord record = RealmSchemaManager.getInstance().findFirstCopyByString(storeType, KeyValueRecord.class, "key", searchDataKey);
            if (record != null) {
                return record.getValue();
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return i18n;
    }

    public void writeCacheValue(String key, String value, boolean isGlobal, long staffId, int storeType) {
        try {
            // Uses the same key rule as readCacheValue, so a write and a read with the same key,
            // isGlobal and staffId address the same record.
            final String searchDataKey = isGlobal ? key : String.format("%s.%d", key, staffId);
            KeyValueRecord record = new KeyValueRecord(searchDataKey, value);
            RealmSchemaManager.getInstance().insertObject(storeType, record);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public String readCacheValueWithType(String key, boolean isGlobal, long staffId, String i18n) {
        return readCacheValue(key, isGlobal, staffId, diskStoreType(), i18n);
    }

    /**
     * Memory objects are always staff-scoped with staff id 0, which gives the key "name.0" in
     * store type 1. getMemoryObject uses the same pair, so the two match whatever session is
     * active.
     */
    public void putMemoryObject(final String key, Object value) {
        String jsonString = JsonHelper.getInstance().toJson(value);
        writeCacheValue(key, jsonString, false, 0, memoryStoreType());
    }

    public String getStringForCurrentUser(String key, boolean isGlobal, String i18n) {
        return readCacheValueWithType(key, isGlobal, UserSession.getInstance().getStaffId(), i18n);
    }

    public void putStringList(String key, List stringList, boolean isGlobal) {
        try {
            // Elements are joined by line breaks, so an element that contains one comes back as
            // several elements from getStringList.
            putStoredValue(key, TextUtils.join("\n", stringList), isGlobal);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public Object getMemoryObject(String key, Class _class) {
        // Reads from the same key and store type that putMemoryObject writes, and returns null
        // when the value is empty or does not parse.
        String strValue = readCacheValue(key, false, 0, memoryStoreType(), "");
        if (!TextUtils.isEmpty(strValue)) {
            try {
                return JsonHelper.getInstance().fromJson(strValue, _class);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return null;
    }

    public void putObjectList(String key, List objectList) {
        putObjectListWithFlag(key, objectList, true);
    }

    public void putObjectListWithFlag(String key, List objectList, boolean isGlobal) {
        List stringList = new ArrayList();
        // Each object becomes one JSON line, so the list round-trips through getObjectList only
        // while no object's JSON contains a line break.
        for (int i = 0; i < objectList.size(); i++) {
            stringList.add(JsonHelper.getInstance().toJson(objectList.get(i)));
        }
        putStringList(key, stringList, isGlobal);
    }

    public List getStringList(String key, boolean isGlobal) {
        ArrayList<String> stringList = new ArrayList<>();
        try {
            String allString = getStoredValue(key, isGlobal);
            // Guards against null because readCacheValue returns a stored record's value
            // unchecked.
            if (allString != null && !allString.isEmpty()) {
                // String.split drops trailing empty strings but keeps inner ones: "a\n\nb" yields
                // [a, "", b], and "a\n" yields [a].
                String[] elementArray = allString.split("\n");
                for (String element : elementArray) {
                    stringList.add(element);
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return stringList;
    }

    public List getObjectList(String key, Class _class) {
        return getObjectListWithFlag(key, _class, true);
    }

    /**
     * Lines that fail to parse are logged and skipped, so the result can be shorter than the
     * stored list.
     */
    public List getObjectListWithFlag(String key, Class _class, boolean isGlobal) {
        List stringList = getStringList(key, isGlobal);
        List retList = new ArrayList();
        for (String value1 : (List<String>) stringList) {
            try {
                Object value = JsonHelper.getInstance().fromJson(value1, _class);
                retList.add(value);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return retList;
    }

    public AddCustomerFinanceRequest newAddCustomerFinanceRequest() {
        return new AddCustomerFinanceRequest();
    }

    public AddSupplierFinanceRequest newAddSupplierFinanceRequest() {
        return new AddSupplierFinanceRequest();
    }

    public Customer.Address newCustomerAddress() {
        return new Customer.Address();
    }

    public Category newCategory() {
        Category category = new Category();
        category.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        return category;
    }

    public City newCity() {
        return new City();
    }

    /**
     * Opens the store of the session now current (after a session switch): the corp store follows
     * that session's corp from here on.
     */
    public void openDatabase() {
        RealmSchemaManager.getInstance().reload();
    }

    @Override
    protected long getCorpId() {
        // The corp id is read from the session on every call rather than cached, so it follows the
        // session after openDatabase.
        return UserSession.getInstance().getSessionExt().getCorpId();
    }

    @Override
    protected RealmMigration getRealmMigration() {
        return new RealmMigrationStep();
    }

    @Override
    protected int getSchemaVersion() {
        // Must equal the version that migrate leaves a store at: the block for version 7 is the
        // last one and moves a store to 8. A new schema change needs this raised together with a
        // new block.
        return 8;
    }

    /*   ************************** Realm 数据迁移 ****************************   */

    private class RealmMigrationStep implements RealmMigration {

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.getSchema();

            if (oldVersion == 1) {
                schema.get("RealmSessionExt")
                        .addField("corpName", String.class);
                oldVersion++;
            }

            if (oldVersion == 2) {
                schema.get("RealmSessionExt")
                        .addField("portStatus", int.class);
                oldVersion++;
            }

            if (oldVersion == 3) {
                schema.get("RealmSessionExt")
                        .addField("expireTime", long.class);   // 企业到期时间.
                schema.get("RealmSessionExt")
                        .addField("expireType", int.class);   // 企业租户状态.
                oldVersion++;
            }

            if (oldVersion == 4) {
                // RealmCustomer and RealmStaff are removed only when get finds them. Further down
                // in this step, create is called with the same two names.
                if (schema.get("RealmCustomer") != null) {
                    schema.remove("RealmCustomer");
                }

                if (schema.get("RealmStaff") != null) {
                    schema.remove("RealmStaff");
                }

                schema.get("RealmSessionExt")
                        .addField("whiteSnStatus", int.class);

                // Version 4 adds tables that keep each record as a long primary key plus a
                // JSON-like string in data, with extra columns where a lookup needs them.
                schema.create("RealmLocalProduct")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class)
                        .addField("spec", String.class);

                schema.create("RealmCategory")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class);

                schema.create("RealmCustomer")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class);

                // Holds per-entity sync cursors: a modify time, a last id and a first-sync flag
                // for each synced table.
                schema.create("RealmLastData")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("corpModifyTime", long.class)
                        .addField("corpLastId", long.class)
                        .addField("staffModifyTime", long.class)
                        .addField("staffLastId", long.class)
                        .addField("storeModifyTime", long.class)
                        .addField("storeLastId", long.class)
                        .addField("warehouseModifyTime", long.class)
                        .addField("warehouseLastId", long.class)
                        .addField("customerModifyTime", long.class)
                        .addField("customerLastId", long.class)
                        .addField("productModifyTime", long.class)
                        .addField("productLastId", long.class)
                        .addField("categoryModifyTime", long.class)
                        .addField("categoryLastId", long.class)
                        .addField("corpFirstSync", boolean.class)
                        .addField("staffFirsSync", boolean.class)
                        .addField("storeFirsSync", boolean.class)
                        .addField("warehouseFirsSync", boolean.class)
                        .addField("customerFirsSync", boolean.class)
                        .addField("productFirsSync", boolean.class)
                        .addField("categoryFirsSync", boolean.class);

                schema.create("RealmStaff")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class);

                schema.create("RealmStore")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class);

                schema.create("RealmWarehouse")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class);

                schema.create("RealmOrder")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("order", String.class);

                // RealmSaleOrder keeps its nested parts as separate string columns next to
                // warehouseId and orderNo.
                schema.create("RealmSaleOrder")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("deliveryMode", int.class)
                        .addField("financeFlows", String.class)
                        .addField("operations", String.class)
                        .addField("products", String.class)
                        .addField("saleEntity", String.class)
                        .addField("warehouseId", long.class)
                        .addField("orderNo", String.class);

                oldVersion++;
            }

            if (oldVersion == 5) {
                // Adds sync cursors for customer tags and the country, province, city and district
                // tables. The region tables get a version field instead of a modify time.
                schema.get("RealmLastData")
                        .addField("customerTagFirsSync", boolean.class)
                        .addField("customerTagLastId", long.class)
                        .addField("customerTagModifyTime", long.class)
                        .addField("countryFirsSync", boolean.class)
                        .addField("countryLastId", long.class)
                        .addField("countryVersion", int.class)
                        .addField("provinceFirsSync", boolean.class)
                        .addField("provinceLastId", long.class)
                        .addField("provinceVersion", int.class)
                        .addField("cityFirsSync", boolean.class)
                        .addField("cityLastId", long.class)
                        .addField("cityVersion", int.class)
                        .addField("districtFirsSync", boolean.class)
                        .addField("districtLastId", long.class)
                        .addField("districtVersion", int.class)
                        .transform(obj -> {
                            // Existing RealmLastData rows get these five flags set to true.
                            // Without the transform the new boolean fields would hold false on
                            // rows already present.
                            obj.set("districtFirsSync", Boolean.TRUE);
                            obj.set("cityFirsSync", Boolean.TRUE);
                            obj.set("provinceFirsSync", Boolean.TRUE);
                            obj.set("countryFirsSync", Boolean.TRUE);
                            obj.set("customerTagFirsSync", Boolean.TRUE);
                        });

                schema.create("RealmCountry")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class);

                // Each region level stores its parent's id in its own column, so province, city
                // and district rows can be queried by parent.
                schema.create("RealmProvince")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("countryId", long.class)
                        .addField("data", String.class);

                schema.create("RealmCity")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("provinceId", long.class)
                        .addField("data", String.class);

                schema.create("RealmDistrict")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("cityId", long.class)
                        .addField("data", String.class);

                schema.create("RealmCustomerTag")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data", String.class);

                oldVersion++;
            }

            if (oldVersion == 6) {
                // Version 6 adds a skuModels column to local products and creates
                // RealmOfflineVersion with its first flag column.
                schema.get("RealmLocalProduct")
                        .addField("skuModels", String.class);

                schema.create("RealmOfflineVersion")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("upgrade743", boolean.class);

                oldVersion++;
            }

            if (oldVersion == 7) {
                // Version 7 adds barcodeList and a second flag column to RealmOfflineVersion; this
                // block ends the chain at version 8.
                schema.get("RealmLocalProduct")
                        .addField("barcodeList", String.class);

                schema.get("RealmOfflineVersion")
                        .addField("upgrade750", boolean.class);
            }
        }
    }
}
