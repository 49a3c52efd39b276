package com.cytatix.operator.manager;

import android.content.res.Resources;
import android.text.TextUtils;

import app.base.BasePresenter;
import app.base.EventHub;
import app.base.ResultCallback;
import app.core.OperatorConfig;
import app.res.StringIds;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.MergeCorporation;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QrCode;
import com.cytatix.operator.pojo.ServerOrderScanResult;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;
import com.cytatix.operator.remote.model.response.CloseWarehouseResp;
import com.cytatix.operator.remote.model.response.Properties;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AccountUtils;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.SerializeUtils;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import reactive.ApiCall;
import reactive.Result;

public class BasicDataManager extends BasePresenter {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. The product is computed in int arithmetic and fits
     * within the int range.
     */
    private static final long ONE_DAY_MILLI = 24 * 60 * 60 * 1000;

    private Supplier defaultSupplier;

    private StaffConfig staffConfig;
    private List categoryList;
    private List warehouseList;
    private CorporationSetting corporationSetting;
    private Corporation corporation;
    private ProductSetting productSetting;
    private ProductSetting savedProductSetting;
    private List customerTags;
    private IndustryConfig industryConfig;
    private PriceRatioSettingResp priceRatioSetting;
    /**
     * Both retry counts start at 2. attemptCount starts at 0 and is only ever increased by
     * isScanFinished.
     */
    private int defaultRetryCount = 2;
    private int retryCount = 2;
    private int attemptCount = 0;

    /**
     * Fields are public and mutable, so subscribers see whatever values the poster set.
     */
    public static class ChangeEvent {
        public int type;
        public long firstId;
        public long end;

        public ChangeEvent(int type, long firstId, long end) {
            this.type = type;
            this.firstId = firstId;
            this.end = end;
        }
    }

    public static class ProductSettingChangedEvent {
    }

    public static class ProductFlagChangedEvent {
    }

    /**
     * 拉取企业信息
     */
    private Disposable fetchCorporationData(final ResultCallback callback) {
        long lastCorpDataUpdateTime = PrefsUtil.getDefaultPrefs().getLong("last_corp_data_update_time", 0L);
        // A cache written within the last 24 hours counts as fresh, and the boundary is inclusive.
        // The stored time defaults to 0, so a first run always goes to the network. If the clock
        // moves back, the difference turns negative and still passes this check. A missing cache,
        // or a cache with no corp, also falls through to the network.
        if ((System.currentTimeMillis() - lastCorpDataUpdateTime) <= ONE_DAY_MILLI) {
            MergeCorporation cacheMergeCorp = (MergeCorporation) DataManager.getInstance()
                    .getObject("local.corp.cache", MergeCorporation.class);
            if (cacheMergeCorp != null && cacheMergeCorp.corp != null) {
                // The cached merge is emitted through ApiCall.just, so it reaches the same kind of
                // subscriber as a network result. No error consumer is attached on this path, and
                // the callback is not used.
                return ApiCall.just(cacheMergeCorp)
                        .subscribe(r -> relayApplyCachedCorporation(this, (MergeCorporation) r));
            }
        }

        // On success the callback is not passed on. It is reached only through the error consumer.
        return apiProvider.get().corpAllData(KpOperatorApiManager.create(new HashMap<>()))
                .subscribe(r -> relayCorpAllData(this, (ApiResp) r), new SimpleErrorConsumer(callback, false));
    }

    private void loadCorpData(final ResultCallback callback) {
        fetchCorporationData(callback);
    }

    private Disposable loadStaffData(ResultCallback callback) {
        Map<String, Object> apiParams = new HashMap<>();
        apiParams.put("staffId", corpInfoProvider.get().getStaffId());
        // As with the corporation data, the callback is used only when the request fails.
        return apiProvider.get().staffAllData(KpOperatorApiManager.create(apiParams))
                .subscribe(r -> relayStaffAllData(this, (ApiResp) r), new SimpleErrorConsumer(callback, false));
    }

    private void loadStaffAll(ResultCallback callback) {
        loadStaffData(callback);
    }

    private void loadCategories(final ResultCallback callback) {
        loadExpandAttrList(callback, false);
    }

    public List getCategoryList() {
        // When nothing has loaded, this returns a fresh empty list, and items added to it are not
        // kept. Once loaded, it returns the field itself, so changes made by the caller reach this
        // manager's list.
        if (categoryList == null) {
            return new ArrayList();
        }
        return categoryList;
    }

    /**
     * Inserts the "all stores" entry at index 0 of the list it is given and returns that same
     * list. The list must be non-null and must allow additions. The entry has only its name set.
     */
    public static List prependAllStore(List storeList) {
        Store store = new Store();
        Resources resources = OperatorConfig.getInstance().getResources();
        store.storeName = resources.getString(StringIds.all_store);
        storeList.add(0, store);
        return storeList;
    }

    public Disposable checkAddCustomerTag(final ResultCallback callback) {
        return apiProvider.get().checkAddCustomerTag(KpOperatorApiManager.create(new HashMap<String, Object>()))
                .compose(createFetchFunction())
                .subscribe(r -> relayCheckAddCustomerTag(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    public Disposable loadServeFeeTemplate(long templateId, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("templateId", templateId);
        return apiProvider.get().getServeFeeTemplate(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relayServeFeeTemplate(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    public Disposable loadServiceFeeList(final ResultCallback callback) {
        return apiProvider.get().getServiceFeeList(KpOperatorApiManager.create(new HashMap<String, Object>()))
                .compose(createFetchFunction())
                .subscribe(r -> relayServiceFeeList(this, callback, (ApiRespList) r), new SimpleErrorConsumer(callback));
    }

    public Disposable changeBindHandPerson(long qrcodeBundleId, long defaultHandleStaff, long showPage,
            final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("qrcodeBundleId", qrcodeBundleId);
        params.put("defaultHandleStaff", defaultHandleStaff);
        params.put("showPage", showPage);

        return apiProvider.get().changeBindHandPerson(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relayChangeBindHandPerson(callback, (ApiVoidResp) r), new SimpleErrorConsumer(callback));
    }

    public Disposable checkAddCustomerAddress(long customerId, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        return apiProvider.get().checkAddCustomerAddress(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relayCheckAddCustomerAddress(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    // Finished once the attempts are used up or the scan reached a final result.
    private boolean isScanFinished(long MAX_RETRY_TIME, ApiResp it) {
        // Counts every call, including the one that ends the scan. With MAX_RETRY_TIME 3, calls
        // one to three look at the result, and the fourth call returns true whatever the result
        // is. attemptCount is an instance field, so the count carries over between calls on this
        // manager, and nothing here resets it.
        attemptCount++;
        if (attemptCount <= MAX_RETRY_TIME) {
            int result = ((ServerOrderScanResult) it.data).result;
            // Only results 2, 4 and 5 end the scan early. Any other value keeps polling while
            // attempts remain.
            if (result != 2 && result != 4 && result != 5) {
                return false;
            }
        }
        return true;
    }

    public Disposable cancelAccount(String operatorAccount, long corpId, String deleteRealPhone,
            String operatorStaffName, final ResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", operatorAccount);
        params.put("corpId", corpId);
        params.put("account", deleteRealPhone);
        params.put("staffName", operatorStaffName);
        return apiProvider.get().cancelAccount(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relayCancelAccount(callback, (ApiVoidResp) r), new SimpleErrorConsumer(callback));
    }

    /**
     * 获取仓库列表，带有“全部仓库”
     */
    public List getWarehouseListWithAll() {
        // The warehouse list goes through SerializeUtils.copyObject before the entry is prepended,
        // so the insertion acts on the object that copyObject returns.
        return prependAllWarehouse((List) SerializeUtils.copyObject(warehouseList));
    }

    /**
     * Mutates the list it is given in place, adding an "all warehouses" entry with id 0 at index
     * 0. The list must be non-null and must allow additions.
     */
    public static List prependAllWarehouse(List list) {
        Warehouse warehouse = new Warehouse();
        Resources resources = OperatorConfig.getInstance().getResources();
        warehouse.warehouseName = resources.getString(StringIds.all_warehouse);
        warehouse.warehouseId = 0L;
        list.add(0, warehouse);
        return list;
    }

    public List getWarehouseList() {
        return (List) SerializeUtils.copyObject(warehouseList);
    }

    public Disposable cancelServiceOrder(long orderId, long sysVersion,
            final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("sysVersion", sysVersion);
        // getStaffCopy() is called once for the id and once for the name.
        params.put("staffId", UserSession.getInstance().getStaffCopy().staffId);
        params.put("staffName", UserSession.getInstance().getStaffCopy().staffName);
        return apiProvider.get().cancelServiceOrder(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relayCancelServiceOrder(callback, (ApiVoidResp) r), new SimpleErrorConsumer(callback));
    }

    private static void deliverCloseWarehouse(ResultCallback callback, ApiResp it) {
        // When the callback is null, the response is dropped without being read.
        if (callback != null) {
            callback.onResult((CloseWarehouseResp) it.data);
        }
    }

    public Disposable loadRecommendMembers(long companyId, final ResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        return apiProvider.get().getRecommendCompanyMember(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relayRecommendMembers(callback, (ApiRespList) r), new SimpleErrorConsumer(callback));
    }

    public Disposable setAssociatedSupplier(long supplierId, long upperCorpId,
            final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        params.put("upperCorpId", upperCorpId);
        return apiProvider.get().setAssociatedSupplier(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relaySetAssociatedSupplier(callback, (ApiVoidResp) r), new SimpleErrorConsumer(callback));
    }

    public Disposable cancelSupply(long supplierId, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        return apiProvider.get().cancelSupply(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relayCancelSupply(supplierId, callback, (ApiVoidResp) r), new SimpleErrorConsumer(callback));
    }

    public Disposable loadRenewPortList(final ResultCallback callback) {
        return apiProvider.get().getRenewPortList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(createFetchFunction())
                .subscribe(r -> relayRenewPortList(callback, (ApiRespList) r), new SimpleErrorConsumer(callback));
    }

    public Corporation getCorporation() {
        return (Corporation) SerializeUtils.copyObject(corporation);
    }

    public int getRetryCount() {
        return retryCount;
    }

    public CorporationSetting getCorporationSetting() {
        return (CorporationSetting) SerializeUtils.copyObject(corporationSetting);
    }

    /**
     * Always false.
     */
    public boolean isLegacyMode() {
        return false;
    }

    public static void relayReplyRespData(ResultCallback callback, ApiResp resp) {
        replyRespData(callback, resp);
    }

    public static void relayReplyListDone(ResultCallback callback, ApiRespList list) {
        replyListDone(callback, list);
    }

    public static void relayPostCustomerSaved(boolean flag, ResultCallback callback, ApiResp resp) {
        postCustomerSaved(flag, callback, resp);
    }

    private static void replyNotPositive(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            // The callback receives true when the value is zero or negative. A null data value
            // throws NullPointerException when it is unboxed.
            callback.onResult(((Integer) resp.data).intValue() <= 0);
        }
    }

    private static void saveQrCodeAndNotify(String key, ResultCallback callback, ApiResp resp) {
        // The bytes are cached only when both the bytes and the key are non-empty. The callback
        // still receives the bytes even when they are empty or null.
        if (!TextUtils.isEmpty(((QrCode) resp.data).bytes) && !TextUtils.isEmpty(key)) {
            DataManager.getInstance().putObject(key, ((QrCode) resp.data).bytes, true);
        }
        if (callback != null) {
            callback.onResult(((QrCode) resp.data).bytes);
        }
    }

    private void deliverListData(ResultCallback callback, ApiRespList list) {
        notifyResult(callback, list.data);
    }

    public static void relayOnStoreSaved(BasicDataManager manager, Store store, ResultCallback callback, ApiVoidResp resp) {
        manager.onStoreSaved(store, callback, resp);
    }

    public static void relayReplyRespResult(ResultCallback callback, ApiResp resp) {
        replyRespResult(callback, resp);
    }

    public static void relayUpdateWhiteUrls(ApiRespList list) {
        updateWhiteUrls(list);
    }

    public static boolean relayIsKpUrlProperty(Properties properties) {
        return isKpUrlProperty(properties);
    }

    private static void replyNewVoidResp(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onResult(new VoidResp());
        }
    }

    private static void deliverSettingSupplier(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((SettingSupplier) resp.data);
        }
    }

    public static void relayHandleVoidResult(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        manager.handleVoidResult(callback, resp);
    }

    public static void relayNotifyVoidReady(ResultCallback callback, ApiVoidResp resp) {
        notifyVoidReady(callback, resp);
    }

    public static void relayNotifySuccessIfSet(ResultCallback callback, ApiVoidResp resp) {
        notifySuccessIfSet(callback, resp);
    }

    public static void relayApplyCachedCorporation(BasicDataManager manager, MergeCorporation mergeCorporation) {
        manager.applyCachedCorporation(mergeCorporation);
    }

    private void deliverResp(ResultCallback callback, ApiResp resp) {
        notifyResult(callback, resp);
    }

    private static void replyListData(ResultCallback callback, ApiRespList list) {
        if (callback != null) {
            callback.onResult(list.data);
        }
    }

    public static void relayReplyVoidDone(ResultCallback callback, ApiVoidResp resp) {
        replyVoidDone(callback, resp);
    }

    public static void relayDeliverList(BasicDataManager manager, ResultCallback callback, List list) {
        manager.deliverList(callback, list);
    }

    public static void relayPostSyncEvent(long firstId, long end, ResultCallback callback, ApiVoidResp resp) {
        postSyncEvent(firstId, end, callback, resp);
    }

    public static void relayHandleResult(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.handleResult(callback, resp);
    }

    private void forwardResp(ResultCallback callback, ApiResp resp) {
        notifyResult(callback, resp);
    }

    private static void deliverCategory(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((Category) resp.data);
        }
    }

    public static void relayReplyVoidResult(ResultCallback callback, ApiVoidResp resp) {
        replyVoidResult(callback, resp);
    }

    public static void relayNotifyVoidOk(ResultCallback callback, ApiVoidResp resp) {
        notifyVoidOk(callback, resp);
    }

    public static void relayNotifyListReady(ResultCallback callback, ApiRespList list) {
        notifyListReady(callback, list);
    }

    public static void relayNotifyVoidNow(ResultCallback callback, ApiVoidResp resp) {
        notifyVoidNow(callback, resp);
    }

    private void deliverVoidResp(ResultCallback callback, ApiVoidResp resp) {
        notifyResult(callback, resp);
    }

    private static void deliverSupplier(ResultCallback callback, Supplier supplier) {
        if (callback != null) {
            callback.onResult(supplier);
        }
    }

    private void forwardVoidResp(ResultCallback callback, ApiVoidResp resp) {
        notifyResult(callback, resp);
    }

    public static void relayNotifyVoidDefault(ResultCallback callback, ApiVoidResp resp) {
        notifyVoidDefault(callback, resp);
    }

    public static void relayReplyVoidSuccess(ResultCallback callback, ApiVoidResp resp) {
        replyVoidSuccess(callback, resp);
    }

    public static void relayReplyVoidAck(ResultCallback callback, ApiVoidResp resp) {
        replyVoidAck(callback, resp);
    }

    public static void relayForwardVoidToCaller(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        manager.forwardVoidToCaller(callback, resp);
    }

    private static Result delaySeconds(int seconds, ApiCall call) {
        // Delays emission by the given number of whole seconds.
        return call.delay(seconds, TimeUnit.SECONDS);
    }

    private void saveDefaultSupplier(ResultCallback callback, ApiResp resp) {
        Supplier supplier = (Supplier) resp.data;
        // The default supplier is replaced even when the response data is null.
        defaultSupplier = supplier;
        if (callback != null) {
            callback.onResult(supplier);
        }
    }

    private static void postChangeEvent(long firstId, long end, ResultCallback callback, ApiVoidResp resp) {
        // The event is posted before the callback runs. The callback always receives
        // VoidResp.DEFAULT, whatever the response contains.
        ChangeEvent event = new ChangeEvent(2, firstId, end);
        EventHub.getInstance().post(event);
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    public static void relayPostRefreshAndNotify(ResultCallback callback, ApiVoidResp resp) {
        postRefreshAndNotify(callback, resp);
    }

    public static Iterable relayExtractItems(ApiRespList list) {
        return extractItems(list);
    }

    public static void relaySaveCorporationAndNotify(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.saveCorporationAndNotify(callback, resp);
    }

    public static void relayUpdateListByKey(BasicDataManager manager, Long key, ResultCallback callback, ApiRespList list) {
        manager.updateListByKey(key, callback, list);
    }

    private static Iterable toIterable(ApiRespList list) {
        return list.data;
    }

    private static void replyDefaultVoid(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    public static void relayReplyPayload(ResultCallback callback, ApiResp resp) {
        replyPayload(callback, resp);
    }

    public static void relayClearPriceRatioSetting(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        manager.clearPriceRatioSetting(callback, resp);
    }

    public static void relayReplyValue(ResultCallback callback, ApiResp resp) {
        replyValue(callback, resp);
    }

    public static void relayReplyVoidDefault(ResultCallback callback, ApiVoidResp resp) {
        replyVoidDefault(callback, resp);
    }

    /**
     * Each part of the merged response replaces the matching cached part. customerTags and
     * industryConfig are assigned directly, so a null in the response clears them.
     */
    private void applyMergeCorporation(MergeCorporation mergeCorporation) {
        applyCorporation(mergeCorporation.corp);
        applyStoreList(mergeCorporation.stores);
        applyWarehouseList(mergeCorporation.warehouses);
        applyCorporationSetting(mergeCorporation.setting);
        applyProductSetting(mergeCorporation.productSetting);
        buildUnitRuleMap(mergeCorporation.unitRules);
        customerTags = mergeCorporation.customerTags;
        industryConfig = mergeCorporation.industryTemplate;
        // This passes the staffConfig already held by this manager, not anything taken from
        // mergeCorporation.
        applyStaffConfig(staffConfig);
        applySiteCorps(mergeCorporation.siteList);
    }

    private void deliverScanOrder(ResultCallback callback, long maxRetryTime, ApiResp resp) {
        if (callback != null) {
            ServerOrderScanResult scanResult = (ServerOrderScanResult) resp.data;
            // lastTry is true only when the count equals maxRetryTime exactly. With a maximum of
            // 3, a count of 3 marks the last try, but a count of 4 leaves lastTry false. This
            // relies on isScanFinished having already counted the current attempt.
            scanResult.lastTry = attemptCount == maxRetryTime;
            callback.onResult(scanResult);
        }
    }

    private static boolean matchesPayTypeFilter(boolean enabledOnly, PayType type) {
        // When enabledOnly is false, every pay type passes. Otherwise only bit 1 of payTypeStatus
        // decides. A status of 3 passes, and a status of 2 fails.
        return !enabledOnly || (type.payTypeStatus & 1L) != 0L;
    }

    private void onStoreSaved(Store store, ResultCallback callback, ApiVoidResp resp) {
        // The default price ratio is reloaded with a null callback, so that reload reports to no
        // one. The caller's callback receives the raw save response in every case.
        if (containsStore(store)) {
            loadDefaultPriceRatio(null);
        }
        if (callback != null) {
            callback.onResult(resp);
        }
    }

    public static void relayCacheKeyedResult(String key, long id, ResultCallback callback, ApiResp resp) {
        cacheKeyedResult(key, id, callback, resp);
    }

    public static void relayUpdateCorporationSetting(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.updateCorporationSetting(callback, resp);
    }

    public static void relayNotifyDestroyCheck(ResultCallback callback, ApiResp resp) {
        notifyDestroyCheck(callback, resp);
    }

    public static void relayReplyNewVoidResp(ResultCallback callback, ApiVoidResp resp) {
        replyNewVoidResp(callback, resp);
    }

    private void updateProductSetting(ResultCallback callback, ProductSetting setting) {
        ProductSetting current = productSetting;
        // the 0x800 product flag changed
        if (current != null && (current.productFlag & 0x800L) != (0x800L & setting.productFlag)) {
            postEvent(new ProductFlagChangedEvent());
        }
        applyProductSetting(setting);
        // This keeps the same reference that was passed in, not a separate instance.
        savedProductSetting = setting;
        if (callback != null) {
            callback.onResult(setting);
        }
        // ProductSettingChangedEvent is always posted, and only after the callback has received
        // the setting.
        EventHub.getInstance().post(new ProductSettingChangedEvent());
    }

    private static Iterable extractItems(ApiRespList list) {
        return list.data;
    }

    private static void replyVoidResp(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onResult(resp);
        }
    }

    public static void relayNotifyCallback(ResultCallback callback, ApiResp resp) {
        notifyCallback(callback, resp);
    }

    public static void relayPostCustomerEvent(boolean flag, Customer customer, ResultCallback callback, ApiVoidResp resp) {
        postCustomerEvent(flag, customer, callback, resp);
    }

    public static void relayReplyItems(ResultCallback callback, ApiRespList list) {
        replyItems(callback, list);
    }

    private void deliverCheckAddUnitRule(ResultCallback callback, ApiResp resp) {
        notifyResult(callback, (CheckAddUnitRuleResp) resp.data);
    }

    /**
     * Same bit test as matchesPayTypeFilter, without the option to skip the filter.
     */
    private static boolean isPayTypeEnabled(PayType type) {
        return (type.payTypeStatus & 1L) != 0L;
    }

    private void clearPriceRatioSetting(ResultCallback callback, ApiVoidResp resp) {
        // Clears the cached price ratio setting. The callback receives VoidResp.DEFAULT whatever
        // the server sent.
        priceRatioSetting = null;
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    public static void relayDeliverSettingSupplier(ResultCallback callback, ApiResp resp) {
        deliverSettingSupplier(callback, resp);
    }

    public static void relayReplyVoidEmpty(ResultCallback callback, ApiVoidResp resp) {
        replyVoidEmpty(callback, resp);
    }

    public static String relayGetPriceUnitName(UnitRule rule) {
        return getPriceUnitName(rule);
    }

    public static void relayApplyAndNotifyList(BasicDataManager manager, ResultCallback callback, ApiRespList list) {
        manager.applyAndNotifyList(callback, list);
    }

    private static void passVoidResp(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onResult(resp);
        }
    }

    private static void deliverPhoneLocation(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((PhoneLocation) resp.data);
        }
    }

    private static String getPriceUnitName(UnitRule rule) {
        return rule.priceUnitName;
    }

    public boolean isProductOptionEnabled() {
        // Tests bit 0x40 of the product flag and dereferences getProductSetting() without a null
        // check.
        return (getProductSetting().productFlag & 0x40L) != 0L;
    }

    public Disposable saveStore(Store store, final ResultCallback callback) {
        return apiProvider.get().saveStore(store)
                .compose(createFetchFunction())
                .subscribe(r -> relayOnStoreSaved(this, store, callback, (ApiVoidResp) r), new SimpleErrorConsumer(callback));
    }

    public boolean isSpecialFlagEnabled() {
        // Tests bit 0x400 of the account's special flag.
        return (AccountUtils.getAccount().getSpecialFlag() & 0x400) != 0;
    }

    public Disposable loadCorporation(final ResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        return apiProvider.get().getCorporation(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relaySaveCorporationAndNotify(this, callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    public Disposable loadCorporationSetting(final ResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        return apiProvider.get().getCorporationSetting(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relayCorporationSetting(this, callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    public boolean isDepartmentEnabled() {
        // Reads the field directly, so calling this before the corporation setting is loaded
        // throws NullPointerException.
        return (corporationSetting.departmentFlag & 1L) != 0L;
    }
}
