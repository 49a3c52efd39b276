package com.cytatix.operator.manager;

import android.text.TextUtils;

import session.Session;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.DestroyDataCheckRes;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QrCode;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.Properties;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.LocaleUtils;
import app.base.BasePresenter;
import app.base.ResultCallback;
import app.base.ThreadManager;
import reactive.Result;
import reactive.Upstream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds cached basic data such as the corporation, settings, warehouses and staff config. It posts
 * ThreadManager events when server replies change that data.
 */
public class BasicDataManager extends BasePresenter {
    private static final String KP_STAFF_GENERIC_ENTITY = "local.staff.generic.config";

    /**
     * Static, so all instances share it. clearOrderSetting resets it to null.
     */
    private static OrderSettingBean orderSetting;
    private Map configMap;
    private List stores;
    private ProductSetting productSetting2;
    private Corporation corporation;
    private CorporationSetting corporationSetting;
    private StaffGenericEntity staffGenericEntity;
    private Customer.CustomerInfo customerInfo;
    private Supplier supplier;
    private List warehouseList;

    public static class ProductSettingChangedEvent {
    }

    public static class CorpSyncEvent {
    }

    /**
     * In onCustomerCompanySaved, firstId is the customer id and end is the company id.
     */
    public static class ChangeEvent {
        // 1: added, 2: modified
        public int type;
        public long firstId;
        public long end;

        public ChangeEvent(int type, long firstId, long end) {
            this.type = type;
            this.firstId = firstId;
            this.end = end;
        }
    }

    public static class CachedListEvent {
    }

    public static class SecondaryListEvent {
    }

    public static class CItemsChangedEvent {
    }

    public static class StaffListEvent {
    }

    /**
     * Action 1 uses id 0, and action 3 carries the deleted item's id.
     */
    public static class DeleteEvent {
        public long id;
        // 1: all cleared, 3: single item deleted
        public int action;

        DeleteEvent(long id, int action) {
            this.id = id;
            this.action = action;
        }
    }

    public static class CustomerEvent {
        public long customerId;
        public boolean enabled;
        // 1: added, 2: modified, 3: removed
        public int action;

        public CustomerEvent(int action) {
            this.action = action;
        }
    }

    public static class CorporationSettingEvent {
    }

    public static class CorporationEvent {
    }

    private static void deliverWholeResp(ResultCallback callback, ApiResp resp) {
        // Passes the whole response rather than resp.data, and does nothing without a callback.
        if (callback != null) {
            callback.onResult(resp);
        }
    }

    private void onCorporationSettingUpdated(CorporationSetting setting, ResultCallback callback, ApiResp resp) {
        corporationSetting = (CorporationSetting) resp.data;
        // Drops the shared static order setting so that nothing derived from the previous
        // corporation setting stays cached.
        clearOrderSetting();
        // The branch reads cloudStoreFlag from the setting that was submitted, while the cache
        // above takes the reply. With bit 0x80000 set, the cloud store setting is loaded instead
        // of posting CorpSyncEvent.
        if ((setting.cloudStoreFlag & 0x80000L) != 0L) {
            loadCloudStoreSetting(null);
        } else {
            ThreadManager.getInstance().postEvent(new CorpSyncEvent());
        }
        callback.onResult((CorporationSetting) resp.data);
    }

    private void setStaffGenericEntity(StaffGenericEntity staffGenericEntity) {
        this.staffGenericEntity = staffGenericEntity;
        // Kept in memory and also written to local storage under KP_STAFF_GENERIC_ENTITY.
        DataManager.getInstance().putObjectWithFlag(KP_STAFF_GENERIC_ENTITY, this.staffGenericEntity, false);
    }

    public static void invokeOnWarehouseListReceived(BasicDataManager manager, ResultCallback callback, ApiRespList list) {
        manager.onWarehouseListReceived(callback, list);
    }

    public static void invokeOnBrandSaved(ResultCallback callback, ApiVoidResp resp) {
        onBrandSaved(callback, resp);
    }

    public static void invokeOnPayTypeSaved(ResultCallback callback, ApiVoidResp resp) {
        onPayTypeSaved(callback, resp);
    }

    public static Iterable invokeToIterableOrEmpty(ApiRespList list) {
        return toIterableOrEmpty(list);
    }

    private static void onItemDeleted(long id, ResultCallback callback, ApiVoidResp resp) {
        // Action 3 carries the deleted id. onAllItemsCleared uses action 1 with id 0 instead.
        ThreadManager.getInstance().postEvent(new DeleteEvent(id, 3));
        if (callback != null) {
            callback.onResult(new VoidResp());
        }
    }

    private static void deliverList(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((List) resp.data);
        }
    }

    private void onCorporationSaved(ResultCallback callback, ApiVoidResp resp) {
        // Reloads the corporation without a callback. The caller's callback runs right after the
        // reload starts and must be non-null.
        loadCorporation(null);
        callback.onResult(VoidResp.DEFAULT);
    }

    private void setWarehouseList(List warehouseList) {
        // A null list is stored as an empty list, so this setter never leaves warehouseList null.
        this.warehouseList = warehouseList == null ? new ArrayList<>() : warehouseList;
    }

    public static boolean invokeIsPayTypeVisible(boolean flag, PayType type) {
        return isPayTypeVisible(flag, type);
    }

    public static boolean invokeIsCurrentRequest(BasicDataManager manager, long id, ApiResp resp) {
        return manager.isCurrentRequest(id, resp);
    }

    public static void invokeOnColorLoaded(ResultCallback callback, ApiResp resp) {
        onColorLoaded(callback, resp);
    }

    public static void invokeOnCorporationSettingReturned(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.onCorporationSettingReturned(callback, resp);
    }

    private static void onLongApiDone(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((Long) resp.data);
        }
    }

    private static void onVoidResult(ResultCallback callback, ApiVoidResp resp) {
        // There is no null check, so callers must pass a callback.
        callback.onResult(VoidResp.DEFAULT);
    }

    private static void deliverListData(ResultCallback callback, ApiRespList list) {
        // There is no null check, so the callback must be non-null. list.data is passed as is,
        // even when null.
        callback.onResult(list.data);
    }

    private static void onCustomerStatusChanged(boolean removed, Customer customer, ResultCallback callback, ApiVoidResp resp) {
        // The action passed here is always overwritten below: removed gives 3, otherwise 2.
        CustomerEvent event = new CustomerEvent(2);
        if (removed) {
            event.action = 3;
        } else {
            event.action = 2;
        }
        // customer.customerEntity must be non-null.
        event.customerId = customer.customerEntity.customerId;
        ThreadManager.getInstance().postEvent(event);
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private void buildConfigMap(List list) {
        if (list != null && list.size() > 0) {
            // Each rule is keyed by unitRuleKey. A null or empty list, or a failure while
            // collecting, leaves the previous configMap in place.
            try (Stream stream = Stream.Z(list)) {
                configMap = (Map) stream.collect(Collectors.b(rule -> unitRuleKey((UnitRule) rule)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Ensures configMap is never null after this call, even when the first build is empty or
        // fails.
        if (configMap == null) {
            configMap = new HashMap<>();
        }
    }

    public static void invokeOnQrCodeLoaded(String cacheKey, long staffId, ResultCallback callback, ApiResp resp) {
        onQrCodeLoaded(cacheKey, staffId, callback, resp);
    }

    public static void invokeDeliverLongResult(ResultCallback callback, ApiResp resp) {
        deliverLongResult(callback, resp);
    }

    public static Result invokeApplyRetry(int count, Upstream upstream) {
        return applyRetry(count, upstream);
    }

    public static Result invokeContinueAfterSave(BasicDataManager manager, ApiVoidResp resp) {
        return manager.continueAfterSave(resp);
    }

    private static void onVoidApiDone(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private void forwardVoidResp(ResultCallback callback, ApiVoidResp resp) {
        handleVoidResp(callback, resp);
    }

    private static void onStaffFetched(long staffId, ResultCallback callback, ApiResp resp) {
        // The staff is stored and StaffUpdatedEvent is posted even without a callback.
        // preProcessAuthority runs only when a callback will receive the staff.
        StaffManager.getInstance().updateStaff((Staff) resp.data);
        ThreadManager.getInstance().postEvent(new StaffManager.StaffUpdatedEvent(staffId));
        if (callback != null) {
            ((Staff) resp.data).preProcessAuthority();
            callback.onResult((Staff) resp.data);
        }
    }

    private void forwardSaveResp(ResultCallback callback, ApiVoidResp resp) {
        handleVoidResp(callback, resp);
    }

    public static void invokeOnLabelListLoaded(ResultCallback callback, ApiRespList list) {
        onLabelListLoaded(callback, list);
    }

    public static void invokeOnBrandLoaded(ResultCallback callback, ApiResp resp) {
        onBrandLoaded(callback, resp);
    }

    public static void invokeOnRoleListLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList list) {
        manager.onRoleListLoaded(callback, list);
    }

    public static void invokeOnLabelSaved(ResultCallback callback, ApiVoidResp resp) {
        onLabelSaved(callback, resp);
    }

    private static void onCompanyUpdated(long firstId, long end, ResultCallback callback, ApiVoidResp resp) {
        // Type 2 marks the company as modified.
        ChangeEvent event = new ChangeEvent(2, firstId, end);
        ThreadManager.getInstance().postEvent(event);
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private static void deliverCommonResponse(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((CommonResponse) resp.data);
        }
    }

    private static Iterable toIterable(ApiRespList list) {
        return list.data;
    }

    private static void onVoidSaveResult(ResultCallback callback, ApiVoidResp resp) {
        // There is no null check, so the callback must be non-null.
        callback.onResult(VoidResp.DEFAULT);
    }

    public static void invokeOnVoidActionDone(ResultCallback callback, ApiVoidResp resp) {
        onVoidActionDone(callback, resp);
    }

    public static void invokeOnAreaLoaded(ResultCallback callback, ApiResp resp) {
        onAreaLoaded(callback, resp);
    }

    public static void invokeOnContentDisplayFlagSaved(BasicDataManager manager, int contentDisplayFlag, ResultCallback callback, ApiVoidResp resp) {
        manager.onContentDisplayFlagSaved(contentDisplayFlag, callback, resp);
    }

    public static void invokeOnDepartmentListLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList list) {
        manager.onDepartmentListLoaded(callback, list);
    }

    private static void onCustomerAdded(boolean enabled, ResultCallback callback, ApiResp resp) {
        CustomerEvent event = new CustomerEvent(1);
        event.enabled = enabled;
        // resp.data and its customerEntity must be non-null, and so must the callback.
        event.customerId = ((Customer) resp.data).customerEntity.customerId;
        ThreadManager.getInstance().postEvent(event);
        callback.onResult((Customer) resp.data);
    }

    private static void deliverDestroyCheck(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((DestroyDataCheckRes) resp.data);
        }
    }

    private static boolean isStaffEnabled(boolean onlyEnabled, Staff staff) {
        // Bit 0 of staffStatus excludes a staff when onlyEnabled is true. Status 3 is dropped and
        // status 2 is kept; onlyEnabled false keeps everyone.
        return !onlyEnabled || (staff.staffStatus & 1L) == 0L;
    }

    private static void onSettingSaved(ResultCallback callback, ApiVoidResp resp) {
        ThreadManager.getInstance().postEvent(new ProductSettingChangedEvent());
        // The event is posted before the callback runs, and the callback must be non-null.
        callback.onResult(VoidResp.DEFAULT);
    }

    public static void invokeOnPrinterLoaded(ResultCallback callback, ApiResp resp) {
        onPrinterLoaded(callback, resp);
    }

    public static void invokeOnSupplierListLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList list) {
        manager.onSupplierListLoaded(callback, list);
    }

    public static boolean invokeIsPayTypeEnabled(PayType type) {
        return isPayTypeEnabled(type);
    }

    static Corporation accessCorporation(BasicDataManager manager) {
        return manager.corporation;
    }

    private static void onVoidRequestDone(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private static boolean isKpUrl(Properties properties) {
        return "kp.url".equals(properties.key);
    }

    // The current staff is always kept, even when flag bit 8 would hide it
    private boolean isStaffVisible(boolean filter, Staff staff) {
        // With filter set, status 8 or 9 hides a staff unless its staffId equals the session's
        // staff id. With filter false every staff is shown.
        return !filter || (staff.staffStatus & 8L) == 0L || staff.staffId == ((Session) sessionProvider.get()).getStaffId();
    }

    private void onProductSettingSaved(ProductSetting setting, ResultCallback callback, ApiVoidResp resp) {
        productSetting2 = setting;
        // The cached product setting is replaced before the event, so listeners read the saved
        // value.
        ThreadManager.getInstance().postEvent(new ProductSettingChangedEvent());
        callback.onResult(VoidResp.DEFAULT);
    }

    public static void invokeOnSizeLoaded(ResultCallback callback, ApiResp resp) {
        onSizeLoaded(callback, resp);
    }

    public static void invokeOnAreaListLoaded(ResultCallback callback, ApiRespList list) {
        onAreaListLoaded(callback, list);
    }

    public static void invokeOnRoleLoaded(ResultCallback callback, ApiResp resp) {
        onRoleLoaded(callback, resp);
    }

    static CorporationSetting accessCorporationSetting(BasicDataManager manager) {
        return manager.corporationSetting;
    }

    private static void onCustomerCompanySaved(CustomerCompany company, long customerId, ResultCallback callback, ApiVoidResp resp) {
        long companyId = company.companyId;
        // an existing company id means the company was modified, otherwise added
        ChangeEvent event = new ChangeEvent(companyId > 0L ? 2 : 1, customerId, companyId);
        ThreadManager.getInstance().postEvent(event);
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private static void applyWhiteUrlList(ApiRespList list) {
        // A null list, null data, no match or a null value all leave the other white url list as
        // it was.
        if (list != null) {
            List data = list.data;
            if (data != null) {
                // Takes the first item that matches, or null when none does.
                Properties properties = (Properties) Stream.Z(data).k(item -> matchesKpUrl((Properties) item)).v()
                        .d(null);
                if (properties != null && properties.value != null) {
                    KpOperatorApiManager.getInstance().setOtherWhiteUrlList(properties.value);
                }
            }
        }
    }

    private void onWarehouseListReceived(ResultCallback callback, ApiRespList list) {
        // A null reply is replaced with an empty list, so neither the callback nor the cached
        // warehouseList ever gets null.
        if (list.data == null) {
            list.data = new ArrayList<>();
        }
        if (callback != null) {
            callback.onResult(list.data);
        }
        // The cache is updated only after the callback has run, so code inside the callback still
        // sees the previous warehouseList.
        warehouseList = list.data;
        // StaffListEvent is posted only once a current staff exists.
        if (StaffManager.getInstance().getCurrentStaff() != null) {
            ThreadManager.getInstance().postEvent(new StaffListEvent());
        }
    }

    private void onProductFlagExtendSaved(long productFlagExtend, ResultCallback callback, ApiVoidResp resp) {
        // productSetting2 must already be loaded. Only productFlagExtend is replaced on the cached
        // object.
        productSetting2.productFlagExtend = productFlagExtend;
        ThreadManager.getInstance().postEvent(new ProductSettingChangedEvent());
        callback.onResult(VoidResp.DEFAULT);
    }

    public static void invokeOnCustomerCompanySaved(CustomerCompany company, long customerId, ResultCallback callback, ApiVoidResp resp) {
        onCustomerCompanySaved(company, customerId, callback, resp);
    }

    public static Iterable invokeToIterable(ApiRespList list) {
        return toIterable(list);
    }

    public static void invokeForwardSaveResp(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        manager.forwardSaveResp(callback, resp);
    }

    static ProductSetting accessProductSetting(BasicDataManager manager) {
        return manager.productSetting2;
    }

    private static void onVoidActionDone(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private static void deliverRespList(ResultCallback callback, ApiRespList list) {
        callback.onResult(list.data);
    }

    private static boolean isWarehouseEnabled(Warehouse warehouse) {
        // Bit 4 of warehouseStatus excludes the warehouse. Status 5 is excluded and status 3 is
        // kept.
        return (warehouse.warehouseStatus & 4L) == 0L;
    }

    private void onProductSettingUpdated(ProductSetting setting, ResultCallback callback, ApiVoidResp resp) {
        productSetting2 = setting;
        // The cache is replaced before the event, as in onProductSettingSaved. The callback must
        // be non-null.
        ThreadManager.getInstance().postEvent(new ProductSettingChangedEvent());
        callback.onResult(VoidResp.DEFAULT);
    }

    public static void invokeOnCurrencyRateLoaded(ResultCallback callback, ApiResp resp) {
        onCurrencyRateLoaded(callback, resp);
    }

    public static void invokeOnProductFlagExtendSaved(BasicDataManager manager, long productFlagExtend, ResultCallback callback, ApiVoidResp resp) {
        manager.onProductFlagExtendSaved(productFlagExtend, callback, resp);
    }

    public static void invokeOnSupplierLoaded(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.onSupplierLoaded(callback, resp);
    }

    static void accessSetCustomerInfo(BasicDataManager manager, Customer.CustomerInfo customerInfo) {
        manager.customerInfo = customerInfo;
    }

    private static void onVoidUpdateDone(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private static void deliverRespListSafely(ResultCallback callback, ApiRespList list) {
        if (callback != null) {
            callback.onResult(list.data);
        }
    }

    private static void deliverStoreCode(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((StoreCode) resp.data);
        }
    }

    private static void deliverCommonResult(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((CommonResponse) resp.data);
        }
    }

    public static void invokeOnSizeSaved(ResultCallback callback, ApiVoidResp resp) {
        onSizeSaved(callback, resp);
    }

    public static void invokeOnStaffUpdated(BasicDataManager manager, ResultCallback callback, Staff staff, ApiVoidResp resp) {
        manager.onStaffUpdated(callback, staff, resp);
    }

    public static void invokeDeliverListData(ResultCallback callback, ApiRespList list) {
        deliverListData(callback, list);
    }

    static void accessSetSupplier(BasicDataManager manager, Supplier supplier) {
        manager.supplier = supplier;
    }

    private void forwardUpdateResp(ResultCallback callback, ApiVoidResp resp) {
        handleVoidResp(callback, resp);
    }

    private static void deliverExtendList(ResultCallback callback, ApiRespExtendList list) {
        if (callback != null) {
            callback.onResult(list);
        }
    }

    private static void deliverStore(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((Store) resp.data);
        }
    }

    /**
     * resp is ignored. This fetches the corporation setting with an empty parameter map, so it can
     * follow a save step in a chain.
     */
    private Result requestCorporationSetting(ApiVoidResp resp) {
        return ((KpOperatorApi) apiProvider.get()).getCorporationSetting(KpOperatorApiManager.create(new HashMap<>()));
    }

    public static void invokeOnUnitLoaded(ResultCallback callback, ApiResp resp) {
        onUnitLoaded(callback, resp);
    }

    public static void invokeOnSettingValueLoaded(ResultCallback callback, ApiResp resp) {
        onSettingValueLoaded(callback, resp);
    }

    public static void invokeOnLongApiDone(ResultCallback callback, ApiResp resp) {
        onLongApiDone(callback, resp);
    }

    static void clearOrderSetting() {
        orderSetting = null;
    }

    private static void onVoidDeleteResult(ResultCallback callback, ApiVoidResp resp) {
        // There is no null check, so the callback must be non-null.
        callback.onResult(VoidResp.DEFAULT);
    }

    private void onItemListReceived(ResultCallback callback, ApiRespList list) {
        if (list.data == null) {
            list.data = new ArrayList<>();
        }
        if (callback != null) {
            callback.onResult(list.data);
        }
        // The items are cached after the callback, and CItemsChangedEvent then tells listeners
        // that the cached items changed.
        cacheItemList(list.data);
        ThreadManager.getInstance().postEvent(new CItemsChangedEvent());
    }

    // Caches the QR code locally only when it belongs to the current staff
    private static void onQrCodeLoaded(String cacheKey, long staffId, ResultCallback callback, ApiResp resp) {
        // The cache is written only when the bytes are non-empty, the key is non-empty and the id
        // is the current staff's. resp.data must be non-null.
        if (!TextUtils.isEmpty(((QrCode) resp.data).bytes) && !TextUtils.isEmpty(cacheKey) && staffId == StaffManager.getInstance().getCurrentStaffId()) {
            DataManager.getInstance().putString(cacheKey, ((QrCode) resp.data).bytes, false);
        }
        // The bitmap is decoded and delivered even when nothing was cached. The callback must be
        // non-null.
        callback.onResult(CodecUtils.decodeBitmap(((QrCode) resp.data).bytes));
    }

    private void onCorporationSettingFetched(ResultCallback callback, ApiResp resp) {
        corporationSetting = (CorporationSetting) resp.data;
        clearOrderSetting();
        // Here the flag is read from the reply just cached. A flag such as 0x80001 has bit 0x80000
        // set, so the cloud store setting is loaded and no CorpSyncEvent is posted here.
        if ((corporationSetting.cloudStoreFlag & 0x80000L) != 0L) {
            loadCloudStoreSetting(null);
        } else {
            ThreadManager.getInstance().postEvent(new CorpSyncEvent());
        }
        callback.onResult((CorporationSetting) resp.data);
    }

    public static void invokeOnTaxRateLoaded(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.onTaxRateLoaded(callback, resp);
    }

    public static void invokeOnUnitSaved(ResultCallback callback, ApiVoidResp resp) {
        onUnitSaved(callback, resp);
    }

    public static void invokeOnStaffPasswordReset(ResultCallback callback, Staff staff, ApiVoidResp resp) {
        onStaffPasswordReset(callback, staff, resp);
    }

    private static void deliverLongResult(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((Long) resp.data);
        }
    }

    private void onCorporationReceived(ResultCallback callback, ApiResp resp) {
        // The corporation is set before CorporationEvent is posted, so handlers run after the new
        // value is in place.
        setCorporation((Corporation) resp.data);
        ThreadManager.getInstance().postEvent(new CorporationEvent());
        if (callback != null) {
            callback.onResult((Corporation) resp.data);
        }
    }

    // Without a parent id the list replaces the cached list, otherwise it is kept as the secondary list
    private void onCategoryListReceived(Long parentId, ResultCallback callback, ApiRespList list) {
        if (list.data == null) {
            list.data = new ArrayList<>();
        }
        if (parentId == null) {
            cacheCategoryList(list.data);
            ThreadManager.getInstance().postEvent(new CachedListEvent());
        } else {
            // stores holds the list for the given parent id, and each call with a parent id
            // overwrites it.
            stores = list.data;
            ThreadManager.getInstance().postEvent(new SecondaryListEvent());
        }
        if (callback != null) {
            callback.onResult(list.data);
        }
    }

    /**
     * Same request as requestCorporationSetting, and resp is likewise ignored.
     */
    private Result requestCorporationSettingAfterSave(ApiVoidResp resp) {
        return ((KpOperatorApi) apiProvider.get()).getCorporationSetting(KpOperatorApiManager.create(new HashMap<>()));
    }

    public static void invokeOnPrintTemplateLoaded(ResultCallback callback, ApiResp resp) {
        onPrintTemplateLoaded(callback, resp);
    }

    public static void invokeOnCustomerInfoLoaded(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.onCustomerInfoLoaded(callback, resp);
    }

    public static void invokeOnStaffLoaded(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.onStaffLoaded(callback, resp);
    }

    private static void onVoidSubmitResult(ResultCallback callback, ApiVoidResp resp) {
        // There is no null check, so the callback must be non-null.
        callback.onResult(VoidResp.DEFAULT);
    }

    private void onCorporationSettingLoaded(ResultCallback callback, ApiResp resp) {
        // The callback runs before CorporationSettingEvent is posted.
        setCorporationSetting((CorporationSetting) resp.data);
        if (callback != null) {
            callback.onResult((CorporationSetting) resp.data);
        }
        ThreadManager.getInstance().postEvent(new CorporationSettingEvent());
    }

    private static void deliverFetchedList(ResultCallback callback, ApiRespList list) {
        if (callback != null) {
            callback.onResult(list.data);
        }
    }

    /**
     * Only replaces the cached setting. There is no order-setting reset and no event, and the
     * callback must be non-null.
     */
    private void onCorporationSettingReturned(ResultCallback callback, ApiResp resp) {
        CorporationSetting setting = (CorporationSetting) resp.data;
        corporationSetting = setting;
        callback.onResult(setting);
    }

    public static void invokeOnColorSaved(ResultCallback callback, ApiVoidResp resp) {
        onColorSaved(callback, resp);
    }

    public static void invokeOnDepartmentLoaded(ResultCallback callback, ApiResp resp) {
        onDepartmentLoaded(callback, resp);
    }

    public static void invokeOnStaffDeleted(ResultCallback callback, ApiVoidResp resp) {
        onStaffDeleted(callback, resp);
    }

    private static void onAllItemsCleared(ResultCallback callback, ApiVoidResp resp) {
        // Id 0 with action 1 marks that everything was cleared, not one item.
        ThreadManager.getInstance().postEvent(new DeleteEvent(0L, 1));
        if (callback != null) {
            callback.onResult(new VoidResp());
        }
    }

    private static void onCurrencyListReceived(ResultCallback callback, ApiRespList list) {
        List data = list.data;
        // A null or empty reply keeps the currencies stored earlier. refreshCurrency runs only
        // after a new list has been stored.
        if (data != null && !data.isEmpty()) {
            DataManager.getInstance().putList("local.currency", list.data);
            LocaleUtils.refreshCurrency();
        }
        if (callback != null) {
            // The callback still gets list.data, which may be null or empty.
            callback.onResult(list.data);
        }
    }

    private static void deliverSupplierExtend(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((SupplierExtend) resp.data);
        }
    }

    // Editing the logged-in staff reloads its own data
    private void onStaffUpdated(ResultCallback callback, Staff staff, ApiVoidResp resp) {
        callback.onResult(VoidResp.DEFAULT);
        // The callback gets its result before the reloads start. The reloads pass no callback.
        if (staff.staffId == StaffManager.getInstance().getCurrentStaffId()) {
            StaffManager.getInstance().resetStaffInfo();
            loadStaffAuthority(null);
            loadStaffGenericConfig(null);
        }
    }

    public static void invokeOnStaffCountLoaded(ResultCallback callback, ApiResp resp) {
        onStaffCountLoaded(callback, resp);
    }

    public static void invokeOnPayTypeListLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList list) {
        manager.onPayTypeListLoaded(callback, list);
    }

    private static void onIntApiDone(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((Integer) resp.data);
        }
    }
}
