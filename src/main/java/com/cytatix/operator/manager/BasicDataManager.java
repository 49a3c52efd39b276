/*
 * Caches a company's basic data on the client and wraps the server calls that read or change it.
 * The cached data covers the corporation, its settings, the product setting, warehouses, stores,
 * staff, customer tags, unit rules, and tax and price-ratio data. Each public request method
 * builds a parameter map or request object and calls an apiProvider endpoint, usually composed
 * with createFetchFunction. The subscribed handler may store the answer in a field, post an event
 * through ThreadManager, and then hand the result to the ResultCallback; failures go to
 * SimpleErrorConsumer. Corporation and staff data arrive merged (applyMergeCorporation,
 * applyMergedStaff), and loadAllData queues reloads for whichever groups isReady would find
 * missing. onStart loads the basics, onStop and onClear drop caches, many getters return
 * SerializeUtils copies, and ManagerSettingSource feeds three caches to the CorpRead,
 * CorpSettingRead and ProductSettingRead helpers.
 */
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
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.LocaleUtils;
import app.base.BasePresenter;
import app.base.ResultCallback;
import app.base.ThreadManager;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.model.Action;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.InviteSupplierRes;
import com.cytatix.operator.pojo.MergeCorporation;
import com.cytatix.operator.pojo.MergeStaff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.TaxConfig;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.PrefsUtil;
import io.reactivex.disposables.Disposable;
import java.util.Arrays;
import android.content.res.Resources;
import app.core.OperatorConfig;
import app.res.StringIds;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ServerOrderScanResult;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;
import com.cytatix.operator.remote.model.response.CloseWarehouseResp;
import java.util.concurrent.TimeUnit;
import static com.cytatix.operator.remote.KpOperatorApiManager.create;
import app.base.PagedLoader;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.remote.model.request.ProductFlagSettingReq;
import com.cytatix.operator.utils.StoreDataUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.cytatix.operator.pojo.AttrExpandEntity;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.remote.model.request.CorpCloudProductAttrReq;
import com.cytatix.operator.remote.model.request.FlowerCodeIdReq;
import lombok.AllArgsConstructor;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.TaxRate;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.remote.model.request.BatchDeleteSupplier;
import com.cytatix.operator.remote.model.request.PropertiesRequest;
import com.cytatix.operator.remote.model.request.UnitCodeInfoReq;
import java.nio.ByteBuffer;
import android.util.Base64;
import cache.CorpCacheProvider;
import com.cytatix.operator.pojo.AttrExpandEntityReq;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.KpEvent;
import com.cytatix.operator.remote.model.request.AddWarehouse;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.remote.model.request.UpdateWarehouse;
import logging.Logger;
import java.lang.ref.WeakReference;
import org.json.JSONObject;
import app.base.PageViewOption;
import com.google.gson.Gson;
import com.cytatix.operator.pojo.ADConfig;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.SiteCorp;
import com.cytatix.operator.pojo.TradersAndProductsResp;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.request.NearLiveRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.utils.DateUtils;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;

public class BasicDataManager extends BasePresenter {
    /**
     * Storage key for the staff generic entity; setStaffGenericEntity and
     * onContentDisplayFlagUpdated both write the entity under it through
     * DataManager.putObjectWithFlag with the flag false.
     */
    private static final String KP_STAFF_GENERIC_ENTITY = "local.staff.generic.config";

    /**
     * Static, so every instance shares one order setting. getOrderSetting creates it lazily and
     * adjusts it to the staff's authorities; clearOrderSetting sets it back to null whenever a
     * corporation setting is stored or the manager stops, so the next read builds a fresh bean.
     */
    private static OrderSettingBean orderSetting;
    /**
     * Unit rules grouped by priceUnitName, built by buildConfigMap from the merged corporation
     * data or from fetchUnitRuleList; once buildConfigMap has run it is not null, and onClear
     * nulls it again.
     */
    private Map configMap;
    /**
     * Shared by several writers: applyMergeCorporation and applyMergedStaff store their store
     * lists here, onCategoryListReceived puts a list fetched for a parent id here, and
     * onStoreListLoaded replaces it with a staff-scoped store list. containsStore, getActiveStore
     * and getCachedHSize read it without a null check, so they need one of those writers to have
     * run.
     */
    private List stores;
    /**
     * Set by setProductSetting and updateProductSetting, changed in place by
     * onProductFlagExtendSaved, and read from outside through accessProductSetting by
     * ManagerSettingSource.
     */
    private ProductSetting productSetting;
    /**
     * Set directly by applyMergeCorporation and through setCorporation by onCorporationReceived;
     * getUnitCodeInfo and relevanceJointMall read its corpId, so they need it loaded.
     */
    private Corporation corporation;
    /**
     * Written by setCorporationSetting, which also refreshes the two precision fields, and
     * directly by the update handlers and onCorporationSettingReturned, which leave the precision
     * fields as they were.
     */
    private CorporationSetting corporationSetting;
    /**
     * Held in memory and persisted under KP_STAFF_GENERIC_ENTITY; updateCheckOutDisplayFlag copies
     * it, so it must be loaded before that call.
     */
    private StaffGenericEntity staffGenericEntity;
    /**
     * The tourist customer that touristPager's filterPage takes from a page's extend map.
     */
    private Customer.CustomerInfo customerInfo;
    /**
     * The tourist supplier that supplierPager's filterPage takes from a page's extend map in the
     * same way.
     */
    private Supplier supplier;
    /**
     * Set through setWarehouseList (null becomes an empty list) or onWarehouseListReceived, and
     * nulled by onStop and onClear. countWarehouses and getWarehouseIds tolerate null;
     * getWarehouseSize and getFirstWarehouse need it loaded.
     */
    private List warehouseList;

    /**
     * Posted through ThreadManager after a product setting is saved or updated, after
     * updateProductSetting, and after onSettingSaved.
     */
    public static class ProductSettingChangedEvent {
    }

    /**
     * Posted after a corporation setting update when bit 0x80000 of cloudStoreFlag is clear; when
     * the bit is set the customer relation type list is reloaded instead and CItemsChangedEvent
     * follows from that load.
     */
    public static class CorpSyncEvent {
    }

    /**
     * Carries two ids whose meaning depends on the poster: onCustomerCompanySaved sends the
     * customer id and the company id, the member handlers send relateId or targetId and the
     * company id, and onCustomerCompanyDeleted sends type 3 with firstId 0 and the company id as
     * end.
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

    /**
     * Posted by onCategoryListReceived after a top-level list (no parent id) replaced
     * categoryList.
     */
    public static class CachedListEvent {
    }

    /**
     * Posted by onCategoryListReceived after a list fetched for a parent id was stored in the
     * stores field.
     */
    public static class SecondaryListEvent {
    }

    /**
     * Posted after cachedList (onItemListReceived) or cachedCList (applyAndNotifyList) is
     * replaced.
     */
    public static class CItemsChangedEvent {
    }

    /**
     * Posted when the warehouse list arrives while a staff is signed in, and when the current
     * staff's started warehouses arrive.
     */
    public static class StaffListEvent {
    }

    /**
     * Besides the two actions noted below, action 2 is posted with a supplier id by
     * postSupplierDeleteEvent and with any id by postEventAndNotify; onSupplierAdded reuses id 0
     * with action 1.
     */
    public static class DeleteEvent {
        public long id;
        // 1: all cleared, 3: single item deleted
        public int action;

        /**
         * Package-private, so only code in this package builds delete events.
         */
        DeleteEvent(long id, int action) {
            this.id = id;
            this.action = action;
        }
    }

    /**
     * customerId and enabled stay at 0 and false unless the poster fills them; onCustomerAdded is
     * the one poster that sets enabled.
     */
    public static class CustomerEvent {
        public long customerId;
        public boolean enabled;
        // 1: added, 2: modified, 3: removed
        public int action;

        /**
         * The action given here can be overwritten afterwards, as onCustomerStatusChanged and
         * postTypedEvent do.
         */
        public CustomerEvent(int action) {
            this.action = action;
        }
    }

    public static class CorporationSettingEvent {
    }

    public static class CorporationEvent {
    }

    /**
     * Hands the callback the whole ApiResp rather than its data; a null callback is skipped.
     */
    private static void deliverWholeResp(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult(resp);
        }
    }

    /**
     * Runs after updateCorporationSetting4 has saved and refetched. It stores the refetched
     * setting straight into the field, so defaultTypeA, pageSize and the cached currency stay as
     * they were. It clears the order setting so the next getOrderSetting rebuilds it. callback
     * must not be null.
     */
    private void onCorporationSettingUpdated(CorporationSetting setting, ResultCallback callback, ApiResp resp) {
        corporationSetting = (CorporationSetting) resp.data;
        clearOrderSetting();
        // The bit is read from the setting the caller sent, not from the refetched one; when set,
        // the customer relation types reload with no callback.
        if ((setting.cloudStoreFlag & 0x80000L) != 0L) {
            loadCustomerRelaTypeList(null);
        } else {
            ThreadManager.getInstance().postEvent(new CorpSyncEvent());
        }
        callback.onResult((CorporationSetting) resp.data);
    }

    /**
     * Replaces the cached entity and writes it to DataManager, so a later
     * onContentDisplayFlagUpdated edits the same object that was stored.
     */
    private void setStaffGenericEntity(StaffGenericEntity staffGenericEntity) {
        this.staffGenericEntity = staffGenericEntity;
        DataManager.getInstance().putObjectWithFlag(KP_STAFF_GENERIC_ENTITY, this.staffGenericEntity, false);
    }

    /**
     * Static entry for fetchWarehouseList's subscriber; it forwards to the manager's private
     * handler.
     */
    public static void invokeOnWarehouseListReceived(BasicDataManager manager, ResultCallback callback, ApiRespList list) {
        manager.onWarehouseListReceived(callback, list);
    }

    public static void invokeOnBrandSaved(ResultCallback callback, ApiVoidResp resp) {
        onVoidRequestDone(callback, resp);
    }

    /**
     * deletePayType routes here, so a deleted pay type answers with VoidResp.DEFAULT when a
     * callback is present.
     */
    public static void invokeOnPayTypeSaved(ResultCallback callback, ApiVoidResp resp) {
        onVoidUpdateDone(callback, resp);
    }

    public static Iterable invokeToIterableOrEmpty(ApiRespList list) {
        return toIterable(list);
    }

    /**
     * Posts DeleteEvent with action 3 for the id before answering, and answers with a new VoidResp
     * rather than VoidResp.DEFAULT; onSupplierDeleted uses it after a batch delete.
     */
    private static void onItemDeleted(long id, ResultCallback callback, ApiVoidResp resp) {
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

    /**
     * Starts a corporation reload with no callback and answers at once, so the callback can run
     * before the reloaded corporation is stored; callback must not be null.
     */
    private void onCorporationSaved(ResultCallback callback, ApiVoidResp resp) {
        loadCorporation(null);
        callback.onResult(VoidResp.DEFAULT);
    }

    /**
     * Turns null into an empty list so the counting and filtering helpers see zero warehouses
     * instead of failing.
     */
    private void setWarehouseList(List warehouseList) {
        this.warehouseList = warehouseList == null ? new ArrayList<>() : warehouseList;
    }

    public static boolean invokeIsPayTypeVisible(boolean flag, PayType type) {
        return matchesPayTypeFilter(flag, type);
    }

    /**
     * Exposes isScanFinished, which also counts the attempt, so each call advances the poll
     * counter.
     */
    public static boolean invokeIsCurrentRequest(BasicDataManager manager, long id, ApiResp resp) {
        return manager.isScanFinished(id, resp);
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
        callback.onResult(VoidResp.DEFAULT);
    }

    /**
     * callback must not be null here, unlike deliverList.
     */
    private static void deliverListData(ResultCallback callback, ApiRespList list) {
        callback.onResult(list.data);
    }

    /**
     * The event starts as action 2 and becomes 3 when removed is true. The customer id comes from
     * the customer that was sent, since the void response carries none. updateCustomer2 passes its
     * needCreditLine flag as removed.
     */
    private static void onCustomerStatusChanged(boolean removed, Customer customer, ResultCallback callback, ApiVoidResp resp) {
        CustomerEvent event = new CustomerEvent(2);
        if (removed) {
            event.action = 3;
        } else {
            event.action = 2;
        }
        event.customerId = customer.customerEntity.customerId;
        ThreadManager.getInstance().postEvent(event);
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    /**
     * Example: rules whose priceUnitName is kg, kg and m give {kg: [two rules], m: [one rule]}. A
     * null or empty list keeps the previous map, and if there was none an empty HashMap is set.
     * Any exception while grouping is printed and the previous map is kept.
     */
    private void buildConfigMap(List list) {
        if (list != null && list.size() > 0) {
            // try-with-resources closes the stream once the grouping is collected.
            try (Stream stream = Stream.of(list)) {
                configMap = (Map) stream.collect(Collectors.groupingBy(rule -> relayGetPriceUnitName((UnitRule) rule)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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

    public static Observable invokeApplyRetry(int count, Observable upstream) {
        return delaySeconds(count, upstream);
    }

    public static Observable invokeContinueAfterSave(BasicDataManager manager, ApiVoidResp resp) {
        return manager.requestCorporationSettingAfterSave(resp);
    }

    private static void onVoidApiDone(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private void forwardVoidResp(ResultCallback callback, ApiVoidResp resp) {
        relayVoidResp(callback, resp);
    }

    /**
     * Updates the session staff when the fetched staff is the signed-in one. It posts
     * StaffUpdateEvent for the requested id whether or not a callback exists. preProcessAuthority
     * runs only when a callback is present to receive the staff.
     */
    private static void onStaffFetched(long staffId, ResultCallback callback, ApiResp resp) {
        UserSession.getInstance().updateStaffIfCurrent((Staff) resp.data);
        ThreadManager.getInstance().postEvent(new UserSession.StaffUpdateEvent(staffId));
        if (callback != null) {
            ((Staff) resp.data).preProcessAuthority();
            callback.onResult((Staff) resp.data);
        }
    }

    private void forwardSaveResp(ResultCallback callback, ApiVoidResp resp) {
        forwardVoidResp(callback, resp);
    }

    public static void invokeOnLabelListLoaded(ResultCallback callback, ApiRespList list) {
        deliverRespList(callback, list);
    }

    public static void invokeOnBrandLoaded(ResultCallback callback, ApiResp resp) {
        onBrandLoaded(callback, resp);
    }

    public static void invokeOnRoleListLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList list) {
        manager.deliverRespListSafely(callback, list);
    }

    public static void invokeOnLabelSaved(ResultCallback callback, ApiVoidResp resp) {
        onVoidDeleteResult(callback, resp);
    }

    /**
     * Posts type 2 (modified) with the two ids it was given.
     */
    private static void onCompanyUpdated(long firstId, long end, ResultCallback callback, ApiVoidResp resp) {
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

    /**
     * Lets flatMapIterable in loadStaffList and the pay type lists emit each list item on its own,
     * so the filters can test them one by one.
     */
    private static Iterable toIterable(ApiRespList list) {
        return list.data;
    }

    private static void onVoidSaveResult(ResultCallback callback, ApiVoidResp resp) {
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
        manager.deliverFetchedList(callback, list);
    }

    /**
     * Posts an added event (action 1) carrying the caller's flag as enabled and the new customer's
     * id taken from the answer; callback must not be null.
     */
    private static void onCustomerAdded(boolean enabled, ResultCallback callback, ApiResp resp) {
        CustomerEvent event = new CustomerEvent(1);
        event.enabled = enabled;
        event.customerId = ((Customer) resp.data).customerEntity.customerId;
        ThreadManager.getInstance().postEvent(event);
        callback.onResult((Customer) resp.data);
    }

    private static void deliverDestroyCheck(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((DestroyDataCheckRes) resp.data);
        }
    }

    /**
     * With onlyEnabled, keeps a staff only when bit 1 of staffStatus is clear: status 2 passes,
     * status 3 is dropped. Without onlyEnabled every staff passes.
     */
    private static boolean isStaffEnabled(boolean onlyEnabled, Staff staff) {
        return !onlyEnabled || (staff.staffStatus & 1L) == 0L;
    }

    /**
     * Posts ProductSettingChangedEvent before answering; callback must not be null.
     * onProductAttrUpdated uses it after updateProductAttr.
     */
    private static void onSettingSaved(ResultCallback callback, ApiVoidResp resp) {
        ThreadManager.getInstance().postEvent(new ProductSettingChangedEvent());
        callback.onResult(VoidResp.DEFAULT);
    }

    public static void invokeOnPrinterLoaded(ResultCallback callback, ApiResp resp) {
        onPrinterLoaded(callback, resp);
    }

    public static void invokeOnSupplierListLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList list) {
        manager.notifyListData(callback, list);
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

    /**
     * Matches the one key getAppProperties asks for.
     */
    private static boolean isKpUrl(Properties properties) {
        return "kp.url".equals(properties.key);
    }

    // The current staff is always kept, even when flag bit 8 would hide it
    private boolean isStaffVisible(boolean filter, Staff staff) {
        // Example with filter on: a staff with status 8 is dropped unless its id equals
        // corpInfoProvider's staff id. A staff with status 1 passes this test, since bit 1 is
        // isStaffEnabled's concern.
        return !filter || (staff.staffStatus & 8L) == 0L || staff.staffId == corpInfoProvider.get().getStaffId();
    }

    /**
     * Keeps the object the caller saved as the cached setting; no price-type renumbering is done
     * here, unlike setProductSetting. callback must not be null.
     */
    private void onProductSettingSaved(ProductSetting setting, ResultCallback callback, ApiVoidResp resp) {
        productSetting = setting;
        ThreadManager.getInstance().postEvent(new ProductSettingChangedEvent());
        callback.onResult(VoidResp.DEFAULT);
    }

    public static void invokeOnSizeLoaded(ResultCallback callback, ApiResp resp) {
        onSizeLoaded(callback, resp);
    }

    public static void invokeOnAreaListLoaded(ResultCallback callback, ApiRespList list) {
        returnListData(callback, list);
    }

    public static void invokeOnRoleLoaded(ResultCallback callback, ApiResp resp) {
        onRoleLoaded(callback, resp);
    }

    static CorporationSetting accessCorporationSetting(BasicDataManager manager) {
        return manager.corporationSetting;
    }

    private static void onCustomerCompanySaved(CustomerCompany company, long customerId, ResultCallback callback, ApiVoidResp resp) {
        // A new company still has id 0 here, so it is reported as type 1 with end 0.
        long companyId = company.companyId;
        // an existing company id means the company was modified, otherwise added
        ChangeEvent event = new ChangeEvent(companyId > 0L ? 2 : 1, customerId, companyId);
        ThreadManager.getInstance().postEvent(event);
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    /**
     * Looks for the first property whose key is kp.url and hands its value to KpOperatorApiManager
     * as its extra white URL list. A null list, null data, no matching property or a null value
     * leaves the manager's list unchanged.
     */
    private static void applyWhiteUrlList(ApiRespList list) {
        if (list != null) {
            List data = list.data;
            if (data != null) {
                Properties properties = (Properties) Stream.of(data).filter(item -> relayIsKpUrlProperty((Properties) item)).findFirst()
                        .orElse(null);
                if (properties != null && properties.value != null) {
                    KpOperatorApiManager.getInstance().setOtherWhiteUrlList(properties.value);
                }
            }
        }
    }

    /**
     * Turns a null list into an empty one, delivers it, and only then stores it. StaffListEvent is
     * posted only while UserSession has a staff.
     */
    private void onWarehouseListReceived(ResultCallback callback, ApiRespList list) {
        if (list.data == null) {
            list.data = new ArrayList<>();
        }
        if (callback != null) {
            callback.onResult(list.data);
        }
        // The field and the callback hold the same list object here; the warehouse getters hand
        // out copies, but this callback does not.
        warehouseList = list.data;
        if (UserSession.getInstance().getStaff() != null) {
            ThreadManager.getInstance().postEvent(new StaffListEvent());
        }
    }

    /**
     * Changes the cached productSetting in place, so productSetting must already be loaded;
     * callback must not be null.
     */
    private void onProductFlagExtendSaved(long productFlagExtend, ResultCallback callback, ApiVoidResp resp) {
        productSetting.productFlagExtend = productFlagExtend;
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
        return manager.productSetting;
    }

    private static void onVoidActionDone(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private static void deliverRespList(ResultCallback callback, ApiRespList list) {
        callback.onResult(list.data);
    }

    /**
     * Enabled means bit 4 of warehouseStatus is clear: status 3 is enabled, while statuses 4 and 5
     * are not. filterWarehousesByStatus with mask 4 applies the same test.
     */
    private static boolean isWarehouseEnabled(Warehouse warehouse) {
        return (warehouse.warehouseStatus & 4L) == 0L;
    }

    /**
     * Used by updateProductFlagWithForce and updateProductPrice: the object sent becomes the
     * cached setting once the server accepts it.
     */
    private void onProductSettingUpdated(ProductSetting setting, ResultCallback callback, ApiVoidResp resp) {
        productSetting = setting;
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
        onVoidSubmitResult(callback, resp);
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
        notifyNewVoidResp(callback, resp);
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
     * Ignores the void answer and asks for the current corporation setting, so
     * updateMiniOrderAmount's flatMap turns a save into a refetch.
     */
    private Observable requestCorporationSetting(ApiVoidResp resp) {
        return apiProvider.get().getCorporationSetting(KpOperatorApiManager.create(new HashMap<>()));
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

    /**
     * Static and package-visible, so other classes in the package can drop the shared order
     * setting as well.
     */
    static void clearOrderSetting() {
        orderSetting = null;
    }

    private static void onVoidDeleteResult(ResultCallback callback, ApiVoidResp resp) {
        callback.onResult(VoidResp.DEFAULT);
    }

    /**
     * Handles the customer relation type list: null data becomes an empty list, the callback gets
     * it first, then cachedList takes the same list and CItemsChangedEvent is posted.
     */
    private void onItemListReceived(ResultCallback callback, ApiRespList list) {
        if (list.data == null) {
            list.data = new ArrayList<>();
        }
        if (callback != null) {
            callback.onResult(list.data);
        }
        cachedList = list.data;
        ThreadManager.getInstance().postEvent(new CItemsChangedEvent());
    }

    // Caches the QR code locally only when it belongs to the current staff
    private static void onQrCodeLoaded(String cacheKey, long staffId, ResultCallback callback, ApiResp resp) {
        // All three conditions must hold: non-empty bytes, a non-empty key, and a staff id equal
        // to the signed-in staff. loadQrCode fills the key and id with orderNo and orderId, and
        // getQrCode2 fills them with containerPage and wUserId.
        if (!TextUtils.isEmpty(((QrCode) resp.data).bytes) && !TextUtils.isEmpty(cacheKey) && staffId == UserSession.getInstance().getStaffId()) {
            DataManager.getInstance().putStoredValue(cacheKey, ((QrCode) resp.data).bytes, false);
        }
        // The bytes are decoded to a bitmap whether or not they were cached; callback must not be
        // null.
        callback.onResult(FileUtil.decodeBase64Bitmap(((QrCode) resp.data).bytes));
    }

    /**
     * Same steps as onCorporationSettingUpdated, except that the 0x80000 bit is read from the
     * fetched setting.
     */
    private void onCorporationSettingFetched(ResultCallback callback, ApiResp resp) {
        corporationSetting = (CorporationSetting) resp.data;
        clearOrderSetting();
        if ((corporationSetting.cloudStoreFlag & 0x80000L) != 0L) {
            loadCustomerRelaTypeList(null);
        } else {
            ThreadManager.getInstance().postEvent(new CorpSyncEvent());
        }
        callback.onResult((CorporationSetting) resp.data);
    }

    /**
     * Stores the list in taxRateList before delivering, so getTaxRates reflects the latest answer
     * even when callback is null.
     */
    public static void invokeOnTaxRateLoaded(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.taxRateList = (List) resp.data;
        manager.onTaxRateLoaded(callback, resp);
    }

    public static void invokeOnUnitSaved(ResultCallback callback, ApiVoidResp resp) {
        notifyVoid(callback, resp);
    }

    public static void invokeOnStaffPasswordReset(ResultCallback callback, Staff staff, ApiVoidResp resp) {
        onStaffPasswordReset(callback, staff, resp);
    }

    private static void deliverLongResult(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((Long) resp.data);
        }
    }

    /**
     * setCorporation also pushes the logo and name to corpInfoProvider; CorporationEvent is posted
     * before the callback runs.
     */
    private void onCorporationReceived(ResultCallback callback, ApiResp resp) {
        setCorporation((Corporation) resp.data);
        ThreadManager.getInstance().postEvent(new CorporationEvent());
        if (callback != null) {
            callback.onResult((Corporation) resp.data);
        }
    }

    // Without a parent id the list replaces the cached list, otherwise it is kept as the secondary list
    private void onCategoryListReceived(Long parentId, ResultCallback callback, ApiRespList list) {
        // Null data becomes an empty list before it is stored, so categoryList and stores receive
        // a list from here.
        if (list.data == null) {
            list.data = new ArrayList<>();
        }
        if (parentId == null) {
            categoryList = list.data;
            ThreadManager.getInstance().postEvent(new CachedListEvent());
        } else {
            // The list fetched for a parent id goes into the stores field, replacing any store
            // list held there.
            stores = list.data;
            ThreadManager.getInstance().postEvent(new SecondaryListEvent());
        }
        if (callback != null) {
            callback.onResult(list.data);
        }
    }

    /**
     * Same request as requestCorporationSetting; updateCorporationSetting4 flatMaps the save into
     * it so the handler receives the fresh setting.
     */
    private Observable requestCorporationSettingAfterSave(ApiVoidResp resp) {
        return apiProvider.get().getCorporationSetting(KpOperatorApiManager.create(new HashMap<>()));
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
        callback.onResult(VoidResp.DEFAULT);
    }

    private void onCorporationSettingLoaded(ResultCallback callback, ApiResp resp) {
        // setCorporationSetting refreshes the precision fields and clears the order setting before
        // the callback or listeners are told.
        setCorporationSetting((CorporationSetting) resp.data);
        if (callback != null) {
            callback.onResult((CorporationSetting) resp.data);
        }
        ThreadManager.getInstance().postEvent(new CorporationSettingEvent());
        // the merchant account goes with the setting's pay configs
        loadMerchantInfo(null);
    }

    /**
     * Fetches the scan-pay merchant account; no data (a company without one) clears it.
     */
    public Disposable loadMerchantInfo(final ResultCallback callback) {
        // Errors reach SimpleErrorConsumer with false as its second argument, the form the other
        // background loads here use as well.
        return apiProvider.get().getMerchantInfo(KpOperatorApiManager.create(new HashMap<>()))
                .compose(createFetchFunction())
                .subscribe(r -> onMerchantInfoLoaded(callback, (ApiResp) r), new SimpleErrorConsumer(callback, false));
    }

    private void onMerchantInfoLoaded(ResultCallback callback, ApiResp resp) {
        // The field is replaced even with null, and dispatchResult passes the same value on.
        merchantInfo = (MerchantInfo) resp.data;
        dispatchResult(callback, merchantInfo);
    }

    private static void deliverFetchedList(ResultCallback callback, ApiRespList list) {
        if (callback != null) {
            callback.onResult(list.data);
        }
    }

    /**
     * Stores the setting without clearing the order setting or posting events; callback must not
     * be null.
     */
    private void onCorporationSettingReturned(ResultCallback callback, ApiResp resp) {
        CorporationSetting setting = (CorporationSetting) resp.data;
        corporationSetting = setting;
        callback.onResult(setting);
    }

    public static void invokeOnColorSaved(ResultCallback callback, ApiVoidResp resp) {
        replyVoid(callback, resp);
    }

    public static void invokeOnDepartmentLoaded(ResultCallback callback, ApiResp resp) {
        onDepartmentLoaded(callback, resp);
    }

    public static void invokeOnStaffDeleted(ResultCallback callback, ApiVoidResp resp) {
        notifyVoidDone(callback, resp);
    }

    /**
     * Posts DeleteEvent(0, 1), the all-cleared action, and answers with a new VoidResp.
     */
    private static void onAllItemsCleared(ResultCallback callback, ApiVoidResp resp) {
        ThreadManager.getInstance().postEvent(new DeleteEvent(0L, 1));
        if (callback != null) {
            callback.onResult(new VoidResp());
        }
    }

    /**
     * Only a non-empty list is persisted under local.currency and clears LocaleUtils' cached
     * currency. A null or empty answer leaves the stored list untouched but is still delivered.
     */
    private static void onCurrencyListReceived(ResultCallback callback, ApiRespList list) {
        List data = list.data;
        if (data != null && !data.isEmpty()) {
            DataManager.getInstance().putObjectList("local.currency", list.data);
            LocaleUtils.clearCachedCurrency();
        }
        if (callback != null) {
            callback.onResult(list.data);
        }
    }

    private static void deliverSupplierExtend(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((SupplierExtend) resp.data);
        }
    }

    /**
     * Answers first, then refetches the session's staff info when the edited staff is the
     * signed-in one; rs must not be null.
     */
    private static void onStaffUpdated(final ResultCallback rs, Staff s, ApiVoidResp resp) {
        rs.onResult(VoidResp.DEFAULT);
        if (s.staffId == UserSession.getInstance().getStaffId()) {
            UserSession.getInstance().fetchStaffInfo();
        }
    }

    public static void invokeOnStaffCountLoaded(ResultCallback callback, ApiResp resp) {
        onStaffCountLoaded(callback, resp);
    }

    public static void invokeOnPayTypeListLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList list) {
        manager.notifyList(callback, list);
    }

    private static void onIntApiDone(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((Integer) resp.data);
        }
    }

    /**
     * Posted by onListReceived after configMap is rebuilt from a unit rule list.
     */
    public static class ListMergedEvent {
    }

    /**
     * Posted by updateCachedListAndNotify after cachedDataList is replaced.
     */
    public static class BItemsChangedEvent {
    }

    /**
     * Posted by cacheAttrExpandList; cacheAttrExpandOnly stores the same data without posting it.
     */
    public static class AttrExpandChangedEvent {
    }

    /**
     * Set by storeTaxConfig and addOrUpdateTaxConfig2; isTaxEnabled treats null as disabled.
     */
    private TaxConfig taxConfig;
    /**
     * Set from the merged corporation's industryTemplate or by getCorpTemplate; getIndustryConfig
     * returns a copy.
     */
    private IndustryConfig industryConfig;
    private List payTypes;
    /**
     * Set from the merged corporation and by cacheCustomerTags; getCachedBList and
     * getAvailableCustomerTags copy it.
     */
    private List customerTags;
    private List cachedDataList;
    private List cachedCList;
    /**
     * Set through setStaffConfig, which ignores null, or cacheStaffConfig, which does not; part of
     * the staff group loadAllData checks.
     */
    private StaffConfig staffConfig;
    /**
     * Filled by cacheAttrExpandList, cacheAttrExpandOnly, stores and applyAttrExpandList; the only
     * field in loadAllData's third group, and onClear leaves it in place.
     */
    private List attrExpandList;
    /**
     * Returned by getQtyScale; setCorporationSetting is its only writer and onClear does not reset
     * it, so the last setting's value outlives a clear.
     */
    private int pageSize = 2;
    /**
     * Price precision returned by getDefaultTypeA; starts at 2 and setCorporationSetting
     * overwrites it with pricePrecision.
     */
    private int defaultTypeA = 2;

    private static void notifyCustomCloudInfo(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((CustomCloudInfo) resp.data);
        }
    }

    private static void notifySupplierTradeCollect(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((SupplierTradeCollect) resp.data);
        }
    }

    /**
     * Stores the config even when null, unlike setStaffConfig, which keeps the old one.
     */
    private void cacheStaffConfig(final ResultCallback rs, ApiResp resp) {
        Object data = resp.data;
        staffConfig = (StaffConfig) data;
        if (rs != null) {
            rs.onResult((StaffConfig) data);
        }
    }

    private static void notifyVoid(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(VoidResp.DEFAULT);
        }
    }

    private static void notifyFlowerCodeId(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((FlowerCodeIdResp) resp.data);
        }
    }

    /**
     * Caches the pay type list as the answer carries it, then delivers the same list.
     */
    private void storePayTypes(final ResultCallback rs, ApiResp resp) {
        Object data = resp.data;
        payTypes = (List) data;
        if (rs != null) {
            rs.onResult((List) data);
        }
    }

    /**
     * Answers first, then refetches the session staff, reloads the current staff's store list
     * through loadDefaultPriceRatio, and recounts traders and products for the session's corp, all
     * without callbacks. rs must not be null.
     */
    private void refreshAfterSync(final ResultCallback rs, ApiVoidResp resp) {
        rs.onResult(VoidResp.DEFAULT);
        UserSession.getInstance().fetchStaffInfo();
        loadDefaultPriceRatio(null);
        countTradersAndProducts2(corpInfoProvider.get().getCorpId(), null);
    }

    private static void replyVoid(final ResultCallback rs, ApiVoidResp resp) {
        rs.onResult(VoidResp.DEFAULT);
    }

    /**
     * The bytes are cached under key only when the bytes and key are non-empty and staffId is the
     * signed-in staff id, so other staff codes are never stored. The decoded result is always
     * returned. callback must not be null.
     */
    private static void saveQrCodeAndNotify(String key, long staffId, final ResultCallback callback, ApiResp resp) {
        if (!TextUtils.isEmpty(((QrCode) resp.data).bytes) && !TextUtils.isEmpty(key) && staffId == UserSession.getInstance().getStaffId()) {
            DataManager.getInstance().putStoredValue(key, ((QrCode) resp.data).bytes, false);
        }
        // Unlike onQrCodeLoaded, the bytes are decoded with CodecUtils.decodeBase64 and delivered
        // as decoded data, not as a bitmap.
        callback.onResult(CodecUtils.decodeBase64(((QrCode) resp.data).bytes));
    }

    private static void notifyListData(final ResultCallback rs, ApiRespList resp) {
        if (rs != null) {
            rs.onResult(resp.data);
        }
    }

    private static void notifyVoidSuccess(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(VoidResp.DEFAULT);
        }
    }

    /**
     * A customer without an address gets a new one from DataManager, so a delivered non-null
     * customer carries an address object; null data is delivered as null. rs must not be null.
     */
    private static void notifyCustomer(final ResultCallback rs, ApiResp resp) {
        Object data = resp.data;
        if (data != null && ((Customer) data).addressEntity == null) {
            ((Customer) data).addressEntity = DataManager.getInstance().newCustomerAddress();
        }
        rs.onResult((Customer) resp.data);
    }

    /**
     * The chained assignment stores the answer in customerTags and passes that same list on.
     */
    private void cacheCustomerTags(final ResultCallback rs, ApiRespList resp) {
        List data = customerTags = resp.data;
        if (rs != null) {
            rs.onResult(data);
        }
    }

    /**
     * Posts DeleteEvent with action 2 and the supplier's id; onSupplierUpdated reaches this after
     * a supplier is saved.
     */
    private static void postSupplierDeleteEvent(Supplier supplier, final ResultCallback rs, ApiVoidResp resp) {
        ThreadManager.getInstance().postEvent(new DeleteEvent(supplier.supplierId, 2));
        if (rs != null) {
            rs.onResult(new VoidResp());
        }
    }

    private static void notifyVoidDone(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(VoidResp.DEFAULT);
        }
    }

    private static void notifyCustomerCompany(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((CustomerCompany) resp.data);
        }
    }

    private void notifyCustomerUnionScan(final ResultCallback rs, ApiResp resp) {
        dispatchResult(rs, (CustomerUnionSupplierScanQrCodeResp) resp.data);
    }

    private static void notifyIntValue(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((Integer) resp.data);
        }
    }

    private static void notifyVoidCompleted(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(VoidResp.DEFAULT);
        }
    }

    private static void returnListData(final ResultCallback rs, ApiRespList resp) {
        if (rs != null) {
            rs.onResult(resp.data);
        }
    }

    /**
     * Rebuilds configMap from the unit rule list, posts ListMergedEvent through the inherited
     * postEvent rather than ThreadManager, then delivers the list as received.
     */
    private void onListReceived(final ResultCallback rs, ApiRespList resp) {
        buildConfigMap(resp.data);
        postEvent(new ListMergedEvent());
        dispatchResult(rs, resp.data);
    }

    private static void notifyStatusValue(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((Integer) resp.data);
        }
    }

    /**
     * Action 2 for the given id, then a new VoidResp to the callback when present.
     */
    private static void postEventAndNotify(long id, final ResultCallback rs, ApiVoidResp resp) {
        ThreadManager.getInstance().postEvent(new DeleteEvent(id, 2));
        if (rs != null) {
            rs.onResult(new VoidResp());
        }
    }

    private static void notifyCustomerSum(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((CustomerSum) resp.data);
        }
    }

    private static void notifyList(final ResultCallback rs, ApiRespList resp) {
        if (rs != null) {
            rs.onResult(resp.data);
        }
    }

    private static void notifyVoidFinished(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(VoidResp.DEFAULT);
        }
    }

    private static void notifyVoidOk(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(VoidResp.DEFAULT);
        }
    }

    /**
     * The cache keeps the received list while the caller gets a SerializeUtils copy, so changes
     * the caller makes do not reach cachedCList.
     */
    private void applyAndNotifyList(final ResultCallback rs, ApiRespList resp) {
        cachedCList = resp.data;
        ThreadManager.getInstance().postEvent(new CItemsChangedEvent());
        if (rs != null) {
            rs.onResult((List) SerializeUtils.copyObject(resp.data));
        }
    }

    private static void notifyInviteSupplier(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((InviteSupplierRes) resp.data);
        }
    }

    /**
     * Answers, then reloads the current staff's store list with no callback.
     */
    private void refreshOnVoid(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(VoidResp.DEFAULT);
        }
        loadDefaultPriceRatio(null);
    }

    private static void notifyCommonResponse(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((CommonResponse) resp.data);
        }
    }

    /**
     * Replaces cachedDataList, posts BItemsChangedEvent, then delivers the list itself (not a
     * copy).
     */
    private void updateCachedListAndNotify(final ResultCallback rs, ApiRespList resp) {
        cachedDataList = resp.data;
        ThreadManager.getInstance().postEvent(new BItemsChangedEvent());
        if (rs != null) {
            rs.onResult(resp.data);
        }
    }

    private static void notifyVoidOnly(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(VoidResp.DEFAULT);
        }
    }

    /**
     * Passes the whole void response on rather than VoidResp.DEFAULT.
     */
    private static void relayVoidResp(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(resp);
        }
    }

    // Queues the action when the arguments are missing or any of them is null.
    private void queueIfAnyArgNull(List position, Action action, Object... args) {
        // Examples: args (corp, null) contain a null, so the action is queued; args (corp,
        // setting) contain none, so nothing is queued. A null args array also queues the action.
        if (args != null && Arrays.stream(args).noneMatch(v -> v == null)) {
            return;
        }
        // The Action is wrapped in a Runnable that calls action.call, so the list loadAllData
        // returns holds Runnables for its caller to run.
        position.add((Runnable) action::call);
    }

    private static void notifyCustomerTagUse(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((CustomerTagUseRes) resp.data);
        }
    }

    /**
     * Records the fetch time first, then persists the merged data under local.corp.cache and
     * applies it. fetchCorporationData compares that time with ONE_DAY_MILLI to decide whether the
     * persisted copy is still usable.
     */
    private void cacheCorporation(ApiResp resp) {
        PrefsUtil.getDefaultPrefs().edit().putLong("last_corp_data_update_time", System.currentTimeMillis()).apply();
        MergeCorporation mergeCorporation = (MergeCorporation) resp.data;
        DataManager.getInstance().putObject("local.corp.cache", mergeCorporation);
        applyMergeCorporation(mergeCorporation);
    }

    private void dispatchListResult(final ResultCallback rs, ApiRespList resp) {
        dispatchResult(rs, resp.data);
    }

    private static void notifyValidateStatus(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((ValidateResult) resp.data);
        }
    }

    private static void notifyCustomerTradeCollect(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((CustomerTradeCollect) resp.data);
        }
    }

    /**
     * Applies merged data without touching the persisted copy or its timestamp.
     */
    private void saveCorporation(MergeCorporation mc) {
        applyMergeCorporation(mc);
    }

    private void dispatchStringResult(final ResultCallback rs, ApiResp resp) {
        dispatchResult(rs, (String) resp.data);
    }

    private static void notifyNewVoidResp(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(new VoidResp());
        }
    }

    /**
     * Stores data as attrExpandList and delivers the same list; it does the same as
     * applyAttrExpandList.
     */
    private void stores(ResultCallback rs, List data) {
        this.attrExpandList = data;
        if (rs != null) {
            rs.onResult(data);
        }
    }

    /**
     * Same steps as cacheCorporation: timestamp, persist under local.corp.cache, then apply.
     */
    private void cacheCorporationData(ApiResp resp) {
        PrefsUtil.getDefaultPrefs().edit().putLong("last_corp_data_update_time", System.currentTimeMillis()).apply();
        MergeCorporation mergeCorporation = (MergeCorporation) resp.data;
        DataManager.getInstance().putObject("local.corp.cache", mergeCorporation);
        applyMergeCorporation(mergeCorporation);
    }

    private static void returnCommonResponse(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((CommonResponse) resp.data);
        }
    }

    /**
     * Reads and adjusts the shared static bean. A staff with no order or extend authority gets
     * defaultQty 1, saleOrderScan 1 and both flags false. A staff with order authority but neither
     * receive authority loses only eqReceivable. The changes stay on the shared bean until
     * clearOrderSetting drops it.
     */
    public static OrderSettingBean getOrderSetting() {
        if (orderSetting == null) {
            orderSetting = new OrderSettingBean();
        }
        // A stock quantity of 0 is lifted to 1; other values are kept.
        if (orderSetting.defaultStockQty == 0) {
            orderSetting.defaultStockQty = 1;
        }
        if (!AuthorityChecker.hasOrderOrExtendAuthority()) {
            orderSetting.defaultQty = 1;
            orderSetting.saleOrderScan = 1;
            orderSetting.eqReceivable = false;
            orderSetting.useBarcodeCumsum = false;
        }
        if (!AuthorityChecker.hasFullReceiveAuthority() && !AuthorityChecker.hasPlaceReceiveAuthority()) {
            orderSetting.eqReceivable = false;
        }
        return orderSetting;
    }

    private static void notifyValidateResult(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((ValidateResult) resp.data);
        }
    }

    /**
     * Persists the list under local.product.attr.expand, the key getExpandAttrList reads first,
     * caches it, answers, then posts AttrExpandChangedEvent.
     */
    private void cacheAttrExpandList(ResultCallback rs, ApiRespList resp) {
        DataManager.getInstance().putObjectList("local.product.attr.expand", resp.data);
        List data = attrExpandList = resp.data;
        if (rs != null) {
            rs.onResult(data);
        }
        ThreadManager.getInstance().postEvent(new AttrExpandChangedEvent());
    }

    private void storeIndustryConfig(ApiResp resp) {
        industryConfig = (IndustryConfig) resp.data;
    }

    private static void relayVoidResult(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(resp);
        }
    }

    private static void notifyCount(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((Integer) resp.data);
        }
    }

    private void applyAttrExpandList(ResultCallback rs, List data) {
        this.attrExpandList = data;
        if (rs != null) {
            rs.onResult(data);
        }
    }

    /**
     * Applies the merged staff answer in order: session staff, staff config (skipped when null),
     * warehouses (null becomes empty), generic entity (also persisted), and stores.
     */
    private void applyMergedStaff(ApiResp resp) {
        MergeStaff data = (MergeStaff) resp.data;
        UserSession.getInstance().setStaff(data.staff);
        setStaffConfig(data.config);
        setWarehouseList(data.warehouses);
        setStaffGenericEntity(data.generic);
        stores = data.stores;
        // The stored ad_config string is the JSON of the whole staff config, or empty when its
        // adconfig part is null; data.config is read directly here.
        String s = data.config.adconfig != null ? JsonHelper.getInstance().toJson(data.config) : "";
        PrefsUtil.getDefaultPrefs().edit().putString("ad_config", s).apply();
    }

    private static void notifyBoolean(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((Boolean) resp.data);
        }
    }

    /**
     * Same as cacheAttrExpandList without AttrExpandChangedEvent; getExpandAttrListSync's server
     * path uses it.
     */
    private void cacheAttrExpandOnly(ResultCallback rs, ApiRespList resp) {
        DataManager.getInstance().putObjectList("local.product.attr.expand", resp.data);
        List data = attrExpandList = resp.data;
        if (rs != null) {
            rs.onResult(data);
        }
    }

    /**
     * Caches the tax config, then delivers it as received.
     */
    private void storeTaxConfig(final ResultCallback rs, ApiResp resp) {
        Object data = resp.data;
        taxConfig = (TaxConfig) data;
        if (rs != null) {
            rs.onResult(data);
        }
    }

    /**
     * Asks the server each time, unlike fetchCorporationData's one-day cache. The callback hears
     * only of errors, since success just caches and applies the data.
     */
    private Disposable fetchCorpAllData(final ResultCallback rs) {
        return apiProvider.get().corpAllData(KpOperatorApiManager.create(new HashMap<>())).compose(createFetchFunction())
                .subscribe(resp -> cacheCorporation((ApiResp) resp), new SimpleErrorConsumer(rs, false));
    }

    private static void notifyVoidNoop(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(VoidResp.DEFAULT);
        }
    }

    private static void notifyFlowerCodeIdValue(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((FlowerCodeIdResp) resp.data);
        }
    }

    /**
     * Posts a removed (action 3) customer event for id l and answers VoidResp.DEFAULT when rs is
     * present.
     */
    private static void postTypedEvent(long l, final ResultCallback rs, ApiVoidResp resp) {
        CustomerEvent m1 = new CustomerEvent(2);
        m1.action = 3;
        m1.customerId = l;
        ThreadManager.getInstance().postEvent(m1);
        if (rs != null) {
            rs.onResult(VoidResp.DEFAULT);
        }
    }
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; the product fits in an int before it is
     * widened to long.
     */
    private static final long ONE_DAY_MILLI = 24 * 60 * 60 * 1000;

    /**
     * Cached by saveDefaultSupplier; getDefaultSupplier2 serves it without a request while it is
     * set, and onClear drops it.
     */
    private Supplier defaultSupplier;
    /**
     * Set only by onCategoryListReceived for a top-level list; getCategoryList returns it or a new
     * empty list.
     */
    private List categoryList;
    /**
     * Cached by cachePriceRatioSetting and set back to null by clearPriceRatioSetting after a
     * save, so the next getPriceRatioSetting goes to the server.
     */
    private PriceRatioSettingResp priceRatioSetting;
    /**
     * Both retry counts start at 2. attemptCount starts at 0, is set back to 0 when a scan-result
     * poll starts, and is increased by isScanFinished.
     */
    private int defaultRetryCount = 2;
    private int retryCount = 2;
    private int attemptCount = 0;

    /**
     * Posted by updateProductSetting when bit 0x800 of productFlag differs between the cached and
     * the new setting.
     */
    public static class FlagChangedEvent {
    }

    /**
     * 拉取企业信息
     */
    private Disposable fetchCorporationData(final ResultCallback callback) {
        // 0 when no fetch time has been stored, so the first run goes to the server.
        long lastCorpDataUpdateTime = PrefsUtil.getDefaultPrefs().getLong("last_corp_data_update_time", 0L);
        // Example: stored 1,000 ms ago is within a day, so the persisted copy is tried; stored
        // 90,000,000 ms ago is more than 86,400,000, so the server is asked.
        if ((System.currentTimeMillis() - lastCorpDataUpdateTime) <= ONE_DAY_MILLI) {
            MergeCorporation cacheMergeCorp = (MergeCorporation) DataManager.getInstance()
                    .getObject("local.corp.cache", MergeCorporation.class);
            // A persisted copy without corp data is not used; the method falls through to the
            // server request.
            if (cacheMergeCorp != null && cacheMergeCorp.corp != null) {
                // The cached path applies the copy synchronously and does not call the callback.
                return Observable.just(cacheMergeCorp)
                        .subscribe(r -> relayApplyCachedCorporation(this, r));
            }
        }

        // Unlike fetchCorpAllData, this request is not composed with createFetchFunction.
        return apiProvider.get().corpAllData(KpOperatorApiManager.create(new HashMap<>()))
                .subscribe(r -> cacheCorporation((ApiResp) r), new SimpleErrorConsumer(callback, false));
    }

    private void loadCorpData(final ResultCallback callback) {
        // The callback receives merchant info and any errors; the corporation data itself reaches
        // it only as an error.
        fetchCorporationData(callback);
        loadMerchantInfo(callback);
        // The corp group of loadAllData also waits for the staff's warehouses and the staff list,
        // which the merged corporation data does not carry.
        if (priceFilteredList == null) {
            loadStaffWarehouseOnlyStart(callback);
        }
        if (staffList == null) {
            // The staff list result goes only into staffList; its errors are passed to the
            // callback when present.
            loadAllStaffList(false, new ResultCallback<List>() {
                @Override
                public void onResult(List result) {
                    staffList = result;
                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        }
    }

    /**
     * Requests merged staff data for the staff id from corpInfoProvider without
     * createFetchFunction. Success goes straight to applyMergedStaff, so callback only hears
     * errors.
     */
    private Disposable loadStaffData(ResultCallback callback) {
        Map<String, Object> apiParams = new HashMap<>();
        apiParams.put("staffId", corpInfoProvider.get().getStaffId());
        return apiProvider.get().staffAllData(KpOperatorApiManager.create(apiParams))
                .subscribe(r -> applyMergedStaff((ApiResp) r), new SimpleErrorConsumer(callback, false));
    }

    private void loadStaffAll(ResultCallback callback) {
        loadStaffData(callback);
    }

    /**
     * Loads the expand attribute list from the cache first, with no forced refresh, which fills
     * attrExpandList, the field loadAllData's third group waits on.
     */
    private void loadCategories(final ResultCallback callback) {
        getExpandAttrListSync(callback, false);
    }

    /**
     * Returns the cached list itself, not a copy; a new empty list when nothing is cached.
     */
    public List getCategoryList() {
        if (categoryList == null) {
            return new ArrayList();
        }
        return categoryList;
    }

    /**
     * Inserts at index 0 a Store with only the all-store name set, and returns the same list, so
     * the list must allow additions.
     */
    public static List prependAllStore(List stores) {
        Store store = new Store();
        Resources resources = OperatorConfig.getInstance().getResources();
        store.storeName = resources.getString(StringIds.all_store);
        stores.add(0, store);
        return stores;
    }

    public Disposable checkAddCustomerTag(final ResultCallback callback) {
        return apiProvider.get().checkAddCustomerTag(KpOperatorApiManager.create(new HashMap<String, Object>()))
                .compose(createFetchFunction())
                .subscribe(r -> deliverCommonResponse(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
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

    /**
     * All three values are sent as given; the answer is passed on only as VoidResp.DEFAULT.
     */
    public Disposable changeBindHandPerson(long qrcodeBundleId, long defaultHandleStaff, long showPage,
            final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("qrcodeBundleId", qrcodeBundleId);
        params.put("defaultHandleStaff", defaultHandleStaff);
        params.put("showPage", showPage);

        return apiProvider.get().changeBindHandPerson(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> notifyVoidCompleted(callback, r), new SimpleErrorConsumer(callback));
    }

    public Disposable checkAddCustomerAddress(long customerId, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        return apiProvider.get().checkAddCustomerAddress(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> deliverCommonResult(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    // Finished once the attempts are used up or the scan reached a final result.
    private boolean isScanFinished(long MAX_RETRY_TIME, ApiResp it) {
        // Counts every call, including the one that ends the scan. With MAX_RETRY_TIME 3, calls
        // one to three look at the result, and the fourth call returns true whatever the result
        // is. attemptCount is an instance field; loadServerOrderScanResult sets it back to 0 when a
        // poll starts.
        attemptCount++;
        if (attemptCount <= MAX_RETRY_TIME) {
            int result = ((ServerOrderScanResult) it.data).result;
            // Any result other than 2, 4 or 5 keeps polling. On the second call with
            // MAX_RETRY_TIME 3, result 1 returns false and result 4 returns true.
            if (result != 2 && result != 4 && result != 5) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the arguments to the server's names: operatorAccount is sent as code, deleteRealPhone
     * as account, and operatorStaffName as staffName.
     */
    public Disposable cancelAccount(String operatorAccount, long corpId, String deleteRealPhone,
            String operatorStaffName, final ResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", operatorAccount);
        params.put("corpId", corpId);
        params.put("account", deleteRealPhone);
        params.put("staffName", operatorStaffName);
        return apiProvider.get().cancelAccount(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> notifyVoidFinished(callback, r), new SimpleErrorConsumer(callback));
    }

    /**
     * 获取仓库列表，带有“全部仓库”
     */
    public List getWarehouseListWithAll() {
        // The cached list is copied first, so this call does not add the all-warehouse entry to
        // the cache.
        return prependAllWarehouse((List) SerializeUtils.copyObject(warehouseList));
    }

    /**
     * Example: [A, B] becomes [All, A, B]. The inserted Warehouse has id 0 and the localized
     * all-warehouse name, and the list passed in is changed and returned.
     */
    public static List prependAllWarehouse(List list) {
        Warehouse warehouse = new Warehouse();
        Resources resources = OperatorConfig.getInstance().getResources();
        warehouse.warehouseName = resources.getString(StringIds.all_warehouse);
        warehouse.warehouseId = 0L;
        list.add(0, warehouse);
        return list;
    }

    /**
     * Copies the cache, so edits to the returned list do not reach warehouseList.
     */
    public List getWarehouseList() {
        return (List) SerializeUtils.copyObject(warehouseList);
    }

    public Disposable cancelServiceOrder(long orderId, long sysVersion,
            final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("sysVersion", sysVersion);
        // getStaffWorkable() is called once for the id and once for the name.
        params.put("staffId", UserSession.getInstance().getStaffWorkable().staffId);
        params.put("staffName", UserSession.getInstance().getStaffWorkable().staffName);
        return apiProvider.get().cancelServiceOrder(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> notifyVoidOnly(callback, r), new SimpleErrorConsumer(callback));
    }

    private static void deliverCloseWarehouse(ResultCallback callback, ApiResp it) {
        if (callback != null) {
            callback.onResult((CloseWarehouseResp) it.data);
        }
    }

    /**
     * Delivers the list data when a callback is present.
     */
    public Disposable loadRecommendMembers(long companyId, final ResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        return apiProvider.get().getRecommendCompanyMember(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> replyListData(callback, (ApiRespList) r), new SimpleErrorConsumer(callback));
    }

    public Disposable setAssociatedSupplier(long supplierId, long upperCorpId,
            final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        params.put("upperCorpId", upperCorpId);
        return apiProvider.get().setAssociatedSupplier(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relayVoidResult(callback, r), new SimpleErrorConsumer(callback));
    }

    /**
     * relayCancelSupply answers VoidResp.DEFAULT; the supplier id is not used there.
     */
    public Disposable cancelSupply(long supplierId, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        return apiProvider.get().cancelSupply(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relayCancelSupply(supplierId, callback, r), new SimpleErrorConsumer(callback));
    }

    public Disposable loadRenewPortList(final ResultCallback callback) {
        return apiProvider.get().getRenewPortList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(createFetchFunction())
                .subscribe(r -> relayRenewPortList(callback, (ApiRespList) r), new SimpleErrorConsumer(callback));
    }

    /**
     * A SerializeUtils copy, so callers cannot change the cached corporation through it.
     */
    public Corporation getCorporation() {
        return (Corporation) SerializeUtils.copyObject(corporation);
    }

    /**
     * Starts at 2; nothing in this class writes it.
     */
    public int getRetryCount() {
        return retryCount;
    }

    public CorporationSetting getCorporationSetting() {
        return (CorporationSetting) SerializeUtils.copyObject(corporationSetting);
    }

    /**
     * Returns false unconditionally.
     */
    public boolean isLegacyMode() {
        return false;
    }

    /**
     * Restricted mode (paiFaFlag 0x20) has no stock-in/out: the stock-in and transfer tabs hide.
     */
    public boolean isStockDisabled() {
        return isRestrictedMode();
    }

    /**
     * The session's restricted flag (paiFaFlag 0x20); the print settings then hide the stock,
     * delivery and transfer template rows.
     */
    public boolean isRestrictedMode() {
        return UserSession.getInstance().isPaiFaRestricted();
    }

    /**
     * A restricted company prints the simple template style only.
     */
    public boolean isSimpleTemplateForced() {
        return isRestrictedMode();
    }

    /**
     * Delivers whether the company can hold stock, that is has at least one enabled warehouse.
     */
    public Disposable queryHasStock(ResultCallback<Boolean> callback) {
        // Computed from the cached warehouseList at call time; with no list loaded the count is 0
        // and false is delivered. callback must not be null.
        return Observable.just(countWarehouses(true) > 0)
                .subscribe(callback::onResult, callback::onError);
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

    /**
     * Delivers true when the count is 0 or less: 0 gives true, 3 gives false.
     */
    private static void replyNotPositive(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult(((Integer) resp.data).intValue() <= 0);
        }
    }

    /**
     * Unlike the overload with a staff id, this caches with no staff check, writes through
     * putObjectWithFlag with true, and delivers the raw string rather than decoded data.
     */
    private static void saveQrCodeAndNotify(String key, ResultCallback callback, ApiResp resp) {
        if (!TextUtils.isEmpty(((QrCode) resp.data).bytes) && !TextUtils.isEmpty(key)) {
            DataManager.getInstance().putObjectWithFlag(key, ((QrCode) resp.data).bytes, true);
        }
        if (callback != null) {
            callback.onResult(((QrCode) resp.data).bytes);
        }
    }

    /**
     * Static entry used by saveStore's subscriber.
     */
    public static void relayOnStoreSaved(BasicDataManager manager, Store store, ResultCallback callback, ApiVoidResp resp) {
        manager.onStoreSaved(store, callback, resp);
    }

    public static void relayReplyRespResult(ResultCallback callback, ApiResp resp) {
        replyRespResult(callback, resp);
    }

    public static void relayUpdateWhiteUrls(ApiRespList list) {
        applyWhiteUrlList(list);
    }

    public static boolean relayIsKpUrlProperty(Properties properties) {
        return isKpUrl(properties);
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
        manager.onVoidResult(callback, resp);
    }

    public static void relayNotifyVoidReady(ResultCallback callback, ApiVoidResp resp) {
        notifyVoidNoop(callback, resp);
    }

    public static void relayNotifySuccessIfSet(ResultCallback callback, ApiVoidResp resp) {
        replyVoidResp(callback, resp);
    }

    /**
     * Applies a persisted MergeCorporation; fetchCorporationData's cached path uses it.
     */
    public static void relayApplyCachedCorporation(BasicDataManager manager, MergeCorporation mergeCorporation) {
        manager.applyMergeCorporation(mergeCorporation);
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
        onVoidApiDone(callback, resp);
    }

    /**
     * The manager argument is not used; the list goes straight to dispatchResult.
     */
    public static void relayDeliverList(BasicDataManager manager, ResultCallback callback, List list) {
        dispatchResult(callback, list);
    }

    public static void relayPostSyncEvent(long firstId, long end, ResultCallback callback, ApiVoidResp resp) {
        postChangeEvent(firstId, end, callback, resp);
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
        onVoidSaveResult(callback, resp);
    }

    public static void relayNotifyVoidOk(ResultCallback callback, ApiVoidResp resp) {
        notifyVoidOk(callback, resp);
    }

    public static void relayNotifyListReady(ResultCallback callback, ApiRespList list) {
        notifyListReady(callback, list);
    }

    public static void relayNotifyVoidNow(ResultCallback callback, ApiVoidResp resp) {
        passVoidResp(callback, resp);
    }

    private void deliverVoidResp(ResultCallback callback, ApiVoidResp resp) {
        notifyResult(callback, resp);
    }

    private static void deliverSupplier(ResultCallback callback, Supplier supplier) {
        if (callback != null) {
            callback.onResult(supplier);
        }
    }

    public static void relayNotifyVoidDefault(ResultCallback callback, ApiVoidResp resp) {
        replyDefaultVoid(callback, resp);
    }

    public static void relayReplyVoidSuccess(ResultCallback callback, ApiVoidResp resp) {
        notifyVoidSuccess(callback, resp);
    }

    public static void relayReplyVoidAck(ResultCallback callback, ApiVoidResp resp) {
        replyVoidAck(callback, resp);
    }

    public static void relayForwardVoidToCaller(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        manager.forwardVoidToCaller(callback, resp);
    }

    /**
     * Delays the given stream by the number of seconds. repeatWhen in loadServerOrderScanResult
     * passes 3, so each repeat starts three seconds after the previous poll completed.
     */
    private static Observable delaySeconds(int seconds, Observable call) {
        return call.delay(seconds, TimeUnit.SECONDS);
    }

    /**
     * Caches the answer as the default supplier, even when null, and delivers it.
     */
    private void saveDefaultSupplier(ResultCallback callback, ApiResp resp) {
        Supplier supplier = (Supplier) resp.data;
        defaultSupplier = supplier;
        if (callback != null) {
            callback.onResult(supplier);
        }
    }

    /**
     * Posts type 2 (modified) and answers VoidResp.DEFAULT when a callback is present.
     */
    private static void postChangeEvent(long firstId, long end, ResultCallback callback, ApiVoidResp resp) {
        ChangeEvent event = new ChangeEvent(2, firstId, end);
        ThreadManager.getInstance().postEvent(event);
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
        manager.onCorporationReceived(callback, resp);
    }

    public static void relayUpdateListByKey(BasicDataManager manager, Long key, ResultCallback callback, ApiRespList list) {
        manager.updateListByKey(key, callback, list);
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
     * Applies the parts of the merged corporation in one go. corporation is assigned directly, so
     * corpInfoProvider's logo and name are not updated here. setCorporationSetting clears the
     * order setting and refreshes precision. setProductSetting renumbers price types and needs a
     * non-null setting with a price type list. buildConfigMap keeps the old map when unitRules is
     * empty.
     */
    private void applyMergeCorporation(MergeCorporation mergeCorporation) {
        corporation = mergeCorporation.corp;
        stores = mergeCorporation.stores;
        setWarehouseList(mergeCorporation.warehouses);
        setCorporationSetting(mergeCorporation.setting);
        setProductSetting(mergeCorporation.productSetting);
        buildConfigMap(mergeCorporation.unitRules);
        customerTags = mergeCorporation.customerTags;
        industryConfig = mergeCorporation.industryTemplate;
        // Passes the current staffConfig field back in, which re-stores it and copies it to
        // adConfig when it is not null.
        setStaffConfig(staffConfig);
        setSiteCorpList(mergeCorporation.siteList);
    }

    /**
     * lastTry is true only on the attempt whose count equals maxRetryTime: with 3, the third
     * answer is marked and the first two are not.
     */
    private void deliverScanOrder(ResultCallback callback, long maxRetryTime, ApiResp resp) {
        if (callback != null) {
            ServerOrderScanResult scanResult = (ServerOrderScanResult) resp.data;
            scanResult.lastTry = attemptCount == maxRetryTime;
            callback.onResult(scanResult);
        }
    }

    /**
     * With enabledOnly, keeps pay types whose status bit 1 is set (status 1 kept, 0 dropped), the
     * opposite bit sense to isStaffEnabled.
     */
    private static boolean matchesPayTypeFilter(boolean enabledOnly, PayType type) {
        return !enabledOnly || (type.payTypeStatus & 1L) != 0L;
    }

    /**
     * When the saved store is one of the cached stores, the current staff's store list is reloaded
     * with no callback; the callback then gets the whole void response.
     */
    private void onStoreSaved(Store store, ResultCallback callback, ApiVoidResp resp) {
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

    /**
     * Compares bit 0x800 of the cached and new productFlag before replacing: old 0x800 and new 0
     * post FlagChangedEvent, and a first load with no cached setting posts none. setProductSetting
     * then renumbers price types, the callback gets the new setting, and
     * ProductSettingChangedEvent follows.
     */
    private void updateProductSetting(ResultCallback callback, ProductSetting setting) {
        ProductSetting current = productSetting;
        // the 0x800 product flag changed
        if (current != null && (current.productFlag & 0x800L) != (0x800L & setting.productFlag)) {
            postEvent(new FlagChangedEvent());
        }
        setProductSetting(setting);
        productSetting = setting;
        if (callback != null) {
            callback.onResult(setting);
        }
        ThreadManager.getInstance().postEvent(new ProductSettingChangedEvent());
    }

    /**
     * Same as toIterable; relayExtractItems uses it.
     */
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
        dispatchResult(callback, (CheckAddUnitRuleResp) resp.data);
    }

    private static boolean isPayTypeEnabled(PayType type) {
        return (type.payTypeStatus & 1L) != 0L;
    }

    /**
     * Drops the cached price ratio setting after a successful save so the next read fetches the
     * new one.
     */
    private void clearPriceRatioSetting(ResultCallback callback, ApiVoidResp resp) {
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

    /**
     * The grouping key for buildConfigMap.
     */
    private static String getPriceUnitName(UnitRule rule) {
        return rule.priceUnitName;
    }

    /**
     * Copies the product setting on each call and tests bit 0x40 of productFlag; productSetting
     * must be loaded.
     */
    public boolean isProductOptionEnabled() {
        return (getProductSettingCopy().productFlag & 0x40L) != 0L;
    }

    /**
     * On success onStoreSaved may reload the current staff's stores.
     */
    public Disposable saveStore(Store store, final ResultCallback callback) {
        return apiProvider.get().saveStore(store)
                .compose(createFetchFunction())
                .subscribe(r -> relayOnStoreSaved(this, store, callback, r), new SimpleErrorConsumer(callback));
    }

    /**
     * Reads through StoreDataUtils' CorpSettingRead and tests bit 0x400 of specialFlag.
     */
    public boolean isSpecialFlagEnabled() {
        return (StoreDataUtils.getCorpSettingRead().getSpecialFlag() & 0x400) != 0;
    }

    /**
     * Sends an empty parameter map. The answer passes through onCorporationReceived, which stores
     * it, updates corpInfoProvider and posts CorporationEvent.
     */
    public Disposable loadCorporation(final ResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        return apiProvider.get().getCorporation(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> relaySaveCorporationAndNotify(this, callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    /**
     * The answer passes through onCorporationSettingLoaded, which stores it with
     * setCorporationSetting, posts CorporationSettingEvent and reloads merchant info.
     */
    public Disposable loadCorporationSetting(final ResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        return apiProvider.get().getCorporationSetting(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> onCorporationSettingLoaded(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    public boolean isDepartmentEnabled() {
        // Tests bit 1 of departmentFlag; corporationSetting must be loaded.
        return (corporationSetting.departmentFlag & 1L) != 0L;
    }
  /**
   * Reset to 0 together with attemptCount each time a scan poll starts.
   */
  private int errorCount = 0;
  /**
   * Stamps the session corp id from corpInfoProvider on every page request before fetching renew
   * records.
   */
  private PagedLoader renewPager = new PagedLoader("pfdev-CorporationManager") {
    @Override
    public Observable fetchPage(PageRequest request) {
      request.corpId = corpInfoProvider.get().getCorpId();
      return apiProvider.get().getRenewRecord(request);
    }
  };
  /**
   * The customer relation type list stored by onItemListReceived; getCachedList returns it without
   * copying.
   */
  private List cachedList;
  /**
   * The current staff's started warehouses, set by onStaffWarehousesLoaded (null data becomes
   * empty). loadCorpData fetches it when null, isReady requires it, and onClear nulls it.
   */
  private List priceFilteredList;

  public boolean hasDepartmentFlag() {
    // Tests bit 2 of departmentFlag; corporationSetting must be loaded.
    return (corporationSetting.departmentFlag & 2L) != 0L;
  }

  public Disposable checkFastStockManager(ResultCallback callback) {
    return apiProvider.get()
        .checkCanUseFastStockManger(create(new HashMap<>()))
        .compose(createFetchFunction())
        .subscribe(resp -> notifyValidateStatus(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  /**
   * Asks for the store list with neither doUse nor staffId, so onStoreListLoaded delivers it
   * without replacing stores.
   */
  public Disposable loadCorporationDefault(ResultCallback callback) {
    return getStoreList(null, null, callback);
  }

  public Disposable loadServiceOrderDetail(long orderId, boolean clearScanFlag,
      ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("orderId", orderId);
    // mini is fixed at false; clearScanFlag is passed through as given.
    params.put("mini", false);
    params.put("clearScanFlag", clearScanFlag);
    return apiProvider.get()
        .getServiceOrderDetail(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> onServiceOrderDetailLoaded(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public boolean hasMultipleStaffs() {
    // Example: two started warehouses give true, one gives false; priceFilteredList must be
    // loaded.
    return priceFilteredList.size() > 1;
  }

  public Disposable savePriceRatioSetting(PriceRatioSettingResp req,
      ResultCallback callback) {
    // The corp id comes from the session extension, overwriting any value the caller set on req.
    req.corpId = UserSession.getInstance().getSessionExt().getCorpId();
    return apiProvider.get()
        .setPriceRatioSetting(req)
        .compose(createFetchFunction())
        .subscribe(resp -> relayClearPriceRatioSetting(this, callback, resp),
            new SimpleErrorConsumer(callback));
  }

  /**
   * cachedList is handed to SimpleErrorConsumer, not sent; only supplierId goes to the server. The
   * other check methods that take a list handle it the same way.
   */
  public Disposable checkCancelSupply2(long supplierId, List cachedList,
      ResultCallback callback) {
    Map<String, Object> params = new HashMap();
    params.put("supplierId", supplierId);
    return apiProvider.get()
        .checkCancelSupply(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> onCancelSupplyChecked(callback, resp),
            new SimpleErrorConsumer(callback, cachedList));
  }

  /**
   * Errors use SimpleErrorConsumer with false; onStart calls this with no callback.
   */
  public Disposable loadCurrencyList(ResultCallback callback) {
    return apiProvider.get()
        .getCurrencyList(create(new HashMap<>()))
        .compose(createFetchFunction())
        .subscribe(resp -> onCurrencyListReceived(callback, (ApiRespList) resp),
            new SimpleErrorConsumer(callback, false));
  }

  public PagedLoader getRenewRecordPager() {
    return renewPager;
  }

  public Disposable checkCategoryReference2(Category category,
      ResultCallback callback) {
    Map<String, Object> params = new HashMap();
    params.put("categoryId", category.categoryId);
    params.put("categoryName", category.categoryName);
    return apiProvider.get()
        .checkCategoryReference(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> notifyValidateResult(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public Disposable loadCustomCloudInfo(ResultCallback callback) {
    return apiProvider.get()
        .getCustomCloudInfo(create(new HashMap<>()))
        .compose(createFetchFunction())
        .subscribe(resp -> notifyCustomCloudInfo(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  /**
   * Returns the field itself, null until the relation types load.
   */
  public List getCachedList() {
    return cachedList;
  }

  public boolean isSaleStatusEnabled() {
    // Looks up the saleStatus attribute in the cached productSetting's attrList; false when it is
    // absent.
    return isAttrEnabled("saleStatus");
  }

  public Disposable checkCloseCustomerTag2(ResultCallback callback) {
    return apiProvider.get()
        .checkCloseCustomerTag(create(new HashMap<>()))
        .compose(createFetchFunction())
        .subscribe(resp -> onIntApiDone(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public Disposable loadCustomCodeId(Map<String, Object> params,
      ResultCallback callback) {
    // The caller's map is wrapped as is; nothing is added here.
    return apiProvider.get()
        .getCustomCodeId(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> notifyFlowerCodeId(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public Disposable loadSpecById(long specsId, ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("specId", specsId);
    return apiProvider.get()
        .getSpecForId(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> onSpecLoaded(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public boolean isSupplierNameEnabled() {
    return isAttrEnabled("supplierName");
  }

  public Disposable checkCustomerNoExists(long customerId, String customerNo,
      ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("customerId", customerId);
    params.put("customerNo", customerNo);
    return apiProvider.get()
        .checkCustomerNoExit(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> notifyBoolean(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  /**
   * page, kpVersion 7 and width 0 are fixed. orderNo and orderId fill onQrCodeLoaded's cache key
   * and staff id, so the bytes are stored only when orderNo is non-empty and orderId equals the
   * signed-in staff id.
   */
  public Disposable loadQrCode(String scene, String orderNo, long orderId,
      ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("page", "pages/main/index");
    params.put("kpVersion", "7");
    params.put("scene", scene);
    params.put("width", 0);
    return apiProvider.get()
        .getQrCode(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> onQrCodeLoaded(orderNo, orderId, callback, (ApiResp) resp),
            new SimpleErrorConsumer(callback));
  }

  public Disposable loadSpecList(ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    return apiProvider.get().getSpecList(create(params)).compose(createFetchFunction())
        .subscribe(resp -> onSpecListLoaded(callback, (ApiRespList) resp), new SimpleErrorConsumer(callback));
  }

  public boolean isTaxEnabled() {
    // A null config means disabled; only tax status 1 counts as enabled.
    return taxConfig != null && taxConfig.getTaxStatus() == 1;
  }

  public boolean hasTaxEnabled() {
    return this.isTaxEnabled();
  }

  public boolean isTaxHidden() {
    // Tests the HIDE_TAX bit of specialFlag; corporationSetting must be loaded.
    return (corporationSetting.specialFlag & CorporationSetting.SpecialFlagType.HIDE_TAX) != 0;
  }

  /**
   * Detailed stock management (product flag bit 0x80): stock changes only through stock orders.
   */
  public boolean isProductFlagEnabled() {
    return (getProductSettingCopy().productFlag & 0x80L) != 0L;
  }

  /**
   * Reloads the corporation from the server into this manager's copy.
   */
  public Disposable refreshCorporation() {
    return loadCorporation(null);
  }

  public Disposable checkDeleteCustomer2(Customer customer, List cachedList,
      ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    // Only the customer id is sent; cachedList goes to the error consumer.
    params.put("customerId", customer.customerEntity.customerId);
    return apiProvider.get()
        .checkDeleteCustomer(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> onDeleteCustomerChecked(callback, resp),
            new SimpleErrorConsumer(callback, cachedList));
  }

  public Disposable loadCustomer(long customerId, boolean printQuery,
      ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("customerId", customerId);
    params.put("printQuery", printQuery);
    return apiProvider.get()
        .getCustomer(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> notifyCustomer(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public Disposable loadStaff(long staffId, ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("staffId", staffId);
    // On success onStaffFetched updates the session staff when it is the signed-in one and posts
    // StaffUpdateEvent for staffId.
    return apiProvider.get().getStaff(create(params)).compose(createFetchFunction()).subscribe(
        resp -> onStaffFetched(staffId, callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public Disposable checkDeleteProAttrConst(int attrConstType, String attrConstValue,
      ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("attrConstType", attrConstType);
    params.put("attrConstValue", attrConstValue);
    return apiProvider.get()
        .checkDeleteProAttrConst(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> onProAttrConstChecked(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  /** The server answers how many products carry the name; callers get whether it can go at once (none). */
  private static void onProAttrConstChecked(ResultCallback callback, ApiResp resp) {
    if (callback != null) {
      // null gives true, 0 gives true, 5 gives false.
      callback.onResult(resp.data == null || ((Integer) resp.data) == 0);
    }
  }

  public Disposable loadCustomerCompany(long companyId, ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("companyId", companyId);
    return apiProvider.get()
        .getCustomerCompany(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> notifyCustomerCompany(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  /**
   * Returns the field itself, not a copy.
   */
  public StaffConfig getStaffConfig() {
    return staffConfig;
  }

  public Disposable checkDeleteSupplier2(long supplierId, List cachedList,
      ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("supplierId", supplierId);
    return apiProvider.get()
        .checkDeleteSupplier(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> onDeleteSupplierChecked(callback, resp),
            new SimpleErrorConsumer(callback, cachedList));
  }

  public Disposable loadCustomerIndustry(ResultCallback callback) {
    return apiProvider.get()
        .getCustomerIndustry(create(new HashMap<>()))
        .compose(createFetchFunction())
        .subscribe(resp -> onCustomerIndustryLoaded(callback, (ApiRespList) resp),
            new SimpleErrorConsumer(callback));
  }

  /**
   * Returns the field itself; updateCheckOutDisplayFlag works on a copy of it.
   */
  public StaffGenericEntity getStaffGenericEntity() {
    return this.staffGenericEntity;
  }

  public Disposable saveVisitCloud
      (long accountId, int visitCloudSwitchType, ResultCallback callback) {
    Map<String, Object> map = new HashMap<>();
    map.put("accountId", accountId);
    map.put("visitCloudSwitchType", visitCloudSwitchType);
    return apiProvider.get()
        .setVisitCloud(create(map))
        .compose(createFetchFunction())
        .subscribe(resp -> onVisitCloudSet(callback, resp),
            new SimpleErrorConsumer(callback));
  }

  public Disposable checkProductFlagForAuxiliary(long productFlag,
      List cachedList, ResultCallback callback) {
    // Only productFlag and the corp id are sent; the handler delivers the whole ApiResp, not its
    // data.
    ProductFlagSettingReq req = new ProductFlagSettingReq();
    req.productFlag = productFlag;
    req.corpId = corpInfoProvider.get().getCorpId();
    return apiProvider.get()
        .checkForAuxiliary(req)
        .compose(createFetchFunction())
        .subscribe(resp -> onAuxiliaryChecked(this, callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }


    /**
     * touristPager also stores the tourist customer from each page's extend map, readable through
     * getCustomerInfo.
     */
    public PagedLoader getCustomerPager() {
        return touristPager;
    }

  /**
   * The request goes out on scheduler, flatMapIterable emits each staff, and observeOn switches to
   * the main thread. isStaffEnabled and isStaffVisible then filter when isOnlyAdmin is true and
   * pass everything when it is false. toList gathers the survivors into one list. filterFlag is
   * sent to the server as given; callback must not be null.
   */
  public Disposable loadStaffList(boolean isOnlyAdmin, long filterFlag,
      ResultCallback callback) {
    Map<String, Object> map = new HashMap<>();
    map.put("filterFlag", filterFlag);
    return apiProvider.get()
        .getStaffList(create(map))
        .subscribeOn(scheduler)
        .flatMapIterable(resp -> toIterable((ApiRespList) resp))
        .observeOn(AndroidSchedulers.mainThread())
        .filter(staff -> isStaffEnabled(isOnlyAdmin, (Staff) staff))
        .filter(staff -> isStaffVisible(isOnlyAdmin, (Staff) staff))
        .toList()
        .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
  }

  /**
   * Delivers the answer's data.
   */
  public Disposable saveSettingSupplier(SettingSupplier supplier, ResultCallback callback) {
    return apiProvider.get()
        .settingSupplier(supplier)
        .compose(createFetchFunction())
        .subscribe(resp -> onSupplierSetting(this, callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public Disposable checkProductFlagForBatch(long productFlag,
      List cachedList, ResultCallback callback) {
    ProductFlagSettingReq req = new ProductFlagSettingReq();
    req.productFlag = productFlag;
    req.corpId = corpInfoProvider.get().getCorpId();
    // cachedList goes to the error consumer here, not into the request.
    return apiProvider.get()
        .checkForBatch(req)
        .compose(createFetchFunction())
        .subscribe(resp -> onBatchChecked(this, callback, (ApiResp) resp),
            new SimpleErrorConsumer(callback, cachedList));
  }

  public Disposable loadCustomerPageSum(CustomerPageRequest request, ResultCallback callback) {
    return apiProvider.get()
        .getCustomerPageSum(request)
        .compose(createFetchFunction())
        .subscribe(resp -> notifyCustomerSum(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public Disposable loadAllStaffList(boolean showOnlyAdmin, ResultCallback callback) {
    // filterFlag 0; showOnlyAdmin switches both client-side filters on.
    return loadStaffList(showOnlyAdmin, 0L, callback);
  }

  public Disposable switchCustomerRebateType(long customerId, int sitchType,
      ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("customerId", customerId);
    params.put("sitchType", sitchType);
    // The callback receives the raw response object, not its data or VoidResp.DEFAULT.
    return apiProvider.get()
        .switchCustomerRebate(create(params))
        .compose(createFetchFunction())
        .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
  }

  public Disposable checkModuleSetting(ModuleSettingReq req, ResultCallback callback) {
    // Overwrites req.corpId with the session corp id before sending.
    req.corpId = corpInfoProvider.get().getCorpId();
    return apiProvider.get()
        .checkForModule(req)
        .compose(createFetchFunction())
        .subscribe(resp -> onModuleChecked(this, callback, resp), new SimpleErrorConsumer(callback));
  }

  public Disposable loadCustomerRelaTypeList(ResultCallback callback) {
    // The answer becomes cachedList and posts CItemsChangedEvent. onCorporationSettingUpdated and
    // onCorporationSettingFetched call this when cloudStoreFlag bit 0x80000 is set.
    return apiProvider.get()
        .getCustomerRelaTypeList(create(new HashMap<>()))
        .compose(createFetchFunction())
        .subscribe(resp -> onItemListReceived(callback, (ApiRespList) resp),
            new SimpleErrorConsumer(callback));
  }

  public Disposable loadDefaultPriceRatio(ResultCallback callback) {
    // Requests the store list with doUse true for the signed-in staff; because staffId is given,
    // onStoreListLoaded stores the answer in stores.
    return getStoreList(true, UserSession.getInstance().getStaffId(), callback);
  }

  public Disposable syncProductEntry(ResultCallback callback) {
    return apiProvider.get()
        .syncProductEntry(create(new HashMap<>()))
        .compose(createFetchFunction())
        .subscribe(resp -> onProductEntrySynced(this, callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public boolean isBrandOrManufacturerEnabled() {
    // Reads through StoreDataUtils, not the cached productSetting, and returns true at the first
    // productBrand or productManufacturer attribute whose status is on.
    ProductSettingRead productSettingRead = StoreDataUtils.getProductSettingRead();
    for (ProductSettingRead.AttrRead attrRead : productSettingRead.getAttrReadList()) {
      if ((attrRead.getAttrKey()
          .equals("productBrand") || attrRead.getAttrKey()
          .equals("productManufacturer")) && attrRead.getAttrStatus()) {
        return true;
      }
    }
    return false;
  }

  public List getCachedCList() {
    return (List) SerializeUtils.copyObject(cachedCList);
  }

  /**
   * A copy of stores, whichever writer filled it last.
   */
  public List getCachedHListCopy() {
    return (List) SerializeUtils.copyObject(stores);
  }

  public Disposable unbindPort(long portId, ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("portId", portId);
    // The operator id and name are read from staffProvider at call time.
    params.put("operatorId", staffProvider.get().staffId);
    params.put("operatorName", staffProvider.get().staffName);
    return apiProvider.get()
        .unBindPort(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> onPortUnbound(callback, resp), new SimpleErrorConsumer(callback));
  }

  public Disposable loadServerOrderScanResult(long orderId, long type,
      long totalSize, ResultCallback callback) {
    // Both counters start over for this poll, so attempts from an earlier poll are not counted
    // here.
    errorCount = 0;
    attemptCount = 0;
    // number of polls: totalSize / 3, rounded up
    long offset = totalSize % 3;
    // Example: totalSize 7 gives 2 with remainder 1, so 3 polls; totalSize 6 gives 2; totalSize 0
    // gives 0, and the poll then ends after its first answer.
    long totalTimes = totalSize / 3;
    if (offset > 0) {
      totalTimes++;
    }
    final long finalTotalTimes = totalTimes;
    Map<String, Object> params = new HashMap<>();
    params.put("orderId", orderId);
    params.put("type", type);
    // repeatWhen resubscribes three seconds after each completed request. takeUntil passes each
    // answer on and completes after the one isScanFinished accepts, so the callback gets every
    // answer on the main thread, the last one included.
    return apiProvider.get()
        .getServerOrderScanResult(create(params))
        .subscribeOn(scheduler)
        .repeatWhen(source -> delaySeconds(3, (Observable) source))
        .takeUntil((ApiResp<ServerOrderScanResult> resp) -> isScanFinished(finalTotalTimes, resp))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(resp -> onScanResult(this, callback, finalTotalTimes, (ApiResp) resp),
            new SimpleErrorConsumer(callback));
  }

  public List getCachedBList() {
    // A copy of customerTags.
    return (List) SerializeUtils.copyObject(customerTags);
  }

  public int getCachedHSize() {
    // stores must be loaded.
    return stores.size();
  }

  public Disposable updateCategory2(Category category, ResultCallback callback) {
    return apiProvider.get()
        .updateCategory(category)
        .compose(createFetchFunction())
        .subscribe(resp -> deliverCategory(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public Disposable checkStopWarehouse2(long warehouseId, ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("warehouseId", warehouseId);
    return apiProvider.get()
        .checkStopWarehouse(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> deliverCloseWarehouse(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public Disposable loadCustomerTagList(ResultCallback callback) {
    return apiProvider.get()
        .getCustomerTagList(create(new HashMap<>()))
        .compose(createFetchFunction())
        .subscribe(resp -> onCustomerTagListLoaded(this, callback, (ApiRespList) resp),
            new SimpleErrorConsumer(callback));
  }

  /**
   * Ids of warehouses whose status bit 4 is clear, in list order; statuses [0, 4, 1] give the ids
   * of the first and third. Empty when warehouseList is null.
   */
  public List getWarehouseIds() {
    List list = new ArrayList();
    if (warehouseList != null) {
      for (Warehouse warehouse : (List<Warehouse>) this.filterWarehousesByStatus(warehouseList, 4)) {
        list.add(warehouse.warehouseId);
      }
    }
    return list;
  }

  public Disposable updateCategoryList2(List list, ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("list", list);
    // The value sent under parentId is the number of entries in list.
    params.put("parentId", list.size());
    return apiProvider.get()
        .updateCategoryList(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> onCategoryListUpdated(callback, resp), new SimpleErrorConsumer(callback));
  }

  public Disposable checkUnitRuleCount2(ResultCallback callback) {
    return apiProvider.get()
        .checkUnitRuleCount(create(new HashMap<>()))
        .compose(createFetchFunction())
        .subscribe(resp -> onUnitRuleCountChecked(this, callback, (ApiResp) resp),
            new SimpleErrorConsumer(callback));
  }

  public Disposable loadCustomerTagUse(long tagId, ResultCallback callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("tagId", tagId);
    return apiProvider.get()
        .getCustomerTagUse(create(params))
        .compose(createFetchFunction())
        .subscribe(resp -> notifyCustomerTagUse(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
  }

  public Disposable loadStaffWarehouseOnlyStart(ResultCallback callback) {
    // Parameters come from paramsProvider; the answer becomes priceFilteredList and StaffListEvent
    // is posted.
    return apiProvider.get()
        .getStaffWarehouseOnlyStart(create(paramsProvider.get()))
        .compose(createFetchFunction())
        .subscribe(resp -> onStaffWarehousesLoaded(this, callback, (ApiRespList) resp),
            new SimpleErrorConsumer(callback));
  }

  /**
   * The new flag is set on the object returned by SerializeUtils.copyObject, not assigned to the
   * staffGenericEntity field here. The flag is passed on to onCheckOutConfigUpdated with the
   * response. staffGenericEntity must be loaded first.
   */
  public Disposable updateCheckOutDisplayFlag(int contentDisplayFlag,
      ResultCallback callback) {
    StaffGenericEntity staffPrintEntity =
        (StaffGenericEntity) SerializeUtils.copyObject(staffGenericEntity);
    // copyObject needs a loaded entity to copy, and only the copy carries the new flag until the
    // server accepts it.
    staffPrintEntity.contentDisplayFlag = contentDisplayFlag;
    return apiProvider.get()
        .updateCheckOutConfig(staffPrintEntity)
        .compose(createFetchFunction())
        .subscribe(resp -> onCheckOutConfigUpdated(this, contentDisplayFlag, callback, resp),
            new SimpleErrorConsumer(callback));
  }

  public Disposable loadWarehouseById(long warehouseId, ResultCallback callback) {
    // Calls getCustomerTrade2 with warehouseId as the customerId argument and queryMaxClearData
    // false.
    return getCustomerTrade2(warehouseId, false, callback);
  }

  public List<Warehouse> getWarehouseList2(boolean isEnable) {
    if (isEnable) {
      // With isEnable, a copy holding only warehouses whose status bit 4 is clear; otherwise a
      // copy of the whole list.
      return (List) SerializeUtils.copyObject(filterWarehousesByStatus(warehouseList, 4));
    }
    return (List) SerializeUtils.copyObject(warehouseList);
  }
    private List extraList;
    /**
     * Set by cacheDataList and nulled by onClear.
     */
    private List dataList;
    /**
     * Passes page requests through without stamping a corp id, unlike renewPager and portPager.
     */
    private PagedLoader storeCodePager = new PagedLoader("pfdev-CorporationManager") {
        @Override
        public Observable fetchPage(PageRequest pageRequest) {
            return apiProvider.get().getStoreCodeList(pageRequest);
        }
    };

    /** 更新公司信息 */
    public Disposable updateCorporation2(Corporation corp,
            ResultCallback callback) {
        // Answers VoidResp.DEFAULT; the cached corporation is not reloaded here.
        return apiProvider.get()
                .updateCorporation(corp)
                .compose(createFetchFunction())
                .subscribe((resp) -> onCorporationUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateCloudAttr(CorpCloudProductAttrReq req,
            ResultCallback callback) {
        // Overwrites req.corpId with the session corp id; the handler passes on the whole void
        // response.
        req.corpId = corpInfoProvider.get().getCorpId();

        return apiProvider.get()
                .cloudAttrUpdate(req)
                .compose(createFetchFunction())
                .subscribe((resp) -> onCloudAttrUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 获取客户的交易 */
    public Disposable getCustomerTrade2(long customerId,
            boolean queryMaxClearData, ResultCallback callback) {
        Map params = new HashMap();
        params.put("customerId", customerId);
        // queryMaxClearData is passed as given; getSupplierTrade2 sends the same flag for
        // suppliers.
        params.put("queryMaxClearData", queryMaxClearData);

        return apiProvider.get()
                .getCustomerTrade(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> notifyCustomerTradeCollect(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public int getWarehouseSize() {
        // warehouseList must be loaded.
        return warehouseList.size();
    }

    /** 修改公司数量维度信息 */
    public Disposable updateCorporationNumberDim2(CorporationSetting corpSetting,
            ResultCallback callback) {
        // Answers VoidResp.DEFAULT; the cached setting is not refreshed here.
        return apiProvider.get()
                .updateCorporationNumberDim(corpSetting)
                .compose(createFetchFunction())
                .subscribe((resp) -> onNumberDimUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 统计往来单位和商品数 */
    public Disposable countTradersAndProducts2(long corpId,
            ResultCallback callback) {

        Map params = new HashMap();
        params.put("corpId", corpId);

        // refreshAfterSync calls this with a null callback.
        return apiProvider.get()
                .countTradersAndProducts(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onTradersAndProductsCounted(this, callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Customer.CustomerInfo getCustomerInfo() {
        // The tourist customer last taken from a customer page, null before one arrives.
        return customerInfo;
    }

    public int countWarehouses(boolean enabledOnly) {
        // Example: statuses [0, 4, 6] count 1 with enabledOnly (0 has bit 4 clear, while 4 and 6
        // have it set) and 3 without; a null list counts 0.
        List<Warehouse> list = this.warehouseList;
        if (list == null) {
            return 0;
        }
        if (enabledOnly) {
            return (int) list.stream().filter(warehouse -> isWarehouseEnabled(warehouse)).count();
        }
        return list.size();
    }

    /**
     * Resets sort values the flags rule out, then saves the setting. It refetches the setting in
     * the same chain on scheduler and hands the fresh copy to onCorporationSettingUpdated on the
     * main thread.
     */
    public Disposable updateCorporationSetting4(
            CorporationSetting corporationSetting, ResultCallback callback) {
        // 按云店标志重置不适用的商品排序方式
        if ((corporationSetting.cloudStoreFlag & (1 << 1)) != 0) {
            // Example: cloudStoreFlag 2 sets bit 1 << 1, so sort 2 or 3 becomes 1 while other
            // sorts stay.
            if (corporationSetting.cloudProductSort == 3
                    || corporationSetting.cloudProductSort == 2) {
                corporationSetting.cloudProductSort = 1;
            }
        }
        // Bit 1 << 5 is 32; with it set, sort 4 or 5 becomes 1, and a flag of 34 applies both
        // resets. The caller's object is changed before it is sent.
        if ((corporationSetting.cloudStoreFlag & (1 << 5)) != 0) {
            if (corporationSetting.cloudProductSort == 5
                    || corporationSetting.cloudProductSort == 4) {
                corporationSetting.cloudProductSort = 1;
            }
        }
        return apiProvider.get()
                .updateCorporationSetting(corporationSetting)
                .subscribeOn(scheduler)
                .flatMap((resp) -> requestCorporationSettingAfterSave(resp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((resp) -> onCorporationSettingUpdated(corporationSetting, callback,
                        (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    /** 创建或修改客户分类 */
    public Disposable saveCustomerCategory(CustomerCategory category,
            ResultCallback callback) {
        // Delivers the saved category from the answer's data.
        return apiProvider.get()
                .createOrUpdateCustomerCategory(category)
                .compose(createFetchFunction())
                .subscribe((resp) -> onCustomerCategorySaved(this, callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Store getActiveStore() {
        // First store with storeStatus 1 in list order, or null when none; stores must be loaded.
        for (Store store : (List<Store>) stores) {
            if (store.storeStatus == 1) {
                return store;
            }
        }
        return null;
    }

    public Disposable getStoreCode(String code, List list, ResultCallback callback) {
        Map params = new HashMap();
        params.put("code", code);

        // list goes to the error consumer only.
        return apiProvider.get()
                .getStoreCode(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> deliverStoreCode(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback, list));
    }

    public Disposable updateProductFlagExtendField(String key, Object value,
            ResultCallback callback) {
        // Sends one field under the caller's key; unlike updateProductFlagExtend, the cached
        // productSetting is not changed.
        Map params = new HashMap();
        params.put(key, value);

        return apiProvider.get()
                .updateProductFlagExtend(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onProductFlagExtendFieldUpdated(this, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable deletePayType(long payTypeId, ResultCallback callback) {
        Map params = new HashMap();
        params.put("payTypeId", payTypeId);

        return apiProvider.get()
                .delPayType(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> invokeOnPayTypeSaved(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * The tourist supplier last taken from a supplier page, or null.
     */
    public Supplier getSupplier2() {
        return supplier;
    }

    public PagedLoader getStoreCodePager() {
        return storeCodePager;
    }

    /** 修改客户信息 */
    public Disposable updateCustomer2(Customer customer, boolean needCreditLine,
            List addressList, ResultCallback callback) {
        // addressList is not sent and reaches only the error consumer. needCreditLine (true where
        // the customer is removed) and customer go to onCustomerStatusChanged, which posts the
        // CustomerEvent that the customer screens reload or close on.
        return apiProvider.get()
                .updateCustomer(customer)
                .compose(createFetchFunction())
                .subscribe((resp) -> onCustomerStatusChanged(needCreditLine, customer, callback,
                        resp), new SimpleErrorConsumer(callback, addressList));

    }

    @Override
    public void onStart() {
        // Runs four loads with no callbacks: currencies, service fees, the kp.url property and the
        // corporation. Results reach only the caches, the stored currency list and
        // KpOperatorApiManager, and errors reach SimpleErrorConsumer with a null callback.
        loadCurrencyList(null);
        loadServiceFeeList(null);
        getAppProperties();
        loadCorporation(null);
    }

    public Disposable deleteTaxRate(long taxRateId, ResultCallback callback) {
        Map params = new HashMap();
        // The answer's data is delivered as an Integer.
        params.put("taxRateId", taxRateId);

        return apiProvider.get()
                .delTaxRate(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> notifyStatusValue(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Warehouse getFirstWarehouse() {
        // warehouseList must be loaded and not empty.
        return (Warehouse) warehouseList.get(0);
    }

    public Disposable getStoreDetail(Long storeId, ResultCallback callback) {
        Map params = new HashMap();
        params.put("storeId", storeId);

        return apiProvider.get()
                .getStoreDetail(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> deliverStore(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateForModule(ModuleSettingReq req, ResultCallback callback) {
        req.corpId = corpInfoProvider.get().getCorpId();

        return apiProvider.get()
                .updateForModule(req)
                .compose(createFetchFunction())
                .subscribe((resp) -> onModuleSettingUpdated(this, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    @Override
    public void onStop() {
        // Only warehouses, stores and the order setting are dropped here; onClear drops the rest.
        warehouseList = null;
        stores = null;

        clearOrderSetting();
    }

    public Disposable deleteCategory(long categoryId, long sysVersion,
            ResultCallback callback) {
        Map params = new HashMap();
        params.put("categoryId", categoryId);
        params.put("sysVersion", sysVersion);

        return apiProvider.get()
                .delCategory(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onCategoryDeleted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable getExpandAttrList(ResultCallback callback, boolean forceService) {
        List list = DataManager.getInstance().getObjectList("local.product.attr.expand", AttrExpandEntity.class);
        // 有本地缓存且不强制刷新时直接使用缓存
        if (!forceService && list != null && !list.isEmpty()) {
            // The cached path delivers synchronously through forEach and posts no
            // AttrExpandChangedEvent; the server path caches, persists and posts it.
            return Observable.just(list).forEach((resp) -> dispatchResult(callback, resp));
        }
        Map params = new HashMap();
        params.put("corpId", corpInfoProvider.get().getCorpId());

        return apiProvider.get()
                .getExpandAttrList(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onExpandAttrListLoaded(this, callback, (ApiRespList) resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 获取分享二维码 */
    public Disposable getShareQrCode(long wUserId, long parentWholesaleUserId,
            long extraId, String containerPage, ResultCallback callback) {
        List<Long> params = new ArrayList();
        // 公司id
        params.add(corpInfoProvider.get().getCorpId());
        // 员工id
        params.add(wUserId);
        // Zero ids are left out: a parentWholesaleUserId of 0 and an extraId of 9 give [corpId,
        // wUserId, 9], which encodeIds turns into 24 bytes.
        if (parentWholesaleUserId != 0L) {
            params.add(parentWholesaleUserId);
        }
        if (extraId != 0L) {
            params.add(extraId);
        }
        // containerPage becomes the cache key and wUserId the staff id for onQrCodeLoaded.
        return getQrCode2(encodeIds(params), wUserId, containerPage, callback);
    }

    public Disposable updatePayType(PayType payType, ResultCallback callback) {
        Map params = new HashMap();
        // Sends the pay type's id, status, name and sysVersion; answers VoidResp.DEFAULT.
        params.put("payTypeId", payType.payTypeId);
        params.put("payTypeStatus", payType.payTypeStatus);
        params.put("payTypeName", payType.payTypeName);
        params.put("sysVersion", payType.sysVersion);

        return apiProvider.get()
                .updatePayType(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onPayTypeUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    @Override
    public void onClear() {
        // After this, isReady returns false until the corp and staff groups load again. Some
        // caches, such as customerTags and attrExpandList, are kept.
        productSetting = null;
        corporation = null;
        corporationSetting = null;
        dataList = null;
        warehouseList = null;
        warehouseList = null;
        stores = null;
        extraList = null;
        stores = null;
        staffGenericEntity = null;
        staffConfig = null;
        industryConfig = null;
        configMap = null;
        defaultSupplier = null;
        priceRatioSetting = null;
        productSetting = null;
        staffList = null;
        priceFilteredList = null;
    }

    /** 删除客户的地址 */
    public Disposable deleteCustomerAddress2(long customerId, long addressId,
            ResultCallback callback) {
        HashMap params = new HashMap();
        params.put("customerId", customerId);
        // Answers VoidResp.DEFAULT.
        params.put("addressId", addressId);

        return apiProvider.get()
                .deleteCustomerAddress(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onCustomerAddressDeleted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable getExpandAttrListSync(ResultCallback callback, boolean forceService) {
        List list = DataManager.getInstance().getObjectList("local.product.attr.expand", AttrExpandEntity.class);
        // 有本地缓存且不强制刷新时直接使用缓存
        if (!forceService && list != null && !list.isEmpty()) {
            // Same cache shortcut as getExpandAttrList, delivered synchronously.
            return Observable.just(list).forEach((resp) -> dispatchResult(callback, resp));
        }
        Map params = new HashMap();
        params.put("corpId", corpInfoProvider.get().getCorpId());

        // 不切换调度线程
        return apiProvider.get()
                .getExpandAttrList(KpOperatorApiManager.create(params))
                .subscribe((resp) -> onExpandAttrListLoadedSync(this, callback, (ApiRespList) resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 获取二维码信息 */
    public Disposable getQrCode2(String scene, long wUserId, String containerPage,
            ResultCallback callback) {
        // Only the scene and fixed values are sent; whether the bytes are cached depends on
        // containerPage and wUserId in onQrCodeLoaded.
        Map<String, Object> params = new HashMap();
        params.put("appId", "YOUR_WECHAT_APP_ID");
        params.put("page", "pages/main/index");
        params.put("scene", scene);
        params.put("width", 0);

        return apiProvider.get()
                .getQrCode(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onQrCodeLoaded(containerPage, wUserId, callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateProductAttr(List attrList, ResultCallback callback) {
        // Starts from paramsProvider's map. Success posts ProductSettingChangedEvent through
        // onSettingSaved, which needs a callback.
        Map params = paramsProvider.get();
        params.put("attrList", attrList);

        return apiProvider.get()
                .updateProductAttr(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onProductAttrUpdated(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 删除客户分类 */
    public Disposable deleteCustomerCategory2(CustomerCategory category,
            ResultCallback callback) {
        return apiProvider.get()
                .deleteCustomerCategory(category)
                .compose(createFetchFunction())
                .subscribe((resp) -> onCustomerCategoryDeleted(this, callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable getFlowCodeId(FlowerCodeIdReq req, ResultCallback callback) {
        return apiProvider.get()
                .getFlowCodeId(req)
                .compose(createFetchFunction())
                .subscribe((resp) -> notifyFlowerCodeIdValue(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable queryStoreStaffWarehouse(ResultCallback callback) {
        return apiProvider.get()
                .queryStoreStaffWarehouse(KpOperatorApiManager.create(paramsProvider.get()))
                .compose(createFetchFunction())
                .subscribe((resp) -> onStoreStaffWarehouseLoaded(callback, (ApiRespList) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateProductFlag(ProductSetting setting, ResultCallback callback) {
        // Calls updateProductFlagWithForce with forceExWarehouse false.
        return updateProductFlagWithForce(setting, false, callback);
    }

    /** 删除客户公司名 */
    public Disposable deleteCustomerCompany2(long corpId, long sysVersion,
            ResultCallback callback) {
        Map params = new HashMap();
        // The id named corpId is sent as companyId. sysVersion is not sent; it only reaches the
        // handler, which posts ChangeEvent type 3 with end set to the id.
        params.put("companyId", corpId);

        return apiProvider.get()
                .deleteCustomerCompany(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onCustomerCompanyDeleted(sysVersion, corpId, callback,
                        resp), new SimpleErrorConsumer(callback));
    }

    public String getLocalString(long id, String key) {
        // Reads the string stored for user id under key, passing false as the flag.
        return DataManager.getInstance().getStringForUser(key, false, id);
    }

    public Disposable getStoreList(Boolean doUse, Long staffId, ResultCallback callback) {
        Map params = new HashMap();
        // Null arguments are left out: (true, 42) sends {doUse: true, staffId: 42}, and (null,
        // null) sends {}. Only a staff-scoped answer replaces stores.
        if (doUse != null) {
            params.put("doUse", doUse);
        }
        if (staffId != null) {
            params.put("staffId", staffId);
        }

        return apiProvider.get()
                .getStoreList(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onStoreListLoaded(this, staffId, callback, (ApiRespList) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateProductFlagWithForce(ProductSetting setting,
            boolean forceExWarehouse, ResultCallback callback) {
        // Starts from paramsProvider's map; on success the sent setting becomes the cached
        // productSetting through onProductSettingUpdated.
        Map params = paramsProvider.get();
        params.put("corpSettingId", setting.corpSettingId);
        params.put("productFlag", setting.productFlag);
        params.put("sysVersion", setting.sysVersion);
        params.put("minNumStep", setting.minNumStep);
        params.put("forceExWarehouse", forceExWarehouse);

        return apiProvider.get()
                .updateProductFlag(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onProductFlagUpdated(this, setting, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 删除客户标签 */
    public Disposable deleteCustomerTag2(long customerTagId,
            ResultCallback callback) {
        Map params = new HashMap();
        params.put("tagId", customerTagId);

        return apiProvider.get()
                .deleteCustomerTag(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onCustomerTagDeleted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public String getLocalText(String key) {
        return DataManager.getInstance().getString(key);
    }

    public Disposable getSupplierDetail(long supId, ResultCallback callback) {
        Map params = new HashMap();
        params.put("supplierId", supId);

        return apiProvider.get()
                .getSupplier(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> deliverSupplierExtend(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateProductFlagExtend(long productFlagExtend, ResultCallback callback) {
        Map params = new HashMap();
        // On success the cached productSetting's productFlagExtend is set to the same value;
        // callback must not be null.
        params.put("productFlagExtend", productFlagExtend);

        return apiProvider.get()
                .updateProductFlagExtend(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> invokeOnProductFlagExtendSaved(this, productFlagExtend, callback,
                        resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteProAttrConst(long attrConstId, ResultCallback callback) {
        Map params = new HashMap();
        params.put("attrConstId", attrConstId);

        // Answers VoidResp.DEFAULT.
        return apiProvider.get()
                .deleteProAttrConst(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onProAttrConstDeleted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable getQrCodeByRoute(String appRoute, String fastInventoryId,
            ResultCallback callback) {
        Map params = new HashMap();
        // 不等于空表示跳转其他页
        if (!TextUtils.isEmpty(appRoute)) {
            params.put("page", "pages/main/route");
            params.put("kpVersion", "71");
        } else {
            params.put("page", "pages/main/index");
            params.put("kpVersion", "7");
        }

        // scene is sent only for a non-empty fastInventoryId; the answer is delivered as received,
        // with no caching.
        if (!TextUtils.isEmpty(fastInventoryId)) {
            params.put("scene", fastInventoryId);
        }

        params.put("width", 0);

        return apiProvider.get()
                .getQrCode(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onRouteQrCodeLoaded(appRoute, callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public PagedLoader getSecondaryPager() {
        // supplierNamePager passes pages through unchanged.
        return supplierNamePager;
    }

    public Disposable updateProductPrice(ProductSetting setting, ResultCallback callback) {
        Map params = paramsProvider.get();
        // Only the price type list is sent; on success the whole setting object is cached.
        params.put("priceTypeList", setting.priceTypeList);

        return apiProvider.get()
                .updateProductPrice(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onProductPriceUpdated(this, setting, callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 关联其他公司供应商 */
    public Disposable addAssociatedSupplier2(long targetCorpId,
            ResultCallback callback) {

        Map params = new HashMap();
        // Sends targetCorpId as upperCorpId and delivers the answer's data.
        params.put("upperCorpId", targetCorpId);

        return apiProvider.get()
                .addAssociatedSupplier(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> onAssociatedSupplierAdded(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 删除员工 */
    public Disposable deleteStaff(Staff staff, long takeOverStaffId, ResultCallback callback) {
        Map params = new HashMap();
        params.put("operateStaffId", UserSession.getInstance().getStaffId());
        params.put("staffId", staff.staffId);
        // 0 means no take-over staff and leaves the key out.
        if (takeOverStaffId != 0L) {
            params.put("takeOverStaffId", takeOverStaffId);
        }

        return apiProvider.get()
                .deleteStaff(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> invokeOnStaffDeleted(callback, resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 返回行业配置的副本 */
    public IndustryConfig getIndustryConfig() {
        // A copy, so callers cannot change industryConfig through it.
        return (IndustryConfig) SerializeUtils.copyObject(industryConfig);
    }

    public PagedLoader getPrimaryPager() {
        // supplierPager also stores the tourist supplier from each page's extend map.
        return supplierPager;
    }

    /** 更新打印设置 */
    public Disposable updateRemotePrint2(boolean remotePrint, int printType,
            ResultCallback callback) {
        Map<String, Object> params = new HashMap();
        // true becomes 1 and false becomes 0; the staff id from staffProvider is sent as
        // remotePrints.
        params.put("force", remotePrint ? 1 : 0);
        params.put("printFlag", printType);
        params.put("remotePrints", staffProvider.get().staffId);

        return apiProvider.get()
                .updateRemotePrint(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe((resp) -> notifyCommonResponse(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }
    /**
     * Read through getUniSupplierCorps as a copy.
     */
    private List uniSupplierCorpList;
    /**
     * Filled by loadCorpData's loadAllStaffList call and nulled by onClear; part of isReady.
     */
    private List staffList;
    /**
     * Set by invokeOnTaxRateLoaded and copied out by getTaxRates.
     */
    private List taxRateList;
    /**
     * Set by onMerchantInfoLoaded; getMerchantInfo returns it without copying.
     */
    private MerchantInfo merchantInfo;

    /**
     * Stamps the session corp id on each page request before asking for the port list.
     */
    private PagedLoader portPager = new PagedLoader("pfdev-CorporationManager") {

        @Override
        public Observable fetchPage(PageRequest pageRequest) {
            pageRequest.corpId = BasicDataManager.this.corpInfoProvider.get().getCorpId();
            return BasicDataManager.this.apiProvider.get().getPortList(pageRequest);
        }
    };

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
        // True only when every cached group is present; any one null field makes it false.
        return productSetting != null && corporation != null && corporationSetting
                != null && priceFilteredList != null && warehouseList != null && staffList != null && stores != null && customerTags != null && configMap != null && staffConfig != null && staffGenericEntity != null && industryConfig != null ;
    }

    /**
     * Returns the calls queued for this round. The corp, staff and category groups are checked in
     * that order, each against its own set of cached values. The current staff from UserSession
     * is part of the staff group's check.
     */
    public List loadAllData(final ResultCallback callback) {
        // The Runnables in this list are not run here; the caller decides when.
        List calls = new ArrayList();
        // 相关数据未全部就绪时才加入对应的载入任务
        queueIfAnyArgNull(calls, () -> loadCorpData(callback), corporation, corporationSetting, productSetting, priceFilteredList, staffList,
                customerTags, configMap, industryConfig);
        queueIfAnyArgNull(calls, () -> loadStaffAll(callback), staffConfig, staffGenericEntity, stores, warehouseList, UserSession.getInstance
                ().getStaff());
        // Example: after onClear, which keeps attrExpandList, the list holds the corp and staff
        // loads but not the category load.
        queueIfAnyArgNull(calls, () -> loadCategories(callback), attrExpandList);
        return calls;
    }

    public Disposable updateProductFlag2(String field, Object value, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put(field, value);
        // Save and refetch run as one chain on scheduler; the refetched product setting reaches
        // updateProductSetting on the main thread, which may post FlagChangedEvent.
        return apiProvider.get()
                .updateProductFlagExtend(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .flatMap(apiVoidResp -> apiProvider.get().getProductSetting(KpOperatorApiManager.create(new HashMap<>())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onProductFlagUpdated(this, callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable getTaxRateList2(final ResultCallback callback) {
        Map map = new HashMap();
        // The corp id comes from the session extension; the answer also becomes taxRateList.
        map.put("corpId", UserSession.getInstance().getSessionExt().getCorpId());
        return apiProvider.get().getTaxRateList(KpOperatorApiManager.create(map)).compose(createFetchFunction())
                .subscribe(result -> invokeOnTaxRateLoaded(this, callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable updateStaff(final Staff staff, final ResultCallback callback) {
        // On success onStaffUpdated refetches session staff info when the edited staff is the
        // signed-in one; callback must not be null.
        return apiProvider.get().updateStaff(staff).compose(createFetchFunction())
                .subscribe(result -> onStaffUpdated(callback, staff, result), new SimpleErrorConsumer(callback));
    }

    public Disposable startLiveTrial(final ResultCallback callback) {
        // Sends an empty map; answers VoidResp.DEFAULT.
        return apiProvider.get().liveTrial(KpOperatorApiManager.create(new HashMap())).compose(createFetchFunction())
                .subscribe(apiVoidResp -> onLiveTrialStarted(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable getPayTypeList2(final boolean onlyEnabled, ResultCallback callback) {
        HashMap map = new HashMap<>();
        // Same pipeline as loadStaffList: fetch on scheduler, emit each pay type, filter on the
        // main thread with matchesPayTypeFilter, and collect into a list. callback must not be
        // null.
        return apiProvider.get()
                .getPayTypeList(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .flatMapIterable(apiRespList -> toIterable((ApiRespList) apiRespList))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(payType -> matchesPayTypeFilter(onlyEnabled, (PayType) payType))
                .toList()
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }

    public Disposable getPayTypeListAll2(ResultCallback callback) {
        HashMap map = new HashMap<>();
        // Keeps only pay types whose status bit 1 is set, with no flag to turn the filter off;
        // callback must not be null.
        return apiProvider.get()
                .getPayTypeListAll(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .flatMapIterable(apiRespList -> toIterable((ApiRespList) apiRespList))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(payType -> invokeIsPayTypeEnabled((PayType) payType))
                .toList()
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }


    public Disposable addPayType2(String payTypeName, ResultCallback callback) {
        // The PayType comes from DataManager, and only its name is set here before sending.
        PayType payType = DataManager.getInstance().newPayType();
        payType.payTypeName = payTypeName;
        return apiProvider.get().addPayType(payType)
                .compose(createFetchFunction())
                .subscribe(apiVoidResp -> onPayTypeAdded(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable getPhoneLocation2(String phone, List tags, ResultCallback callback) {
        final Map map = new HashMap();
        map.put("phoneNumber", phone);
        // tags goes to the error consumer only; the answer is delivered as a PhoneLocation.
        return apiProvider.get().getPhoneLocation(KpOperatorApiManager.create(map)).compose(createFetchFunction()).subscribe
                (result -> deliverPhoneLocation(callback, (ApiResp) result), new SimpleErrorConsumer(callback, tags));
    }

    public Disposable getUnitCodeInfo(String code, long storeCorpId, ResultCallback callback) {
        UnitCodeInfoReq unitCodeInfoReq = new UnitCodeInfoReq();
        unitCodeInfoReq.qrCodeContent = code;
        unitCodeInfoReq.storeCorpId = storeCorpId;
        // corporation must be loaded; its corp id is sent as the supplier corp.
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
        // ruleId is sent whatever its value; configMap is rebuilt by fetchUnitRuleList, not here.
        map.put("ruleId", ruleId);
        return apiProvider.get().addOrUpdateUnitRule(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(
                        apiVoidResp -> onUnitRuleSaved(this, callback, apiVoidResp),
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable deleteUnitRule2(long ruleId, ResultCallback callback) {
        Map map = new HashMap();
        map.put("ruleId", ruleId);
        return apiProvider.get().deleteUnitRule(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(
                        apiVoidResp -> onUnitRuleDeleted(this, callback, apiVoidResp)
                        , new SimpleErrorConsumer(callback)
                );

    }

    public Disposable deleteTourist(long id, ResultCallback callback) {
        Map map = new HashMap();
        map.put("id", id);
        // Answers VoidResp.DEFAULT.
        return apiProvider.get().deleteTourist(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(apiVoidResp -> onTouristDeleted(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateStaffVoiceBroadcast(int voiceBroadcast, ResultCallback callback) {
        Map map = new HashMap<>();
        // The staff id comes from corpInfoProvider here, while updateStaffPriceTypeId2 takes it
        // from UserSession.
        map.put("staffId", corpInfoProvider.get().getStaffId());
        map.put("voiceBroadcast", voiceBroadcast);
        return apiProvider.get().updateStaffConfig(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(result -> onStaffConfigUpdated(this, callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable addOrUpdateTaxConfig2(TaxConfig taxConfig, ResultCallback callback) {
        // On success the sent config, not the answer, is cached and handed to the callback.
        return apiProvider.get().updateTaxConfig(taxConfig)
                .compose(createFetchFunction())
                .subscribe(
                        apiVoidResp -> { this.taxConfig = taxConfig; if (callback != null) callback.onResult(taxConfig); },
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable updateTaxRate2(long taxRateId, String taxName, double taxRate,
                                    ResultCallback callback) {
        TaxRate entity = new TaxRate();
        entity.setTaxRate(taxRate);
        entity.setTaxName(taxName);
        entity.setTaxRateId(taxRateId);
        // The void answer is cast to ApiResp and its data delivered as an Integer.
        return apiProvider.get().updateTaxRate(entity)
                .compose(createFetchFunction())
                .subscribe(
                        apiVoidResp -> notifyCount(callback, (ApiResp) apiVoidResp),
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable addOrUpdateSpec2(Spec spec, ResultCallback callback) {
        // Answers VoidResp.DEFAULT.
        return apiProvider.get().addOrUpdateSpec(spec)
                .compose(createFetchFunction())
                .subscribe(result -> onSpecSaved(callback, result), new SimpleErrorConsumer(callback));
    }

    public Disposable addServiceOrder(AddServiceOrderReq req, ResultCallback callback) {
        // Delivers the answer's data.
        return apiProvider.get().addServiceOrder(req)
                .compose(createFetchFunction())
                .subscribe(result -> onServiceOrderAdded(callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable addCategory2(Category category, ResultCallback callback) {
        return apiProvider.get().addCategory(category)
                .compose(createFetchFunction())
                .subscribe(
                        apiVoidResp -> onCategoryAdded(callback, apiVoidResp),
                        new SimpleErrorConsumer(callback)
                );
    }

    public Disposable getDefaultSupplier2(ResultCallback callback) {
        // A cached supplier is delivered synchronously and no request is made; otherwise the
        // answer is cached by saveDefaultSupplier.
        Supplier supplier = defaultSupplier;
        if (supplier != null) {
            return Observable.just(supplier).forEach(cached -> dispatchResult(callback, cached));
        }
        Map map = new HashMap();
        map.put("corpId", corpInfoProvider.get().getCorpId());
        return apiProvider.get().getDefaultSupplier(KpOperatorApiManager.create(map)).compose(createFetchFunction())
                .subscribe(result -> onDefaultSupplierLoaded(this, callback, (ApiResp) result), new SimpleErrorConsumer(callback, false));
    }

    public Disposable deleteSuppliers(long supplierId, List requestTags, final ResultCallback callback) {
        BatchDeleteSupplier deleteSupplier = new BatchDeleteSupplier();
        // The single id is sent as a string in a batch request; success posts DeleteEvent with
        // action 3 for that id. requestTags goes to the error consumer.
        deleteSupplier.supplierIds.add(String.valueOf(supplierId));
        return apiProvider.get().batchDeleteSupplier(deleteSupplier).compose(createFetchFunction())
                .subscribe(result -> onSupplierDeleted(supplierId, callback, result), new SimpleErrorConsumer(callback, requestTags));
    }

    public Disposable getSupplierTradeDefault(long supplierId, ResultCallback callback) {
        return getSupplierTrade2(supplierId, false, callback);
    }

    public Disposable getSupplierTrade2(long supplierId, boolean queryMaxClearData, ResultCallback callback) {
        Map map = new HashMap();
        map.put("supplierId", supplierId);
        map.put("queryMaxClearData", queryMaxClearData);
        return apiProvider.get().getSupplierTrade(KpOperatorApiManager.create(map)).compose(createFetchFunction())
                .subscribe(result -> notifySupplierTradeCollect(callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    /**
     * Drops stores whose status equals status exactly: statuses [1, 2, 3] with 2 give [1, 3]. The
     * input list is not changed.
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
     * The second argument is used as a bit mask: with mask 4, statuses [0, 4, 5, 2] give [0, 2].
     * The input list is not changed.
     */
    public List filterWarehousesByStatus(List warehouseList, int outOfStock) {
        List list = new ArrayList();
        for (Object warehouse : warehouseList) {
            if ((((Warehouse) warehouse).warehouseStatus & outOfStock) == 0) {
                list.add(warehouse);
            }
        }
        return list;
    }

    // 把 id 列表按每个 8 字节拼接后编码成字符串
    public String encodeIds(List ids) {
        // ByteBuffer writes big-endian by default, 8 bytes per id: three ids give 24 bytes, which
        // encode to 32 URL-safe Base64 characters.
        ByteBuffer buffer = ByteBuffer.allocate(ids.size() * 8);
        for (Long id : (List<Long>) ids) {
            buffer.putLong(id.longValue());
        }
        return CodecUtils.encodeBase64UrlSafe(buffer.array());
    }

    public Disposable updateMiniOrderAmount(Double miniOrderAmount, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("miniOrderAmount", miniOrderAmount);
        // Save and refetch of the corporation setting run as one chain; the refetched setting is
        // delivered but not stored in corporationSetting.
        return apiProvider.get()
                .updateProductFlagExtend(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .flatMap(apiVoidResp -> requestCorporationSetting(apiVoidResp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onMiniOrderAmountUpdated(this, callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public TaxConfig getTaxConfig2(){
        // A copy of the cached tax config.
        return SerializeUtils.copyObject(taxConfig);
    }

    public List getTaxRates() {
        return SerializeUtils.copyObject(taxRateList);
    }

    public List getUniSupplierCorps() {
        return SerializeUtils.copyObject(uniSupplierCorpList);
    }

    public List getCachedDataList() {
        return SerializeUtils.copyObject(cachedDataList);
    }

    /**
     * Returns the field itself, null before merchant info loads or when the answer carried none.
     */
    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public PagedLoader getPortPager() {
        return portPager;
    }

    public Disposable updateSupplier2(Supplier supplierEntity, List requestTags, ResultCallback callback) {
        // Success posts DeleteEvent with action 2 for the supplier's id; requestTags goes to the
        // error consumer.
        return apiProvider.get().updateSupplier(supplierEntity).compose(createFetchFunction())
                .subscribe(result -> onSupplierUpdated(supplierEntity, callback, result), new SimpleErrorConsumer(callback, requestTags));
    }

    public Disposable getUniSupplierCorpList(ResultCallback callback) {
        // Delivers the list data.
        return apiProvider.get()
                .getUniSupplierCorpList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(createFetchFunction())
                .subscribe(apiRespList -> invokeOnSupplierListLoaded(this, callback, (ApiRespList) apiRespList), new SimpleErrorConsumer(callback));
    }

    public Disposable getCorpTemplate() {
        // Success replaces industryConfig; errors go to SimpleErrorConsumer with a null callback.
        return apiProvider.get().getCorpTemplate(KpOperatorApiManager.create(new HashMap())).compose(createFetchFunction()).subscribe
                (apiVoidResp -> storeIndustryConfig((ApiResp) apiVoidResp), new SimpleErrorConsumer(null));
    }

    public Disposable getUniCorpList2(ResultCallback callback) {
        return apiProvider.get().getUniCorpList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(createFetchFunction())
                .subscribe(apiRespList -> onUniCorpListLoaded(callback, (ApiRespList) apiRespList), new SimpleErrorConsumer(callback));
    }

    public Disposable addCustomer2(Customer customer, List requestTags, boolean immunityGetPriceInfo1, ResultCallback callback) {
        Customer.CustomerInfo customerInfo = customer.customerEntity;
        // A new customer (sysSequence 0) gets a generated id from DataManager, and the same value
        // is copied to its address, so both go from 0 to the new id. addressEntity must be present
        // in that case.
        if (customerInfo.sysSequence == 0) {
            customerInfo.sysSequence = DataManager.getInstance().generateId(ModelType.CUSTOMER);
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
                .subscribe(result -> onCustomerAddressSaved(callback, result), new SimpleErrorConsumer(callback));
    }

    public Disposable destroyData2(String code, String inputText, int type, long startTime, long endTime, ResultCallback callback) {
        // Starts from paramsProvider's map; type is derived from the account text, while
        // destroyType is the caller's value.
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
        map.put("destroyType", type);
        return apiProvider.get().destroyData(KpOperatorApiManager.create(map)).compose(createFetchFunction()).subscribe
                (result -> returnCommonResponse(callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable destroyDataCheck2(long startTime, long endTime, ResultCallback callback) {
        // Starts from paramsProvider's map; the answer is delivered as a DestroyDataCheckRes.
        Map params = paramsProvider.get();
        // 销毁结束时间
        params.put("endTime", endTime);
        // 销毁开始时间
        params.put("startTime", startTime);
        return apiProvider.get().destroyDataCheck(KpOperatorApiManager.create(params)).compose(createFetchFunction()).subscribe
                (result -> deliverDestroyCheck(callback, (ApiResp) result), new SimpleErrorConsumer(callback));
    }

    public Disposable addOrUpdateCustomerCompany2(CustomerCompany customerCompany, long customerId, ResultCallback callback) {
        // onCustomerCompanySaved tells added from modified by the company id held before the save.
        return apiProvider.get().addOrUpdateCustomerCompany(customerCompany)
                .compose(createFetchFunction())
                .subscribe(result -> onCustomerCompanySaved(customerCompany, customerId, callback, result), new SimpleErrorConsumer(callback));
    }

    public Disposable addCompanyMember2(long companyId, long customerId, long relateId, ResultCallback callback) {
        HashMap map = new HashMap();
        map.put("companyId", companyId);
        map.put("customerId", customerId);
        // relateId is not sent; it only goes into the ChangeEvent the handler posts.
        return apiProvider.get().addCompanyMember(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(result -> onCompanyMemberAdded(relateId, companyId, callback, result), new SimpleErrorConsumer(callback));
    }

    public Disposable getAppProperties() {
        // Only kp.url is requested for the session corp; applyWhiteUrlList applies the answer, and
        // errors go to SimpleErrorConsumer with a null callback.
        PropertiesRequest req = new PropertiesRequest();
        List<String> keyList = new ArrayList<>();
        keyList.add("kp.url");
        req.keys = keyList;
        req.corpId = corpInfoProvider.get().getCorpId();
        return apiProvider.get()
                .getAppProperties(req)
                .compose(createFetchFunction())
                .subscribe(apiRespList -> applyWhiteUrlList((ApiRespList) apiRespList), new SimpleErrorConsumer(null));
    }

    public Disposable addOrUpdateCustomerTag2(CustomerTag entity, ResultCallback callback) {
        Map map = new HashMap();
        map.put("priceRatio", entity.priceRatio);
        map.put("priceTypeId", entity.priceTypeId);
        map.put("tagName", entity.tagName);
        //传tagId表示修改，不传表示新建
        long tagId = entity.tagId;
        // Example: tagId 12 is sent and that tag is changed; tagId 0 leaves the key out and a tag
        // is created.
        if (tagId > 0) map.put("tagId", tagId);
        return apiProvider.get().addOrUpdateCustomerTag(KpOperatorApiManager.create(map)).compose(createFetchFunction()).subscribe
                (apiVoidResp -> onCustomerTagSaved(callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateStaffPriceTypeId2(long priceTypeId, ResultCallback callback) {
        Map map = new HashMap();
        map.put("priceTypeId", priceTypeId);
        // The staff id is taken from UserSession at call time, so the change applies to the
        // currently signed-in staff.
        map.put("staffId", UserSession.getInstance().getStaffId());
        return apiProvider.get().updateStaffPriceTypeId(KpOperatorApiManager.create(map)).compose(createFetchFunction()).subscribe
                (apiVoidResp -> onStaffPriceTypeUpdated(this, callback, apiVoidResp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateStaffInfo(final Staff staff, final ResultCallback callback) {
        Map map = new HashMap<>();
        // Only these six fields are sent; the rest of the staff object stays local. Answers
        // VoidResp.DEFAULT.
        map.put("staffAvatar", staff.staffAvatar);
        map.put("staffId", staff.staffId);
        map.put("staffName", staff.staffName);
        map.put("staffSex", staff.staffSex);
        map.put("sysStatus", staff.sysStatus);
        map.put("sysVersion", staff.sysVersion);
        return apiProvider.get().updateStaff(KpOperatorApiManager.create(map)).compose(createFetchFunction())
                .subscribe(result -> onStaffInfoUpdated(callback, staff, result), new SimpleErrorConsumer(callback));
    }

    public Disposable getPortDetail2(long portId, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("portId", portId);
        // Delivers the answer's data.
        return apiProvider.get().getPortDetail(KpOperatorApiManager.create(map)).compose(createFetchFunction()).subscribe
                (apiRespPort -> onPortDetailLoaded(callback, (ApiResp) apiRespPort), new SimpleErrorConsumer(callback));
    }
    private WeakReference contextRef;
    /**
     * Reads go through AppManager's sync manager on each call, not through this instance's fields.
     */
    private ManagerSettingSource settingSource = new ManagerSettingSource();

    /**
     * These read helpers are built over settingSource, so they read their data through it
     * rather than from the fields below.
     */
    private CorpRead corpRead = new CorpRead(settingSource);
    private CorpSettingRead corpSettingRead = new CorpSettingRead(settingSource);
    private ProductSettingRead productSettingRead = new ProductSettingRead(settingSource);

    public Disposable fetchUnitRuleList(ResultCallback callback) {
        // The answer rebuilds configMap and posts ListMergedEvent before it is delivered.
        return apiProvider.get().getUnitRuleList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(createFetchFunction())
                .subscribe(list -> onUnitRuleListLoaded(this, callback, (ApiRespList) list), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchTaxConfig(ResultCallback callback) {
        Map queryMap = new HashMap<>();
        // Errors use SimpleErrorConsumer with false; preloadAll calls this without a callback.
        queryMap.put("corpId", UserSession.getInstance().getSessionExt().getCorpId());
        return apiProvider.get().getTaxConfig(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onTaxConfigLoaded(this, callback, (ApiResp) resp), new SimpleErrorConsumer(callback, false));
    }

    public Disposable renameWarehouse(Warehouse warehouse, List staffIds, ResultCallback callback) {
        UpdateWarehouse updateWarehouse = new UpdateWarehouse();
        // type 0 marks a rename, while updateWarehouseStatus sends type 1; warehousePushType is
        // fixed at 1.
        updateWarehouse.type = 0L;
        updateWarehouse.corpId = corpInfoProvider.get().getCorpId();
        updateWarehouse.warehouseId = warehouse.warehouseId;
        updateWarehouse.warehouseName = warehouse.warehouseName;
        updateWarehouse.warehousePushType = 1L;
        updateWarehouse.staffIds = staffIds;
        return apiProvider.get().updateWarehouseName(updateWarehouse)
                .compose(createFetchFunction())
                .subscribe(o -> onWarehouseRenamed(callback, o), new SimpleErrorConsumer(callback));
    }


    public Disposable addStaff(Staff staff, ResultCallback callback) {
        // The company's paiFaType is copied onto the staff before it is sent.
        staff.paiFaType = getCorpRead().getPaiFaType();
        return apiProvider.get().addStaff(staff)
                .compose(createFetchFunction())
                .subscribe(o -> onStaffAdded(callback, o), new SimpleErrorConsumer(callback));
    }

    public List getAvailableCustomerTags() {
        // A copy is filtered, so the cached tags are not touched.
        List originTags = SerializeUtils.copyObject(customerTags);
        // With every product authority the whole copy is returned unfiltered.
        if (AuthorityChecker.hasAllProductAuthorities()) return originTags;

        List filteredTags = new ArrayList();
        for (CustomerTag tag : (List<CustomerTag>) originTags) {
            // Each priceIndex from 0 to 5 needs one authority bit, 4096 shifted left by the index,
            // so priceIndex 2 needs 16384. Tags with any other priceIndex are dropped.
            switch (tag.priceIndex) {
                case 0:
                    if (AuthorityChecker.hasProductAuthority(4096L)) filteredTags.add(tag);
                    break;

                case 1:
                    if (AuthorityChecker.hasProductAuthority(8192L)) filteredTags.add(tag);
                    break;

                case 2:
                    if (AuthorityChecker.hasProductAuthority(16384L)) filteredTags.add(tag);
                    break;

                case 3:
                    if (AuthorityChecker.hasProductAuthority(32768L)) filteredTags.add(tag);
                    break;

                case 4:
                    if (AuthorityChecker.hasProductAuthority(65536L)) filteredTags.add(tag);
                    break;

                case 5:
                    if (AuthorityChecker.hasProductAuthority(131072L)) filteredTags.add(tag);
                    break;
            }
        }
        return filteredTags;
    }

    public int getDefaultTypeA() {
        return defaultTypeA;
    }

    /**
     * Decimal places of quantities, taken from the corporation setting (qualityPrecision); 2 until
     * the first setting arrives.
     */
    public int getQtyScale() {
        return pageSize;
    }

    public Map getConfigMap() {
        // Returns the field itself, not a copy.
        return configMap;
    }

    /**
     * 合并两个客户
     */
    public Disposable mergeCustomer(long fromCustomerId, long toCustomerId, ResultCallback callback) {
        HashMap queryMap = new HashMap<>();
        queryMap.put("fromCustomerId", fromCustomerId);
        queryMap.put("toCustomerId", toCustomerId);

        // Answers VoidResp.DEFAULT; fromCustomerId only reaches the handler.
        return apiProvider.get().mergeCustomer(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onCustomerMerged(fromCustomerId, callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable updateWarehouseStatus(long toWarehouseId, long warehouseId, long status, ResultCallback callback) {
        UpdateWarehouse updateWarehouse = new UpdateWarehouse();
        updateWarehouse.type = 1L;
        updateWarehouse.corpId = corpInfoProvider.get().getCorpId();
        updateWarehouse.warehouseId = warehouseId;
        updateWarehouse.warehouseStatus = status;
        // Only a positive target warehouse is sent.
        if (toWarehouseId > 0) {
            updateWarehouse.toWarehouseId = toWarehouseId;
        }
        return apiProvider.get().updateWarehouseStatus(updateWarehouse)
                .compose(createFetchFunction())
                .subscribe(o -> onWarehouseStatusUpdated(this, callback, o), new SimpleErrorConsumer(callback));
    }

    public Disposable addSupplier(Supplier supplier, ResultCallback callback) {
        // Success posts DeleteEvent(0, 1), the same event as the all-cleared case, before
        // answering.
        return apiProvider.get().addSupplier(supplier)
                .compose(createFetchFunction())
                .subscribe(o -> onSupplierAdded(callback, o), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchCategoryList(long categoryId, boolean firstTab, ResultCallback callback) {
        HashMap queryMap = new HashMap<>();
        queryMap.put("categoryId", categoryId);
        // translateStatus 1 is added for every tab except the first.
        if (!firstTab) {
            queryMap.put("translateStatus", 1);
        }

        return apiProvider.get().getCategoryList(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(list -> onCategoryListLoaded(callback, (ApiRespList) list), new SimpleErrorConsumer(callback));
    }

    public Disposable getPriceRatioSetting(ResultCallback callback) {
        // A cached setting is delivered synchronously without a request.
        if (priceRatioSetting != null) {
            return Observable.just(priceRatioSetting).subscribe(o -> dispatchResult(callback, o));
        }
        HashMap queryMap = new HashMap<>();
        return apiProvider.get().getPriceRatioSetting(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onPriceRatioSettingLoaded(this, callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable queryCustomerCategory(long corpId, ResultCallback callback) {
        HashMap queryMap = new HashMap<>();
        queryMap.put("corpId", corpId);
        return apiProvider.get().queryCustomerCategory(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(wrapper -> onCustomerCategoryLoaded(this, callback, (ApiRespList) wrapper), new SimpleErrorConsumer(callback));
    }

    public Disposable uploadEtData(KpEvent event, ResultCallback callback) {
        event.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        // distinct_id is the staff id from getStaffWorkable.
        event.distinct_id = UserSession.getInstance().getStaffWorkable().staffId;
        if (TextUtils.isEmpty(event.event)) {
            event.event = "paifa.statis";
        }
        String eventJson = JsonHelper.getInstance().toJson(event);

        Map queryMap = new HashMap();
        // The event is sent as Base64 of its JSON without line breaks, under the data key;
        // getBytes uses the platform default charset.
        queryMap.put("data", new String(Base64.encode(eventJson.getBytes(), Base64.NO_WRAP)));
        return apiProvider.get().uploadEtDataPost(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(o -> onEtDataUploaded(callback, o), new SimpleErrorConsumer(callback));
    }


    public Disposable addTaxRate(String taxName, double taxRate, ResultCallback callback) {
        Map queryMap = new HashMap();
        queryMap.put("taxName", taxName);
        queryMap.put("taxRate", taxRate);
        queryMap.put("corpId", UserSession.getInstance().getSessionExt().getCorpId());
        // The answer's data is delivered as an Integer.
        return apiProvider.get().addTaxRate(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> notifyCount(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchCloudAttrList(ResultCallback callback) {
        Map queryMap = new HashMap();
        // The cloud attribute list is stored as the expand attribute list and persisted under the
        // same key, replacing what was cached there, and AttrExpandChangedEvent is posted.
        return apiProvider.get().getCloudAttrList(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> cacheAttrExpandList(callback, (ApiRespList) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchProAttrConstList(Integer attrConstType, ResultCallback callback) {
        Map queryMap = new HashMap();
        if (attrConstType != null) {
            queryMap.put("attrConstType", attrConstType);
        }
        return apiProvider.get().getProAttrConstList(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                // The full list (no type) also refreshes the stored brands and manufacturers.
                .subscribe(resp -> {
                    if (attrConstType == null) {
                        onProductAttrConstsLoaded(callback, (ApiRespList) resp);
                    } else {
                        onProAttrConstListLoaded(callback, (ApiRespList) resp);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public PagedLoader getPagedLoader() {
        // Each call returns the same pager instance.
        return nearLivePager;
    }

    public PagedLoader createVisitorPager() {
        // Returns the one visitorPager field; no new pager is built per call.
        return visitorPager;
    }

    public Disposable querySettingSupplier(long supplierCorpId, ResultCallback callback) {
        Map queryMap = new HashMap<>();
        queryMap.put("supplierCorpId", supplierCorpId);
        // Delivers the answer as a SettingSupplier.
        return apiProvider.get().querySettingSupplier(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> relayDeliverSettingSupplier(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchUpperCorpList(ResultCallback callback) {
        Map queryMap = new HashMap();
        return apiProvider.get().upperCorpList(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onUpperCorpListLoaded(this, callback, (ApiRespList) resp), new SimpleErrorConsumer(callback));
    }


    public Disposable fetchCompanyMembers(long companyId, long currentCustomerId, ResultCallback callback) {
        Map queryMap = new HashMap();
        queryMap.put("companyId", companyId);
        queryMap.put("currentCustomerId", currentCustomerId);
        // The callback gets the whole extend list, not only its data.
        return apiProvider.get().getCompanyMembers(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onCompanyMembersLoaded(callback, (ApiRespExtendList) resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Returns the result of SerializeUtils.copyObject instead of the field itself.
     */
    public List getAttrExpandList() {
        return SerializeUtils.copyObject(attrExpandList);
    }

    public Disposable fetchWarehouseStaff(long warehouseId, ResultCallback callback) {
        Map hashMap = new HashMap();
        hashMap.put("warehouseId", warehouseId);
        // Delivers the list data.
        return apiProvider.get().getWarehouseStaffList(KpOperatorApiManager.create(hashMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onWarehouseStaffLoaded(callback, (ApiRespList) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable queryStoreStaff(long storeId, ResultCallback callback) {
        HashMap hashMap = new HashMap();
        hashMap.put("storeId", storeId);
        return apiProvider.get().queryStoreStaff(KpOperatorApiManager.create(hashMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onStoreStaffLoaded(callback, (ApiRespList) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchUpperLowerShareUrl(long corpId, ResultCallback callback) {
        Map queryMap = new HashMap();
        queryMap.put("corpId", corpId);
        // Delivers the answer's data.
        return apiProvider.get().upperLowerShareUrl(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onShareUrlLoaded(this, callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    public CorpRead getCorpRead() {
        return corpRead;
    }


    public Disposable fetchProductSetting(ResultCallback callback) {
        // Calls loadProductSetting with force false.
        return loadProductSetting(callback, false);
    }


    public Disposable recursiveAddCategory(RecursiveAddCategoryRequest recursiveAddCategoryRequest, ResultCallback callback) {
        // Uses the ApiResp overload of onCategoryAdded, which delivers the answer's data.
        return apiProvider.get().recursiveAddCategory(recursiveAddCategoryRequest)
                .compose(createFetchFunction())
                .subscribe(wrapper -> onCategoryAdded(callback, (ApiResp) wrapper), new SimpleErrorConsumer(callback));
    }

    public Disposable validateAssociatedSupplier(long upperCorpId, ResultCallback callback) {
        Map queryMap = new HashMap();
        queryMap.put("upperCorpId", upperCorpId);
        // Delivers the answer's data.
        return apiProvider.get().validateAssociatedSupplier(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onAssociatedSupplierValidated(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable addWarehouse(String warehouseName, long sysSequence, List staffIds, ResultCallback callback) {
        AddWarehouse addWarehouse = new AddWarehouse();
        addWarehouse.corpId = corpInfoProvider.get().getCorpId();
        addWarehouse.warehouseName = warehouseName;
        addWarehouse.sysSequence = sysSequence;
        addWarehouse.staffIds = staffIds;
        // sysSequence and staffIds go as given; answers VoidResp.DEFAULT.
        return apiProvider.get().addWarehouse(addWarehouse)
                .compose(createFetchFunction())
                .subscribe(o -> onWarehouseAdded(callback, o), new SimpleErrorConsumer(callback));
    }

    public CorpSettingRead getCorpSettingRead() {
        return corpSettingRead;
    }

    /**
     * Returns the result of SerializeUtils.copyObject instead of productSetting2 itself.
     */
    public ProductSetting getProductSettingCopy() {
        return SerializeUtils.copyObject(productSetting);
    }


    public Disposable relevanceJointMall(long unionCorpId, long customerId, ResultCallback callback) {

        HashMap queryMap = new HashMap();
        queryMap.put("unionCorpId", unionCorpId);
        queryMap.put("customerId", customerId);
        // corporation must be loaded; its corp id is sent as supplierCorpId.
        queryMap.put("supplierCorpId", corporation.corpId);

        return apiProvider.get().relevanceJointMall(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onJointMallRelated(this, callback, resp), new SimpleErrorConsumer(callback));

    }

    public Disposable validateStoreCount(ResultCallback callback) {
        Map queryMap = new HashMap();
        // Answers VoidResp.DEFAULT.
        return apiProvider.get().validateStoreCount(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onStoreCountValidated(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable batchUpdateExpandAttr(List attrs, ResultCallback callback) {
        AttrExpandEntityReq req = new AttrExpandEntityReq();
        req.setAttrExpands(attrs);
        // The corp id comes from the session extension.
        req.setCorpId(UserSession.getInstance().getSessionExt().getCorpId());
        return apiProvider.get().batchUpdateExpandAttr(req)
                .compose(createFetchFunction())
                .subscribe(resp -> onExpandAttrUpdated(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Returns the result of SerializeUtils.copyObject instead of the field itself.
     */
    public List getStaffList() {
        return SerializeUtils.copyObject(staffList);
    }

    public Disposable loadProductSetting(ResultCallback callback, boolean force) {
        HashMap params = new HashMap();
        // force is not sent; the answer goes to updateProductSetting through
        // applyProductSettingResponse.
        return apiProvider.get().getProductSetting(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(shopApiResp -> onProductSettingLoaded(this, callback, (ApiResp) shopApiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Each read goes through AppManager.getInstance().getSyncManager(), so it reflects whichever
     * manager that returns at call time.
     */
    public static class ManagerSettingSource implements CorpCacheProvider {

        @Override
        public ProductSetting getProductSetting() {
            return BasicDataManager.accessProductSetting(AppManager.getInstance().getSyncManager());
        }

        @Override
        public Corporation getCorporation() {
            return BasicDataManager.accessCorporation(AppManager.getInstance().getSyncManager());
        }

        @Override
        public CorporationSetting getCorporationSetting() {
            return BasicDataManager.accessCorporationSetting(AppManager.getInstance().getSyncManager());
        }
    }


    public void preloadAll() {
        // Runs six loads with no callback, in order: the full corporation data (without the
        // one-day cache), tax config, tax rates, default supplier and price ratio (both served
        // from cache when present), then the product setting.
        fetchCorpAllData(null);
        fetchTaxConfig(null);
        getTaxRateList2(null);
        getDefaultSupplier2(null);
        getPriceRatioSetting(null);
        fetchProductSetting(null); // 重新获取商品设置
    }


    public Disposable removeCompanyMember(long companyId, long customerId, long targetId, ResultCallback callback) {

        HashMap queryMap = new HashMap<>();
        queryMap.put("companyId", companyId);
        queryMap.put("customerId", customerId);

        // targetId is not sent; it goes into the ChangeEvent posted on success.
        return apiProvider.get().removeCompanyMember(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onCompanyMemberRemoved(targetId, companyId, callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable bindStoreCode(String code, long defaultHandleStaff, long platform, ResultCallback callback) {
        Map queryMap = new HashMap();
        queryMap.put("code", code);
        queryMap.put("defaultHandleStaff", defaultHandleStaff);
        // platform is sent as showPage; the corp name comes from corpInfoProvider.
        queryMap.put("showPage", platform);
        queryMap.put("corpName", corpInfoProvider.get().getCorpName());
        return apiProvider.get().bindStoreCode(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(t -> onStoreCodeBound(callback, t), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchWarehouseList(ResultCallback callback) {

        // With no corp id nothing is requested: the call is logged and null is returned, so
        // callers can receive a null Disposable.
        if (corpInfoProvider.get().getCorpId() == 0) {
            Logger.info("pfdev-CorporationManager", "getCorpWarehouseList corpId == 0");
            return null;
        }
        HashMap queryMap = new HashMap<>();

        return apiProvider.get().getWarehouseList(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(list -> invokeOnWarehouseListReceived(this, callback, (ApiRespList) list), new SimpleErrorConsumer(callback));
    }


    public ProductSettingRead getProductSettingRead() {
        return productSettingRead;
    }

    public Disposable inviteSupplier(long storeCorpId, ResultCallback callback) {
        HashMap queryMap = new HashMap<>();
        queryMap.put("storeCorpId", storeCorpId);
        // Delivers the answer as an InviteSupplierRes.
        return apiProvider.get().inviteSupplier(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> notifyInviteSupplier(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable saveProAttrConst(int attrConstType, String attrConstValue, boolean needCategory, ResultCallback callback) {
        Map queryMap = new HashMap();
        queryMap.put("attrConstType", attrConstType);
        queryMap.put("attrConstValue", attrConstValue);
        // interceptStatus 1 is sent only when needCategory is true.
        if (needCategory) {
            queryMap.put("interceptStatus", 1);
        }
        return apiProvider.get().saveProAttrConst(KpOperatorApiManager.create(queryMap))
                .compose(createFetchFunction())
                .subscribe(resp -> onProAttrConstSaved(callback, resp), new SimpleErrorConsumer(callback));
    }

    public static class ForceExitEvent {
        public String message;

        public ForceExitEvent(String message) {
            this.message = message;
        }
    }

    public static class SyncEvent {
        public boolean upgrade;

        public SyncEvent(boolean upgrade) {
            this.upgrade = upgrade;
        }
    }

    public static class ServiceOrderPayEvent {
        public String message;

        public ServiceOrderPayEvent(String message) {
            this.message = message;
        }
    }

    /**
     * notifyDataChanged posts it with the no-argument constructor, so id is 0 and name is null
     * there.
     */
    public static class DataChangedEvent {
        public long id;
        public String name;

        public DataChangedEvent() {
        }

        public DataChangedEvent(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class TextEvent {
        public String text;

        public TextEvent(String text) {
            this.text = text;
        }
    }

    public static class KeyEvent2 {
        public String key;

        public KeyEvent2(String key) {
            this.key = key;
        }
    }

    public static class RepaymentRemindEvent {
        public JSONObject data;

        public RepaymentRemindEvent(JSONObject data) {
            this.data = data;
        }
    }

    public static class ServiceOrderUpdateEvent {

    }

    public static class CorpSwitchEvent {

    }

    public static class CustomerChangedEvent {

    }

    public static class EmptyEvent {

    }

    /**
     * Posted on EventBus's default bus by saveProductAttrConsts rather than through ThreadManager.
     */
    public static class BrandChangedEvent {

    }

    public static class ResetClueListEvent {

    }

    public static class CorpUpdateEvent {

    }

    private static void onStaffPasswordReset(ResultCallback callback, Staff staff, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onCustomerInfoLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onStaffLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onDepartmentLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onStaffCountLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void relayServeFeeTemplate(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    /**
     * Keeps the service fee list for getServiceFees before delivering it.
     */
    private static void relayServiceFeeList(BasicDataManager manager, ResultCallback callback, ApiRespList resp) {
        manager.serviceFees = resp.data;
        dispatchResult(callback, resp.data);
    }

    /**
     * The service price list as last loaded (onStart loads it); null before the first answer.
     */
    public List getServiceFees() {
        return serviceFees;
    }

    private static void relayCancelSupply(long supplierId, ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void relayRenewPortList(ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void replyRespData(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void postCustomerSaved(boolean flag, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void replyRespResult(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void notifyResult(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void handleResult(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void notifyResult(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }


    private static void replyPayload(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void replyValue(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void cacheKeyedResult(String key, long id, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void updateCorporationSetting(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void notifyDestroyCheck(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void notifyCallback(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onServiceOrderDetailLoaded(ResultCallback callback, ApiResp resp) {
        // the order screens read the answer's extend (time left to pay) beside its data
        dispatchResult(callback, resp);
    }

    private static void onCancelSupplyChecked(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onSpecLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onSpecListLoaded(ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onDeleteCustomerChecked(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onDeleteSupplierChecked(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onCustomerIndustryLoaded(ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onVisitCloudSet(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    /**
     * Delivers the whole ApiResp; onBatchChecked does the same.
     */
    private static void onAuxiliaryChecked(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp);
    }

    private static void onSupplierSetting(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onBatchChecked(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp);
    }

    private static void onModuleChecked(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onProductEntrySynced(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onPortUnbound(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    /**
     * Delivers each poll answer's data; totalTimes is not used here.
     */
    private static void onScanResult(BasicDataManager manager, ResultCallback callback, long totalTimes, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onCustomerTagListLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList resp) {
        manager.cacheCustomerTags(callback, resp);
    }

    private static void onCategoryListUpdated(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onUnitRuleCountChecked(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onStaffWarehousesLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList resp) {
        // The started warehouses of the current staff; screens listening for StaffListEvent reload.
        manager.priceFilteredList = resp.data != null ? resp.data : new ArrayList();
        ThreadManager.getInstance().postEvent(new StaffListEvent());
        dispatchResult(callback, resp.data);
    }

    private static void onCheckOutConfigUpdated(BasicDataManager manager, int contentDisplayFlag, ResultCallback callback, ApiVoidResp resp) {
        manager.onContentDisplayFlagUpdated(contentDisplayFlag, callback, resp);
    }

    private static void onCorporationUpdated(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onCloudAttrUpdated(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, resp);
    }

    private static void onNumberDimUpdated(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onTradersAndProductsCounted(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onCustomerCategorySaved(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onProductFlagExtendFieldUpdated(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onModuleSettingUpdated(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onCategoryDeleted(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onExpandAttrListLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList resp) {
        manager.cacheAttrExpandList(callback, resp);
    }

    private static void onPayTypeUpdated(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onCustomerAddressDeleted(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onExpandAttrListLoadedSync(BasicDataManager manager, ResultCallback callback, ApiRespList resp) {
        manager.cacheAttrExpandOnly(callback, resp);
    }

    private static void onProductAttrUpdated(ResultCallback callback, ApiVoidResp resp) {
        onSettingSaved(callback, resp);
    }

    private static void onCustomerCategoryDeleted(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onStoreStaffWarehouseLoaded(ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    /**
     * Posts type 3 with firstId 0 and end set to the deleted company's id; sysVersion is not used.
     */
    private static void onCustomerCompanyDeleted(long sysVersion, long corpId, ResultCallback callback, ApiVoidResp resp) {
        ThreadManager.getInstance().postEvent(new ChangeEvent(3, 0, corpId));
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onStoreListLoaded(BasicDataManager manager, Long staffId, ResultCallback callback, ApiRespList resp) {
        // A list asked for one staff is that staff's stores, the list containsStore checks.
        if (staffId != null && resp.data != null) {
            manager.stores = resp.data;
        }
        dispatchResult(callback, resp.data);
    }

    /**
     * This overload caches the setting the caller sent; the two-argument form caches the refetched
     * one.
     */
    private static void onProductFlagUpdated(BasicDataManager manager, ProductSetting setting, ResultCallback callback, ApiVoidResp resp) {
        manager.onProductSettingUpdated(setting, callback, resp);
    }

    private static void onCustomerTagDeleted(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onProAttrConstDeleted(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onRouteQrCodeLoaded(String appRoute, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onProductPriceUpdated(BasicDataManager manager, ProductSetting setting, ResultCallback callback, ApiVoidResp resp) {
        manager.onProductSettingUpdated(setting, callback, resp);
    }

    private static void onAssociatedSupplierAdded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    /**
     * Caches the refetched setting through updateProductSetting, which may post FlagChangedEvent.
     */
    private static void onProductFlagUpdated(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.applyProductSettingResponse(callback, resp);
    }

    private static void onLiveTrialStarted(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onPayTypeAdded(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onUnitCodeInfoLoaded(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onUnitRuleSaved(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onUnitRuleDeleted(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onTouristDeleted(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onStaffConfigUpdated(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.setStaffConfig((StaffConfig) resp.data);
        dispatchResult(callback, resp.data);
    }

    private static void onSpecSaved(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onServiceOrderAdded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onCategoryAdded(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onDefaultSupplierLoaded(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.saveDefaultSupplier(callback, resp);
    }

    private static void onSupplierDeleted(long supplierId, ResultCallback callback, ApiVoidResp resp) {
        onItemDeleted(supplierId, callback, resp);
    }

    private static void onMiniOrderAmountUpdated(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onSupplierUpdated(Supplier supplier, ResultCallback callback, ApiVoidResp resp) {
        postSupplierDeleteEvent(supplier, callback, resp);
    }

    private static void onUniCorpListLoaded(ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onCustomerAddressSaved(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onCompanyMemberAdded(long relateId, long companyId, ResultCallback callback, ApiVoidResp resp) {
        // the company's members changed: its members screen (for customer relateId) reloads
        ThreadManager.getInstance().postEvent(new ChangeEvent(2, relateId, companyId));
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onCustomerTagSaved(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onStaffPriceTypeUpdated(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onStaffInfoUpdated(ResultCallback callback, Staff staff, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onPortDetailLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onUnitRuleListLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList resp) {
        manager.onListReceived(callback, resp);
    }

    private static void onTaxConfigLoaded(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.storeTaxConfig(callback, resp);
    }

    private static void onWarehouseRenamed(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onStaffAdded(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onCustomerMerged(long fromCustomerId, ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onWarehouseStatusUpdated(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    /**
     * Posts DeleteEvent(0, 1), the same event as onAllItemsCleared.
     */
    private static void onSupplierAdded(ResultCallback callback, ApiVoidResp resp) {
        ThreadManager.getInstance().postEvent(new DeleteEvent(0, 1));
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onCategoryListLoaded(ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onPriceRatioSettingLoaded(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.cachePriceRatioSetting(callback, resp);
    }

    private static void onCustomerCategoryLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onEtDataUploaded(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onProAttrConstListLoaded(ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onUpperCorpListLoaded(BasicDataManager manager, ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onCompanyMembersLoaded(ResultCallback callback, ApiRespExtendList resp) {
        dispatchResult(callback, resp);
    }

    private static void onWarehouseStaffLoaded(ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onStoreStaffLoaded(ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onShareUrlLoaded(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onCategoryAdded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onAssociatedSupplierValidated(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onWarehouseAdded(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onJointMallRelated(BasicDataManager manager, ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onStoreCountValidated(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onExpandAttrUpdated(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    /**
     * Goes through updateProductSetting, so FlagChangedEvent and ProductSettingChangedEvent may
     * follow.
     */
    private static void onProductSettingLoaded(BasicDataManager manager, ResultCallback callback, ApiResp resp) {
        manager.applyProductSettingResponse(callback, resp);
    }

    private static void onCompanyMemberRemoved(long targetId, long companyId, ResultCallback callback, ApiVoidResp resp) {
        // the company's members changed: its members screen (for customer targetId) reloads
        ThreadManager.getInstance().postEvent(new ChangeEvent(2, targetId, companyId));
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onStoreCodeBound(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onProAttrConstSaved(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static OrderSettingBean orderSettingBean;
    private List secondaryList;
    private List extraItems;
    private List optionItems;
    private List settingItems;
    private Map valueMap;
    private List primaryList;
    private List filteredPrimaryList;
    private List configItems;
    private List recordItems;
    private Customer.CustomerInfo touristCustomer;
    private Supplier touristSupplier;
    /**
     * Written by setStaffConfig with the same object as staffConfig.
     */
    private ADConfig adConfig;
    /**
     * Set by setSiteCorpList from the merged corporation; getSiteCorpList turns null into an empty
     * list.
     */
    private List siteCorpList;
    /**
     * Set by relayServiceFeeList.
     */
    private List serviceFees;
    private List filteredSecondaryList;
    private List entryItems;

    /**
     * Pages the customer list; filterPage also keeps the tourist customer carried in each page's
     * extend map.
     */
    private PagedLoader touristPager = new PagedLoader("pfdev-CorporationManager") {
        @Override
        protected ApiRespPageList filterPage(PageViewOption option, ApiRespPageList resp) {
            String s = "";
            Object obj = resp.extend.get("tourist");
            if (obj != null) {
                s = JsonHelper.getInstance().toJson(obj);
            }
            if (!TextUtils.isEmpty(s)) {
                // The extend value is turned into JSON and parsed back with Gson as a
                // Customer.CustomerInfo; an absent value leaves s empty and nothing is stored.
                Gson gson = new Gson();
                BasicDataManager.accessSetCustomerInfo(BasicDataManager.this,
                        gson.fromJson(s, Customer.CustomerInfo.class));
            }
            return resp;
        }

        @Override
        public Observable fetchPage(PageRequest request) {
            return apiProvider.get().getCustomerPageList((CustomerPageRequest) request);
        }
    };

    /**
     * Pages visitors and fills each customer's visit day and that day's count from the page's
     * extend map.
     */
    private PagedLoader visitorPager = new PagedLoader("pfdev-CorporationManager") {
        @Override
        protected ApiRespPageList filterPage(PageViewOption option, ApiRespPageList resp) {
            Map<String, String> extendMap = new HashMap<>();
            if (resp.extend != null) {
                // Each extend key is read as a millisecond timestamp and shortened to MM-dd; keys
                // that do not parse are skipped. Two keys falling on the same MM-dd keep the value
                // put last.
                for (String dataStr : (Set<String>) resp.extend.keySet()) {
                    try {
                        extendMap.put(DateUtils.formatTime(Long.parseLong(dataStr), "MM-dd"), (String) resp.extend.get(dataStr));
                    } catch (Exception ignore) {
                    }
                }
            }
            for (Customer customer : (List<Customer>) resp.data) {
                customer.dateStr = DateUtils.formatTime(customer.visitTime, "MM-dd");
                // A customer gets the count stored for its visit day, parsed as an int, or 0 when
                // that day has no entry: a day whose entry is "4" gives 4.
                customer.customerCount = extendMap.get(customer.dateStr) == null ? 0 : Integer.parseInt(extendMap.get(customer.dateStr));
            }
            return resp;
        }

        @Override
        public Observable fetchPage(PageRequest request) {
            return apiProvider.get().getVisitorPageList((VisitorPageRequest) request);
        }
    };

    private PagedLoader supplierPager = new PagedLoader("pfdev-CorporationManager") {

        @Override
        protected ApiRespPageList filterPage(PageViewOption option, ApiRespPageList resp) {
            String s = "";
            Object obj = resp.extend.get("tourist");
            if (obj != null) {
                s = JsonHelper.getInstance().toJson(obj);
            }
            if (!TextUtils.isEmpty(s)) {
                Gson gson = new Gson();
                // The supplier is taken from the extend map the same way as touristPager's
                // customer.
                BasicDataManager.accessSetSupplier(BasicDataManager.this, gson.fromJson(s, Supplier.class));
            }
            return resp;
        }

        @Override
        public Observable fetchPage(PageRequest request) {
            return apiProvider.get().getSupplierList((SupplierPageRequest) request);
        }
    };

    private PagedLoader supplierNamePager = new PagedLoader("pfdev-CorporationManager") {
        @Override
        protected ApiRespPageList filterPage(PageViewOption option, ApiRespPageList resp) {
            // Passes the page through unchanged.
            return resp;
        }

        @Override
        public Observable fetchPage(PageRequest request) {
            return apiProvider.get().getSupplierNameList(request);
        }
    };

    private PagedLoader nearLivePager = new PagedLoader("pfdev-CorporationManager") {
        @Override
        public Observable fetchPage(PageRequest request) {
            // The request must be a NearLiveRequest; the session corp id is set on it before
            // sending.
            NearLiveRequest req = (NearLiveRequest) request;
            req.corpId = corpInfoProvider.get().getCorpId();
            return apiProvider.get().getNearLive(req);
        }
    };

    private int loadCount = 0;

    private void deliverTradersAndProducts(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, (TradersAndProductsResp) resp.data);
    }

    private static void deliverPort(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onSuccess((Port) resp.data);
        }
    }

    private static void handleVoidResponse(ResultCallback callback, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private void deliverCustomerCategory(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, (CustomerCategory) resp.data);
    }

    private static void deliverPriceRatioSetting(ResultCallback callback, PriceRatioSettingResp resp) {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    private void deliverBooleanResult(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, (Boolean) resp.data);
    }

    private static void completeVoidRequest(ResultCallback callback, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Caches the answer, even null, then delivers it through onSuccess.
     */
    private void cachePriceRatioSetting(ResultCallback callback, ApiResp resp) {
        Object data = resp.data;
        priceRatioSetting = (PriceRatioSettingResp) data;
        if (callback != null) {
            callback.onSuccess((PriceRatioSettingResp) data);
        }
    }

    private void deliverBooleanFlag(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, (Boolean) resp.data);
    }

    /**
     * null becomes an empty list; filteredPrimaryList keeps the entries whose status bit 2 is
     * clear, so statuses [0, 2, 3] give [0].
     */
    private void setPrimaryList(List list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        primaryList = list;
        filteredPrimaryList = filterWarehousesByStatus(list, 2);
    }

    /**
     * Compares by storeId with equals, so a store without an id gives false; stores must be
     * loaded.
     */
    private boolean containsStore(Store store) {
        if (store.storeId == null) {
            return false;
        }
        for (Store cached : (List<Store>) stores) {
            if (store.storeId.equals(cached.storeId)) {
                return true;
            }
        }
        return false;
    }

    private static void deliverCount(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onSuccess((Integer) resp.data);
        }
    }

    // Splits the attribute constants into brands (type 2) and manufacturers (type 1) and stores them locally
    private static void saveProductAttrConsts(ApiRespList resp) {
        // Example: types [1, 2, 3] put the first into manufacturers and the second into brands,
        // and skip the third.
        List brandList = new ArrayList<>();
        List manufacturerList = new ArrayList<>();
        for (ProAttrConstEntity entity : (List<ProAttrConstEntity>) resp.data) {
            int attrConstType = entity.attrConstType;
            if (attrConstType != 1) {
                if (attrConstType != 2) {
                    continue;
                }
                brandList.add(entity);
                continue;
            }
            manufacturerList.add(entity);
        }
        DataManager cache = DataManager.getInstance();
        // Both lists are written even when empty, replacing what was stored.
        cache.putObjectList("local.pro.brand", brandList);
        cache.putObjectList("local.pro.manufacturer", manufacturerList);
        EventBus.getDefault().post(new BrandChangedEvent());
    }

    private static void notifyDataChanged(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
        // Posted after the callback, with the empty constructor.
        ThreadManager.getInstance().postEvent(new DataChangedEvent());
    }

    private void setSecondaryList(List list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Keeps secondaryList as given (empty when null) and a filtered copy without stores whose
        // status is exactly 2: [1, 2, 3] gives [1, 3].
        filteredSecondaryList = filterStoresByStatus(list, 2);
        secondaryList = list;
    }

    private static void finishVoidRequest(ResultCallback callback, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private static void onProductAttrConstsLoaded(ResultCallback callback, ApiRespList resp) {
        if (resp.data != null) {
            // The split and store run through ThreadManager.runOnWorker; the callback is not made
            // to wait for them.
            ThreadManager.getInstance().runOnWorker(() -> saveProductAttrConsts(resp));
        }
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private void setCorporation(Corporation corp) {
        corporation = corp;
        // corp must not be null; its logo and name are pushed to corpInfoProvider.
        corpInfoProvider.get().setCorpLogo(corp.corpLogo);
        corpInfoProvider.get().setCorpName(corp.corpName);
    }

    private static void notifyVoidResultIfPresent(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void applyProductSettingResponse(ResultCallback callback, ApiResp resp) {
        updateProductSetting(callback, (ProductSetting) resp.data);
    }

    private static void completeOptionalVoidRequest(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void setCorporationSetting(CorporationSetting setting) {
        clearOrderSetting();
        // Example: previous currencyType 1 and new 2 clear the cached currency; on the first load
        // there is no previous setting and nothing is cleared.
        CorporationSetting previous = this.corporationSetting;
        boolean currencyChanged = previous != null && setting != null && previous.currencyType != setting.currencyType;
        this.corporationSetting = setting;
        // setting must not be null; both precisions come from it.
        defaultTypeA = setting.pricePrecision;
        pageSize = setting.qualityPrecision;
        if (currencyChanged) {
            LocaleUtils.clearCachedCurrency();
        }
    }

    private void deliverBooleanState(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, (Boolean) resp.data);
    }

    private void onContentDisplayFlagUpdated(int contentDisplayFlag, ResultCallback callback, ApiVoidResp resp) {
        // The cached entity is changed in place and written again under KP_STAFF_GENERIC_ENTITY
        // only after the server accepted the flag; the callback gets the whole void response.
        staffGenericEntity.contentDisplayFlag = contentDisplayFlag;
        DataManager.getInstance().putObjectWithFlag(KP_STAFF_GENERIC_ENTITY, staffGenericEntity, false);
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    private boolean isAttrEnabled(String attrKey) {
        // productSetting must be loaded; the first attribute with a matching key decides, and an
        // absent key or empty list gives false.
        List<ProductSetting.Attr> attrList = productSetting.attrList;
        if (attrList != null && !attrList.isEmpty()) {
            for (ProductSetting.Attr attr : productSetting.attrList) {
                if (TextUtils.equals(attr.attrKey, attrKey)) {
                    return attr.attrStatus;
                }
            }
        }
        return false;
    }

    private static void forwardListData(ResultCallback callback, ApiRespList resp) {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private static void finishOptionalVoidRequest(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void setProductSetting(ProductSetting setting) {
        productSetting = setting;
        // Example: three price types get index 0, 1 and 2 in list order; setting and its
        // priceTypeList must not be null.
        for (int index = 0; index < setting.priceTypeList.size(); index++) {
            setting.priceTypeList.get(index).index = index;
        }
    }

    private static void acknowledgeOptionalVoidResponse(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private static void deliverServiceFeeTemplate(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onSuccess((ServiceFeeTemplate) resp.data);
        }
    }

    private static void acknowledgeVoidResponse(ResultCallback callback, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /** The site corps of the merged corporation (empty until the corporation is loaded). */
    public List getSiteCorpList() {
        return siteCorpList == null ? new ArrayList<>() : siteCorpList;
    }

    private void setSiteCorpList(List list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        siteCorpList = list;
        if (!list.isEmpty()) {
            // Types are numbered from 1 in list order
            int index = 0;
            // index is raised before setType, so three corps get 1, 2 and 3.
            while (index < siteCorpList.size()) {
                SiteCorp corp = (SiteCorp) siteCorpList.get(index);
                index++;
                corp.setType(index);
            }
        }
    }

    private static void forwardOptionalVoidResponse(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void cacheDataList(ResultCallback callback, ApiRespList resp) {
        // The chained assignment stores the list in dataList and delivers that same list.
        List list = dataList = resp.data;
        if (callback != null) {
            callback.onSuccess(list);
        }
    }

    /**
     * Ignores resp and sends the same request as requestCorporationSetting.
     */
    private Observable loadCorporationSetting(ApiVoidResp resp) {
        HashMap<String, Object> map = new HashMap<>();
        return apiProvider.get().getCorporationSetting(KpOperatorApiManager.create(map));
    }

    private void setStaffConfig(StaffConfig config) {
        // A null config keeps the previous staffConfig and adConfig.
        if (config == null) {
            return;
        }
        staffConfig = config;
        // The same object serves as adConfig.
        adConfig = config;
    }

    private static void forwardVoidResponse(ResultCallback callback, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private static void onColorLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onBrandLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onAreaLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onContentDisplayFlagSaved(int contentDisplayFlag, ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void onPrinterLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onSizeLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onRoleLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onCurrencyRateLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onSupplierLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onUnitLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onSettingValueLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onTaxRateLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void onPrintTemplateLoaded(ResultCallback callback, ApiResp resp) {
        dispatchResult(callback, resp.data);
    }

    private static void replyListDone(ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void notifyListReady(ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void replyVoidAck(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void forwardVoidToCaller(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void postRefreshAndNotify(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void updateListByKey(Long key, ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void replyVoidDefault(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void postCustomerEvent(boolean flag, Customer customer, ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }

    private static void replyItems(ResultCallback callback, ApiRespList resp) {
        dispatchResult(callback, resp.data);
    }

    private static void replyVoidEmpty(ResultCallback callback, ApiVoidResp resp) {
        dispatchResult(callback, VoidResp.DEFAULT);
    }
}
