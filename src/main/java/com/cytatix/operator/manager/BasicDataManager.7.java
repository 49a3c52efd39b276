package com.cytatix.operator.manager;

import android.text.TextUtils;
import android.util.Base64;

import async.ApiCall;
import app.base.BasePresenter;
import app.base.PagedLoader;
import app.base.ResultCallback;
import cache.CorpCacheProvider;
import com.cytatix.operator.pojo.AttrExpandEntityReq;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.KpEvent;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddWarehouse;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.remote.model.request.UpdateWarehouse;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.JsonHelper;

import io.reactivex.disposables.Disposable;
import logging.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

// 基础数据管理类, 如公司信息,仓库
public class BasicDataManager extends BasePresenter {
    private WeakReference contextRef;
    /**
     * These read helpers are built over managerSettingSource, so they read their data through it
     * rather than from the fields below.
     */
    private CorpRead corpRead = new CorpRead(managerSettingSource);
    private CorpSettingRead corpSettingRead = new CorpSettingRead(managerSettingSource);

    private Corporation corporation;
    private CorporationSetting corporationSetting;
    private List staffList;
    private List customerTags;
    private Map configMap;
    private List attrExpandList;
    private PriceRatioSettingResp priceRatioSetting;
    private ProductSetting productSetting2;
    private ProductSettingRead productSettingRead = new ProductSettingRead(managerSettingSource);
    /**
     * Both fields start at 2.
     */
    private int defaultTypeA = 2;
    private int pageSize = 2;

    public Disposable fetchUnitRuleList(ResultCallback callback) {
        return apiProvider.get().getUnitRuleList(KpOperatorApiManager.create(new HashMap<>()))
                .applyScheduler(createFetchFunction())
                .subscribe(list -> onUnitRuleListLoaded(this, callback, (ApiRespList) list), new SimpleErrorConsumer(callback));
    }

    /**
     * The corporation id here comes from UserSession, while the warehouse requests take it from
     * corpInfoProvider.
     */
    public Disposable fetchTaxConfig(ResultCallback callback) {
        Map queryMap = new HashMap<>();
        queryMap.put("corpId", UserSession.getInstance().getSessionExt().getCorpId());
        return apiProvider.get().getTaxConfig(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onTaxConfigLoaded(this, callback, (ApiResp) resp), new SimpleErrorConsumer(callback, false));
    }

    /**
     * type 0 marks a rename, and push type is always 1 here. Only the id and name are taken from
     * the given warehouse; the staff ids are sent as passed.
     */
    public Disposable renameWarehouse(Warehouse warehouse, List staffIds, ResultCallback callback) {
        UpdateWarehouse updateWarehouse = new UpdateWarehouse();
        updateWarehouse.type = 0L;
        updateWarehouse.corpId = corpInfoProvider.get().getCorpId();
        updateWarehouse.warehouseId = warehouse.warehouseId;
        updateWarehouse.warehouseName = warehouse.warehouseName;
        updateWarehouse.warehousePushType = 1L;
        updateWarehouse.staffIds = staffIds;
        return apiProvider.get().updateWarehouseName(updateWarehouse)
                .applyScheduler(createFetchFunction())
                .subscribe(o -> onWarehouseRenamed(callback, (ApiVoidResp) o), new SimpleErrorConsumer(callback));
    }


    /**
     * Sets paiFaType on the caller's Staff object from the corporation read before sending, so the
     * passed instance is changed as a side effect.
     */
    public Disposable addStaff(Staff staff, ResultCallback callback) {
        staff.paiFaType = getCorpRead().getPaiFaType();
        return apiProvider.get().addStaff(staff)
                .applyScheduler(createFetchFunction())
                .subscribe(o -> onStaffAdded(callback, (ApiVoidResp) o), new SimpleErrorConsumer(callback));
    }

    /**
     * Returns the whole cached tag list when every product authority is held; otherwise only tags
     * whose priceIndex (0 to 5) has its matching permission bit are kept, and tags with any other
     * priceIndex are dropped.
     */
    public List getAvailableCustomerTags() {
        List originTags = ConfigUtils.copyObject(customerTags);
        if (AuthorityChecker.hasAllProductAuthorities()) return originTags;

        List filteredTags = new ArrayList();
        for (CustomerTag tag : (List<CustomerTag>) originTags) {
            // Each price index maps to bit 12 plus the index, so the masks run from 4096 up to
            // 131072; for example priceIndex 3 needs 4096 << 3 = 32768.
            switch (tag.priceIndex) {
                case 0:
                    if (AuthorityChecker.hasProductAuthority2(4096L)) filteredTags.add(tag);
                    break;

                case 1:
                    if (AuthorityChecker.hasProductAuthority2(8192L)) filteredTags.add(tag);
                    break;

                case 2:
                    if (AuthorityChecker.hasProductAuthority2(16384L)) filteredTags.add(tag);
                    break;

                case 3:
                    if (AuthorityChecker.hasProductAuthority2(32768L)) filteredTags.add(tag);
                    break;

                case 4:
                    if (AuthorityChecker.hasProductAuthority2(65536L)) filteredTags.add(tag);
                    break;

                case 5:
                    if (AuthorityChecker.hasProductAuthority2(131072L)) filteredTags.add(tag);
                    break;
            }
        }
        return filteredTags;
    }

    public int getDefaultTypeA() {
        return defaultTypeA;
    }

    /**
     * Returns the field itself, so changes made by the caller affect this manager's map.
     */
    public Map getConfigMap() {
        return configMap;
    }

    /**
     * 合并两个客户
     */
    public Disposable mergeCustomer(long fromCustomerId, long toCustomerId, ResultCallback callback) {
        HashMap queryMap = new HashMap<>();
        queryMap.put("fromCustomerId", fromCustomerId);
        queryMap.put("toCustomerId", toCustomerId);

        // fromCustomerId is passed on to the result handler as well as being sent in the request.
        return apiProvider.get().mergeCustomer(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onCustomerMerged(fromCustomerId, callback, (ApiVoidResp) resp), new SimpleErrorConsumer(callback));
    }

    /**
     * type 1 marks a status change, as opposed to type 0 for a rename. toWarehouseId is set only
     * when it is positive, so 0 or a negative value leaves that field at its default.
     */
    public Disposable updateWarehouseStatus(long toWarehouseId, long warehouseId, long status, ResultCallback callback) {
        UpdateWarehouse updateWarehouse = new UpdateWarehouse();
        updateWarehouse.type = 1L;
        updateWarehouse.corpId = corpInfoProvider.get().getCorpId();
        updateWarehouse.warehouseId = warehouseId;
        updateWarehouse.warehouseStatus = status;
        if (toWarehouseId > 0) {
            updateWarehouse.toWarehouseId = toWarehouseId;
        }
        return apiProvider.get().updateWarehouseStatus(updateWarehouse)
                .applyScheduler(createFetchFunction())
                .subscribe(o -> onWarehouseStatusUpdated(this, callback, (ApiVoidResp) o), new SimpleErrorConsumer(callback));
    }

    public Disposable addSupplier(Supplier supplier, ResultCallback callback) {
        return apiProvider.get().addSupplier(supplier)
                .applyScheduler(createFetchFunction())
                .subscribe(o -> onSupplierAdded(callback, (ApiVoidResp) o), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchCategoryList(long categoryId, boolean firstTab, ResultCallback callback) {
        HashMap queryMap = new HashMap<>();
        queryMap.put("categoryId", categoryId);
        // translateStatus is added only for tabs other than the first one; the first tab queries
        // by categoryId alone.
        if (!firstTab) {
            queryMap.put("translateStatus", 1);
        }

        return apiProvider.get().getCategoryList(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(list -> onCategoryListLoaded(callback, (ApiRespList) list), new SimpleErrorConsumer(callback));
    }

    /**
     * Once priceRatioSetting is non-null, the cached value is delivered without a network call, so
     * repeated calls, including the one from preloadAll, do not refresh it.
     */
    public Disposable getPriceRatioSetting(ResultCallback callback) {
        if (priceRatioSetting != null) {
            return ApiCall.of(priceRatioSetting).subscribe(o -> onCachedPriceRatioSetting(callback, (PriceRatioSettingResp) o));
        }
        HashMap queryMap = new HashMap<>();
        return apiProvider.get().getPriceRatioSetting(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onPriceRatioSettingLoaded(this, callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }


    /**
     * The loader is held only through a WeakReference, so once no caller keeps it, it can be
     * collected and the next call builds a fresh one with empty paging state. Callers should keep
     * the returned instance for as long as they page.
     */
    public PagedLoader getCustomerPager() {
        if (contextRef == null || contextRef.get() == null) {
            contextRef = new WeakReference(new PagedLoader("pfdev-CorporationManager") {
                @Override
                public ApiCall fetchPage(PageRequest request) {
                    return apiProvider.get().getVisitAndCustomerList((CustomerPageRequest) request);
                }
            });
        }
        return (PagedLoader) contextRef.get();
    }

    public Disposable queryCustomerCategory(long corpId, ResultCallback callback) {
        HashMap queryMap = new HashMap<>();
        queryMap.put("corpId", corpId);
        return apiProvider.get().queryCustomerCategory(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(wrapper -> onCustomerCategoryLoaded(this, callback, (ApiRespList) wrapper), new SimpleErrorConsumer(callback));
    }

    /**
     * Overwrites any corpId and distinct_id the caller set with the current session's values, and
     * falls back to the default event name when the event name is null or empty.
     */
    public Disposable uploadEtData(KpEvent event, ResultCallback callback) {
        event.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        event.distinct_id = UserSession.getInstance().getStaffCopy().staffId;
        if (TextUtils.isEmpty(event.event)) {
            event.event = "paifa.statis";
        }
        String eventJson = JsonHelper.getInstance().toJson(event);

        Map queryMap = new HashMap();
        // The event JSON is sent as a single Base64 "data" field. NO_WRAP keeps the encoded value
        // free of line breaks. getBytes() uses the platform default charset, which is UTF-8 on
        // Android.
        queryMap.put("data", new String(Base64.encode(eventJson.getBytes(), Base64.NO_WRAP)));
        return apiProvider.get().uploadEtDataPost(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(o -> onEtDataUploaded(callback, (ApiVoidResp) o), new SimpleErrorConsumer(callback));
    }


    public Disposable addTaxRate(String taxName, double taxRate, ResultCallback callback) {
        Map queryMap = new HashMap();
        queryMap.put("taxName", taxName);
        queryMap.put("taxRate", taxRate);
        queryMap.put("corpId", UserSession.getInstance().getSessionExt().getCorpId());
        return apiProvider.get().addTaxRate(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onTaxRateAdded(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchCloudAttrList(ResultCallback callback) {
        Map queryMap = new HashMap();
        return apiProvider.get().getCloudAttrList(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onCloudAttrListLoaded(callback, (ApiRespList) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchProAttrConstList(Integer attrConstType, ResultCallback callback) {
        Map queryMap = new HashMap();
        // A null attrConstType leaves the filter key out entirely, rather than sending it with no
        // value.
        if (attrConstType != null) {
            queryMap.put("attrConstType", attrConstType);
        }
        return apiProvider.get().getProAttrConstList(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onProAttrConstListLoaded(callback, (ApiRespList) resp), new SimpleErrorConsumer(callback));
    }

    public PagedLoader getPagedLoader() {
        return pagedLoader;
    }

    public Disposable querySettingSupplier(long supplierCorpId, ResultCallback callback) {
        Map queryMap = new HashMap<>();
        queryMap.put("supplierCorpId", supplierCorpId);
        return apiProvider.get().querySettingSupplier(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onSettingSupplierLoaded(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchUpperCorpList(ResultCallback callback) {
        Map queryMap = new HashMap();
        return apiProvider.get().upperCorpList(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onUpperCorpListLoaded(this, callback, (ApiRespList) resp), new SimpleErrorConsumer(callback));
    }


    public Disposable fetchCompanyMembers(long companyId, long currentCustomerId, ResultCallback callback) {
        Map queryMap = new HashMap();
        queryMap.put("companyId", companyId);
        queryMap.put("currentCustomerId", currentCustomerId);
        return apiProvider.get().getCompanyMembers(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onCompanyMembersLoaded(callback, (ApiRespExtendList) resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Returns the result of ConfigUtils.copyObject instead of the field itself.
     */
    public List getAttrExpandList() {
        return ConfigUtils.copyObject(attrExpandList);
    }

    public Disposable fetchWarehouseStaff(long warehouseId, ResultCallback callback) {
        Map hashMap = new HashMap();
        hashMap.put("warehouseId", warehouseId);
        return apiProvider.get().getWarehouseStaffList(KpOperatorApiManager.create(hashMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onWarehouseStaffLoaded(callback, (ApiRespList) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable queryStoreStaff(long storeId, ResultCallback callback) {
        HashMap hashMap = new HashMap();
        hashMap.put("storeId", storeId);
        return apiProvider.get().queryStoreStaff(KpOperatorApiManager.create(hashMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onStoreStaffLoaded(callback, (ApiRespList) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchUpperLowerShareUrl(long corpId, ResultCallback callback) {
        Map queryMap = new HashMap();
        queryMap.put("corpId", corpId);
        return apiProvider.get().upperLowerShareUrl(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onShareUrlLoaded(this, callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    public CorpRead getCorpRead() {
        return corpRead;
    }


    /**
     * Delegates to loadProductSetting with force set to false.
     */
    public Disposable fetchProductSetting(ResultCallback callback) {
        return loadProductSetting(callback, false);
    }


    public Disposable recursiveAddCategory(RecursiveAddCategoryRequest recursiveAddCategoryRequest, ResultCallback callback) {
        return apiProvider.get().recursiveAddCategory(recursiveAddCategoryRequest)
                .applyScheduler(createFetchFunction())
                .subscribe(wrapper -> onCategoryAdded(callback, (ApiResp) wrapper), new SimpleErrorConsumer(callback));
    }

    public Disposable validateAssociatedSupplier(long upperCorpId, ResultCallback callback) {
        Map queryMap = new HashMap();
        queryMap.put("upperCorpId", upperCorpId);
        return apiProvider.get().validateAssociatedSupplier(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onAssociatedSupplierValidated(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The corporation id is taken from corpInfoProvider when the request is built, not from the
     * caller.
     */
    public Disposable addWarehouse(String warehouseName, long sysSequence, List staffIds, ResultCallback callback) {
        AddWarehouse addWarehouse = new AddWarehouse();
        addWarehouse.corpId = corpInfoProvider.get().getCorpId();
        addWarehouse.warehouseName = warehouseName;
        addWarehouse.sysSequence = sysSequence;
        addWarehouse.staffIds = staffIds;
        return apiProvider.get().addWarehouse(addWarehouse)
                .applyScheduler(createFetchFunction())
                .subscribe(o -> onWarehouseAdded(callback, (ApiVoidResp) o), new SimpleErrorConsumer(callback));
    }

    public CorpSettingRead getCorpSettingRead() {
        return corpSettingRead;
    }

    /**
     * Returns the result of ConfigUtils.copyObject instead of productSetting2 itself.
     */
    public ProductSetting getProductSettingCopy() {
        return ConfigUtils.copyObject(productSetting2);
    }


    public Disposable relevanceJointMall(long unionCorpId, long customerId, ResultCallback callback) {

        HashMap queryMap = new HashMap();
        queryMap.put("unionCorpId", unionCorpId);
        queryMap.put("customerId", customerId);
        // Reads corporation.corpId directly, so the corporation must already be loaded; a null
        // corporation throws before any request is built.
        queryMap.put("supplierCorpId", corporation.corpId);

        return apiProvider.get().relevanceJointMall(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onJointMallRelated(this, callback, (ApiVoidResp) resp), new SimpleErrorConsumer(callback));

    }

    public Disposable validateStoreCount(ResultCallback callback) {
        Map queryMap = new HashMap();
        return apiProvider.get().validateStoreCount(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onStoreCountValidated(callback, (ApiVoidResp) resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The corporation id is taken from the current session and set on the request after the
     * attribute list.
     */
    public Disposable batchUpdateExpandAttr(List attrs, ResultCallback callback) {
        AttrExpandEntityReq req = new AttrExpandEntityReq();
        req.setAttrExpands(attrs);
        req.setCorpId(UserSession.getInstance().getSessionExt().getCorpId());
        return apiProvider.get().batchUpdateExpandAttr(req)
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onExpandAttrUpdated(callback, (ApiVoidResp) resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Returns the result of ConfigUtils.copyObject instead of the field itself.
     */
    public List getStaffList() {
        return ConfigUtils.copyObject(staffList);
    }

    /**
     * The force flag is not read here; every call goes to the network.
     */
    public Disposable loadProductSetting(ResultCallback callback, boolean force) {
        HashMap params = new HashMap();
        return apiProvider.get().getProductSetting(KpOperatorApiManager.create(params))
                .applyScheduler(createFetchFunction())
                .subscribe(shopApiResp -> onProductSettingLoaded(this, callback, (ApiResp) shopApiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Each getter goes through AppManager's sync manager at call time instead of reading this
     * instance's fields, so the reads always reflect the sync manager's current state.
     */
    public static class ManagerSettingSource implements CorpCacheProvider {

        @Override
        public ProductSetting getProductSetting() {
            return BasicDataManager.getProductSetting2(AppManager.getInstance().getSyncManager());
        }

        @Override
        public Corporation getCorporation() {
            return BasicDataManager.getCorporation2(AppManager.getInstance().getSyncManager());
        }

        @Override
        public CorporationSetting getCorporationSetting() {
            return BasicDataManager.getCorporationSetting2(AppManager.getInstance().getSyncManager());
        }
    }


    /**
     * Fires all initial loads at once with no callback and no ordering between them. The returned
     * Disposables are discarded, so these requests cannot be cancelled from here.
     */
    public void preloadAll() {
        fetchCorpAllData(null);
        fetchTaxConfig(null);
        getTaxRateList2(null);
        getDefaultSupplier2(null);
        getPriceRatioSetting(null);
        fetchProductSetting(null); // 重新获取商品设置
    }


    /**
     * targetId is not sent to the server. It is passed only to the result handler, together with
     * companyId.
     */
    public Disposable removeCompanyMember(long companyId, long customerId, long targetId, ResultCallback callback) {

        HashMap queryMap = new HashMap<>();
        queryMap.put("companyId", companyId);
        queryMap.put("customerId", customerId);

        return apiProvider.get().removeCompanyMember(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onCompanyMemberRemoved(targetId, companyId, callback, (ApiVoidResp) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable bindStoreCode(String code, long defaultHandleStaff, long platform, ResultCallback callback) {
        Map queryMap = new HashMap();
        queryMap.put("code", code);
        queryMap.put("defaultHandleStaff", defaultHandleStaff);
        queryMap.put("showPage", platform);
        queryMap.put("corpName ", corpInfoProvider.get().getCorpName());
        return apiProvider.get().bindStoreCode(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(t -> onStoreCodeBound(callback, (ApiVoidResp) t), new SimpleErrorConsumer(callback));
    }

    public Disposable fetchWarehouseList(ResultCallback callback) {

        // Without a corporation id no request is made: this returns null instead of a Disposable
        // and the callback is never invoked, so callers must allow for both.
        if (corpInfoProvider.get().getCorpId() == 0) {
            Logger.info("pfdev-CorporationManager", "getCorpWarehouseList corpId == 0");
            return null;
        }
        HashMap queryMap = new HashMap<>();

        return apiProvider.get().getWarehouseList(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(list -> onWarehouseListLoaded(this, callback, (ApiRespList) list), new SimpleErrorConsumer(callback));
    }


    public ProductSettingRead getProductSettingRead() {
        return productSettingRead;
    }

    public Disposable inviteSupplier(long storeCorpId, ResultCallback callback) {
        HashMap queryMap = new HashMap<>();
        queryMap.put("storeCorpId", storeCorpId);
        return apiProvider.get().inviteSupplier(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onSupplierInvited(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable saveProAttrConst(int attrConstType, String attrConstValue, boolean needCategory, ResultCallback callback) {
        Map queryMap = new HashMap();
        queryMap.put("attrConstType", attrConstType);
        queryMap.put("attrConstValue", attrConstValue);
        // interceptStatus is sent only when needCategory is true; otherwise the key is absent from
        // the request.
        if (needCategory) {
            queryMap.put("interceptStatus", 1);
        }
        return apiProvider.get().saveProAttrConst(KpOperatorApiManager.create(queryMap))
                .applyScheduler(createFetchFunction())
                .subscribe(resp -> onProAttrConstSaved(callback, (ApiVoidResp) resp), new SimpleErrorConsumer(callback));
    }

    public static class NameEvent {
        public String name;

        public NameEvent(String name) {
            this.name = name;
        }
    }

    /**
     * Carries a type code with two long values; this class gives no meaning to the values.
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

    public static class FlagEvent {
        public boolean flag;

        public FlagEvent(boolean flag) {
            this.flag = flag;
        }
    }

    public static class CodeEvent {
        public String code;

        public CodeEvent(String code) {
            this.code = code;
        }
    }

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

    public static class JsonEvent {
        public JSONObject json;

        public JsonEvent(JSONObject json) {
            this.json = json;
        }
    }

    public static class EventWithoutFields {

    }

    public static class IdEventHolder {

    }

    public static class DeleteEvent {
        public long id;
        public int action;

        /**
         * The constructor is package-private, so this event can only be created from within this
         * package.
         */
        DeleteEvent(long id, int action) {
            this.id = id;
            this.action = action;
        }
    }

    public static class CItemsChangedEvent {

    }

    public static class BItemsChangedEvent {

    }

    public static class CustomerChangedEvent {

    }

    public static class EmptyEvent {

    }

    public static class CorporationEvent {

    }

    public static class BrandChangedEvent {

    }

    public static class ListMergedEvent {

    }

    public static class CorpSyncEvent {

    }

    public static class ResetClueListEvent {

    }

    public static class ProductFlagChangedEvent {

    }

    public static class OperatorEvent {

    }

    public static class ProductSettingChangedEvent {

    }

    public static class AttrExpandChangedEvent {

    }

    public static class CorporationSettingEvent {

    }

    public static class StaffListEvent {

    }

    /**
     * Only action is set by the constructor; customerId and enabled keep their defaults until they
     * are assigned.
     */
    public static class CustomerEvent {
        public long customerId;
        public boolean enabled;
        public int action;

        public CustomerEvent(int action) {
            this.action = action;
        }

    }
}
