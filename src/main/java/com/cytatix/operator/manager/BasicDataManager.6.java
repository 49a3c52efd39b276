package com.cytatix.operator.manager;

import app.base.BasePresenter;
import app.base.PagedLoader;
import app.base.ResultCallback;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TaxConfig;
import com.cytatix.operator.pojo.TaxRate;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.remote.model.request.BatchDeleteSupplier;
import com.cytatix.operator.remote.model.request.PropertiesRequest;
import com.cytatix.operator.remote.model.request.UnitCodeInfoReq;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.ConfigUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import rx.ApiCall;

public class BasicDataManager extends BasePresenter {

    private IndustryConfig industryConfig;
    private ProductSetting productSetting2;
    private List cachedDataList;
    private List warehouseList;
    private Supplier defaultSupplier;
    private List uniSupplierCorpList;
    private List staffList;
    private List stores;
    private TaxConfig taxConfig;
    private List taxRateList;
    private MerchantInfo merchantInfo;
    private List customerTags;
    private List priceFilteredList;

    private Corporation corporation;
    private StaffConfig staffConfig;
    private StaffGenericEntity staffGenericEntity;

    private List attrExpandList;
    private CorporationSetting corporationSetting;
    private Map configMap;

    private int pageSize = 2;

    private PagedLoader portPager = new PagedLoader("pfdev-CorporationManager") {

        @Override
        public ApiCall fetchPage(PageRequest pageRequest) {
            // corpId is read from the provider on every page fetch, not captured once. Later pages
            // follow whatever corporation is current at that moment.
            pageRequest.corpId = BasicDataManager.this.corpInfoProvider.get().getCorpId();
            return BasicDataManager.this.apiProvider.get().getPortList(pageRequest);
        }
    };

    /**
     * A plain holder for one int and two long values. It applies no checks to them.
     */
    public static class ValueTriple {
        public int first;
        public long second;
        public long third;

        public ValueTriple(int first, long second, long third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }

    @Override
    public boolean isReady() {
        // Ready only when every listed cache is non-null. attrExpandList, taxConfig and the
        // supplier caches play no part in this check.
        return productSetting2 != null && corporation != null && corporationSetting
                != null && priceFilteredList != null && warehouseList != null && staffList != null && stores != null && customerTags != null && configMap != null && staffConfig != null && staffGenericEntity != null && industryConfig != null ;
    }

    /**
     * Returns the calls queued for this round. The corp, staff and category groups are checked in
     * that order, each against its own set of cached values. The current staff from SessionManager
     * is part of the staff group's check.
     */
    public List loadAllData(final ResultCallback callback) {
        List calls = new ArrayList();
        // 相关数据未全部就绪时才加入对应的载入任务
        queueIfAllArgsNonNull(calls, () -> loadCorpData(callback), corporation, corporationSetting, productSetting2, priceFilteredList, staffList,
                customerTags, configMap, industryConfig);
        queueIfAllArgsNonNull(calls, () -> loadStaffAll(callback), staffConfig, staffGenericEntity, stores, warehouseList, SessionManager.getInstance
                ().getCurrentStaff());
        queueIfAllArgsNonNull(calls, () -> loadCategories(callback), attrExpandList);
        return calls;
    }

    public Disposable updateProductFlag2(String field, Object value, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put(field, value);
        return apiProvider.get()
                .updateProductFlagExtend(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .flatMap(apiVoidResp -> afterProductFlagUpdated(this, (ApiVoidResp) apiVoidResp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onProductFlagUpdated(this, callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable getTaxRateList2(final ResultCallback callback) {
        Map map = new HashMap();
        // corpId comes from the session extension at call time, not from the cached corporation.
        map.put("corpId", SessionManager.getInstance().getSessionExt().getCorpId());
        return apiProvider.get().getTaxRateList(KpOperatorApiManager.create(map)).compose(createFetchFunction())
                .subscribe(result -> onTaxRateListLoaded(this, callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable updateStaff(final Staff staff, final ResultCallback callback) {
        return apiProvider.get().updateStaff(staff).compose(createFetchFunction())
                .subscribe(result -> onStaffUpdated(this, callback, staff, (ApiVoidResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable startLiveTrial(final ResultCallback callback) {
        return apiProvider.get().liveTrial(KpOperatorApiManager.create(new HashMap())).compose(createFetchFunction())
                .subscribe(apiVoidResp -> onLiveTrialStarted(callback, (ApiVoidResp) apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable getPayTypeList2(final boolean onlyEnabled, ResultCallback callback) {
        HashMap map = new HashMap<>();
        return apiProvider.get()
                .getPayTypeList(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .flatMapIterable(apiRespList -> toPayTypes((ApiRespList) apiRespList))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(payType -> filterPayType(onlyEnabled, (PayType) payType))
                .toList()
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }

    public Disposable getPayTypeListAll2(ResultCallback callback) {
        HashMap map = new HashMap<>();
        return apiProvider.get()
                .getPayTypeListAll(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .flatMapIterable(apiRespList -> extractAllPayTypes((ApiRespList) apiRespList))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(payType -> acceptPayType((PayType) payType))
                .toList()
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }


    public Disposable addPayType2(String payTypeName, ResultCallback callback) {
        // The PayType comes from CacheManager, and only its name is set here before sending.
        PayType payType = CacheManager.getInstance().newPayType();
        payType.payTypeName = payTypeName;
        return apiProvider.get().addPayType(payType)
                .compose(createFetchFunction())
                .subscribe(apiVoidResp -> onPayTypeAdded(callback, (ApiVoidResp) apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable getPhoneLocation2(String phone, List tags, ResultCallback callback) {
        final Map map = new HashMap();
        map.put("phoneNumber", phone);
        return apiProvider.get().getPhoneLocation(KpOperatorApiManager.create(map)).compose(createFetchFunction()).subscribe
                (result -> onPhoneLocationLoaded(callback, (ApiResp) result), new SimpleErrorConsumer(callback, tags));
    }

    public Disposable getUnitCodeInfo2(String code, long storeCorpId, ResultCallback callback) {
        UnitCodeInfoReq unitCodeInfoReq = new UnitCodeInfoReq();
        unitCodeInfoReq.qrCodeContent = code;
        unitCodeInfoReq.storeCorpId = storeCorpId;
        // Needs corporation to be loaded first. If it is still null, this line throws
        // NullPointerException before any request is made.
        unitCodeInfoReq.supplierCorpId = corporation.corpId;
        return apiProvider.get().getUnitCodeInfo(unitCodeInfoReq)
                .compose(createFetchFunction())
                .subscribe(result -> onUnitCodeInfoLoaded(this, callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable addOrUpdateUnitRule2(String priceUnitName, String quantityUnitName, long ruleId,
                                          ResultCallback callback) {
        Map map = new HashMap();
        map.put("priceUnitName", priceUnitName);
        map.put("quantityUnitName", quantityUnitName);
        map.put("ruleId", ruleId);
        return apiProvider.get().addOrUpdateUnitRule(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(
                        apiVoidResp -> onUnitRuleSaved(this, callback, (ApiVoidResp) apiVoidResp),
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable deleteUnitRule2(long ruleId, ResultCallback callback) {
        Map map = new HashMap();
        map.put("ruleId", ruleId);
        return apiProvider.get().deleteUnitRule(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(
                        apiVoidResp -> onUnitRuleDeleted(this, callback, (ApiVoidResp) apiVoidResp)
                        , new SimpleErrorConsumer(callback)
                );

    }

    public Disposable deleteTourist(long id, ResultCallback callback) {
        Map map = new HashMap();
        map.put("id", id);
        return apiProvider.get().deleteTourist(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(apiVoidResp -> onTouristDeleted(callback, (ApiVoidResp) apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateStaffVoiceBroadcast(int voiceBroadcast, ResultCallback callback) {
        Map map = new HashMap<>();
        // The staff id comes from corpInfoProvider here, while updateStaffPriceTypeId2 takes it
        // from SessionManager.
        map.put("staffId", corpInfoProvider.get().getStaffId());
        map.put("voiceBroadcast", voiceBroadcast);
        return apiProvider.get().updateStaffConfig(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(result -> onStaffConfigUpdated(this, callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable addOrUpdateTaxConfig2(TaxConfig taxConfig, ResultCallback callback) {
        return apiProvider.get().updateTaxConfig(taxConfig)
                .compose(createFetchFunction())
                .subscribe(
                        apiVoidResp -> onTaxConfigUpdated(callback, (ApiResp) apiVoidResp),
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable updateTaxRate2(long taxRateId, String taxName, double taxRate,
                                    ResultCallback callback) {
        TaxRate entity = new TaxRate();
        entity.setTaxRate(taxRate);
        entity.setTaxName(taxName);
        entity.setTaxRateId(taxRateId);
        return apiProvider.get().updateTaxRate(entity)
                .compose(createFetchFunction())
                .subscribe(
                        apiVoidResp -> onTaxRateUpdated(callback, (ApiResp) apiVoidResp),
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable addOrUpdateSpec2(Spec spec, ResultCallback callback) {
        return apiProvider.get().addOrUpdateSpec(spec)
                .compose(createFetchFunction())
                .subscribe(result -> onSpecSaved(callback, (ApiVoidResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable addServiceOrder(AddServiceOrderReq req, ResultCallback callback) {
        return apiProvider.get().addServiceOrder(req)
                .compose(createFetchFunction())
                .subscribe(result -> onServiceOrderAdded(callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable addCategory2(Category category, ResultCallback callback) {
        return apiProvider.get().addCategory(category)
                .compose(createFetchFunction())
                .subscribe(
                        apiVoidResp -> onCategoryAdded(callback, (ApiVoidResp) apiVoidResp),
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable getDefaultSupplier2(ResultCallback callback) {
        // The field is read once into a local, so the null check and the cached emission see the
        // same object.
        Supplier supplier = defaultSupplier;
        if (supplier != null) {
            // With a cached supplier, the callback is served without a network request.
            return ApiCall.just(supplier).forEach(cached -> onDefaultSupplierCached(callback, (Supplier) cached));
        }
        Map map = new HashMap();
        map.put("corpId", corpInfoProvider.get().getCorpId());
        return apiProvider.get().getDefaultSupplier(KpOperatorApiManager.create(map)).compose(createFetchFunction())
                .subscribe(result -> onDefaultSupplierLoaded(this, callback, (ApiResp) result), new SimpleErrorConsumer(callback, false));
    }

    public Disposable deleteSuppliers(long supplierId, List requestTags, final ResultCallback callback) {
        BatchDeleteSupplier deleteSupplier = new BatchDeleteSupplier();
        // A single id is sent through the batch-delete request and converted to a string as that
        // request expects.
        deleteSupplier.supplierIds.add(String.valueOf(supplierId));
        return apiProvider.get().batchDeleteSupplier(deleteSupplier).compose(createFetchFunction())
                .subscribe(result -> onSupplierDeleted(supplierId, callback, (ApiVoidResp) result), new SimpleErrorConsumer(callback, requestTags));
    }

    public Disposable getSupplierTradeDefault(long supplierId, ResultCallback callback) {
        // Always queries without the max-clear data.
        return getSupplierTrade2(supplierId, false, callback);
    }

    public Disposable getSupplierTrade2(long supplierId, boolean queryMaxClearData, ResultCallback callback) {
        Map map = new HashMap();
        map.put("supplierId", supplierId);
        map.put("queryMaxClearData", queryMaxClearData);
        return apiProvider.get().getSupplierTrade(KpOperatorApiManager.create(map)).compose(createFetchFunction())
                .subscribe(result -> onSupplierTradeLoaded(callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    /**
     * Drops stores whose status equals the given value and keeps all the others. The input is not
     * changed, and an empty input gives an empty list.
     */
    public List filterStoresByStatus(List stores, int status) {
        List list = new ArrayList();
        for (Object store : stores) {
            if (((Store) store).storeStatus != status) {
                list.add(store);
            }
        }
        return list;
    }

    /**
     * Keeps only warehouses whose status shares no bit with the mask. With mask 2, status 3 is
     * dropped and status 1 is kept. A mask of 0 keeps every warehouse. The input list is left
     * untouched, and a new list is returned.
     */
    public List filterWarehousesByStatus(List warehouses, int outOfStock) {
        List list = new ArrayList();
        for (Object warehouse : warehouses) {
            if ((((Warehouse) warehouse).warehouseStatus & outOfStock) == 0) {
                list.add(warehouse);
            }
        }
        return list;
    }

    // 把 id 列表按每个 8 字节拼接后编码成字符串
    public String encodeIds(List ids) {
        // The buffer is sized to exactly eight bytes per id, so array() returns only the written
        // ids. For example, three ids give 24 bytes, and an empty list gives a zero-length array.
        ByteBuffer buffer = ByteBuffer.allocate(ids.size() * 8);
        for (Long id : (List<Long>) ids) {
            // ByteBuffer writes big-endian by default, so the encoded string depends on that byte
            // order. A null element fails here on unboxing.
            buffer.putLong(id.longValue());
        }
        return CodecUtils.encode(buffer.array());
    }

    /**
     * Uses the same endpoint as updateProductFlag2, with the key fixed to miniOrderAmount.
     */
    public Disposable updateMiniOrderAmount(Double miniOrderAmount, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("miniOrderAmount", miniOrderAmount);
        return apiProvider.get()
                .updateProductFlagExtend(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .flatMap(apiVoidResp -> afterMiniOrderAmountUpdated(this, (ApiVoidResp) apiVoidResp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onMiniOrderAmountUpdated(this, callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public TaxConfig getTaxConfig2(){
        return ConfigUtils.copyObject(taxConfig);
    }

    public List getTaxRates() {
        return ConfigUtils.copyObject(taxRateList);
    }

    public List getUniSupplierCorps() {
        return ConfigUtils.copyObject(uniSupplierCorpList);
    }

    public List getCachedDataList() {
        return ConfigUtils.copyObject(cachedDataList);
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public PagedLoader getPortPager() {
        return portPager;
    }

    public Disposable updateSupplier2(Supplier supplierEntity, List requestTags, ResultCallback callback) {
        return apiProvider.get().updateSupplier(supplierEntity).compose(createFetchFunction())
                .subscribe(result -> onSupplierUpdated(supplierEntity, callback, (ApiVoidResp) result), new SimpleErrorConsumer(callback, requestTags));
    }

    public Disposable getUniSupplierCorpList2(ResultCallback callback) {
        return apiProvider.get()
                .getUniSupplierCorpList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(createFetchFunction())
                .subscribe(apiRespList -> onUniSupplierCorpListLoaded(this, callback, (ApiRespList) apiRespList), new SimpleErrorConsumer(callback));
    }

    /**
     * Takes no callback. The result is handled inside the class, and errors go to a consumer with
     * a null callback.
     */
    public Disposable getCorpTemplate2() {
        return apiProvider.get().getCorpTemplate(KpOperatorApiManager.create(new HashMap())).compose(createFetchFunction()).subscribe
                (apiVoidResp -> onCorpTemplateLoaded(this, (ApiResp) apiVoidResp), new SimpleErrorConsumer(null));
    }

    public Disposable getUniCorpList2(ResultCallback callback) {
        return apiProvider.get().getUniCorpList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(createFetchFunction())
                .subscribe(apiRespList -> onUniCorpListLoaded(callback, (ApiRespList) apiRespList), new SimpleErrorConsumer(callback));
    }

    public Disposable addCustomer2(Customer customer, List requestTags, boolean immunityGetPriceInfo1, ResultCallback callback) {
        Customer.CustomerInfo customerInfo = customer.customerEntity;
        // A sysSequence of 0 marks a customer that has not been numbered yet. Only then is a new
        // id generated. An existing nonzero sequence is sent unchanged.
        if (customerInfo.sysSequence == 0) {
            customerInfo.sysSequence = CacheManager.getInstance().generateId(ModelType.CUSTOMER);
            // The address gets the same sequence as the customer entity, so both records in one
            // request carry the same id. This mutates the caller's Customer object.
            customer.addressEntity.sysSequence = customer.customerEntity.sysSequence;
        }
        return apiProvider.get()
                .addCustomer(customer)
                .compose(createFetchFunction())
                .subscribe(result -> onCustomerAdded(immunityGetPriceInfo1, callback, (ApiResp) result), new SimpleErrorConsumer(callback, requestTags));
    }

    public Disposable addOrUpdateCustomerAddress2(Customer.Address address, ResultCallback callback) {
        return apiProvider.get().addOrUpdateCustomerAddress(address)
                .compose(createFetchFunction())
                .subscribe(result -> onCustomerAddressSaved(callback, (ApiVoidResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable destroyData2(String code, String inputText, int type, long startTime, long endTime, ResultCallback callback) {
        // The map comes from paramsProvider, so any entries it already holds are sent along with
        // these keys.
        Map map = paramsProvider.get();
        // 账号含 @ 时传 2，否则传 1
        map.put("type", inputText.contains("@") ? 2 : 1);
        map.put("code", code);
        // 被销毁的帐号
        map.put("account", inputText);
        // 销毁结束时间
        map.put("endTime", endTime);
        // 销毁开始时间
        map.put("startTime", startTime);
        // The caller's type parameter goes under destroyType. The "type" key is already set from
        // the account format above, so the two must not be swapped.
        map.put("destroyType", type);
        return apiProvider.get().destroyData(KpOperatorApiManager.create(map)).compose(createFetchFunction()).subscribe
                (result -> onDataDestroyed(callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable destroyDataCheck2(long startTime, long endTime, ResultCallback callback) {
        // Uses the same startTime and endTime keys as destroyData2, so a check and a later destroy
        // can share one range.
        Map params = paramsProvider.get();
        // 销毁结束时间
        params.put("endTime", endTime);
        // 销毁开始时间
        params.put("startTime", startTime);
        return apiProvider.get().destroyDataCheck(KpOperatorApiManager.create(params)).compose(createFetchFunction()).subscribe
                (result -> onDestroyDataChecked(callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable addOrUpdateCustomerCompany2(CustomerCompany customerCompany, long customerId, ResultCallback callback) {
        return apiProvider.get().addOrUpdateCustomerCompany(customerCompany)
                .compose(createFetchFunction())
                .subscribe(result -> onCustomerCompanySaved(customerCompany, customerId, callback, (ApiVoidResp) result), new SimpleErrorConsumer(callback));
    }

    /**
     * relateId is not part of the request. It only reaches the success handler along with
     * companyId.
     */
    public Disposable addCompanyMember2(long companyId, long customerId, long relateId, ResultCallback callback) {
        HashMap map = new HashMap();
        map.put("companyId", companyId);
        map.put("customerId", customerId);
        return apiProvider.get().addCompanyMember(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(result -> onCompanyMemberAdded(relateId, companyId, callback, (ApiVoidResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable getAppProperties2() {
        PropertiesRequest req = new PropertiesRequest();
        List<String> keyList = new ArrayList<>();
        // Only the kp.url key is requested, scoped to the current corpId.
        keyList.add("kp.url");
        req.keys = keyList;
        req.corpId = corpInfoProvider.get().getCorpId();
        return apiProvider.get()
                .getAppProperties(req)
                .compose(createFetchFunction())
                .subscribe(apiRespList -> onAppPropertiesLoaded((ApiRespList) apiRespList), new SimpleErrorConsumer(null));
    }

    public Disposable addOrUpdateCustomerTag2(CustomerTag entity, ResultCallback callback) {
        Map map = new HashMap();
        map.put("priceRatio", entity.priceRatio);
        map.put("priceTypeId", entity.priceTypeId);
        map.put("tagName", entity.tagName);
        //传tagId表示修改，不传表示新建
        long tagId = entity.tagId;
        // A tagId of zero or below leaves the key out, so the server creates a new tag. Only a
        // positive id updates an existing one.
        if (tagId > 0) map.put("tagId", tagId);
        return apiProvider.get().addOrUpdateCustomerTag(KpOperatorApiManager.create(map)).compose(createFetchFunction()).subscribe
                (apiVoidResp -> onCustomerTagSaved(callback, (ApiVoidResp) apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateStaffPriceTypeId2(long priceTypeId, ResultCallback callback) {
        Map map = new HashMap();
        map.put("priceTypeId", priceTypeId);
        // The staff id is taken from SessionManager at call time, so the change applies to the
        // currently signed-in staff.
        map.put("staffId", SessionManager.getInstance().getStaffId());
        return apiProvider.get().updateStaffPriceTypeId(KpOperatorApiManager.create(map)).compose(createFetchFunction()).subscribe
                (apiVoidResp -> onStaffPriceTypeUpdated(this, callback, (ApiVoidResp) apiVoidResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Sends only these six fields, unlike updateStaff, which sends the whole Staff object.
     * sysVersion is passed back as it was read from staff.
     */
    public Disposable updateStaffInfo(final Staff staff, final ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("staffAvatar", staff.staffAvatar);
        map.put("staffId", staff.staffId);
        map.put("staffName", staff.staffName);
        map.put("staffSex", staff.staffSex);
        map.put("sysStatus", staff.sysStatus);
        map.put("sysVersion", staff.sysVersion);
        return apiProvider.get().updateStaff(KpOperatorApiManager.create(map)).compose(createFetchFunction())
                .subscribe(result -> onStaffInfoUpdated(callback, staff, (ApiVoidResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable getPortDetail2(long portId, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("portId", portId);
        return apiProvider.get().getPortDetail(KpOperatorApiManager.create(map)).compose(createFetchFunction()).subscribe
                (apiRespPort -> onPortDetailLoaded(callback, (ApiResp) apiRespPort), new SimpleErrorConsumer(callback));
    }
}
