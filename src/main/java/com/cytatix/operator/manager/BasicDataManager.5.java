package com.cytatix.operator.manager;

import android.text.TextUtils;

import async.ApiCall;
import app.base.BasePresenter;
import app.base.PagedLoader;
import app.base.ResultCallback;
import com.cytatix.operator.pojo.AttrExpandEntity;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.CorpCloudProductAttrReq;
import com.cytatix.operator.remote.model.request.FlowerCodeIdReq;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.utils.SerializeUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lombok.AllArgsConstructor;

public class BasicDataManager extends BasePresenter {
    private List extraList;
    private Map configMap;
    private IndustryConfig industryConfig;
    private List storeList;
    private List stores;
    private Supplier defaultSupplier;
    private PriceRatioSettingResp priceRatioSetting;
    private ProductSetting cachedProductSetting;
    private ProductSetting productSetting;
    private Corporation corporation;
    private CorporationSetting corporationSetting;
    private StaffConfig staffConfig;
    private StaffGenericEntity staffGenericEntity;
    private Customer.CustomerInfo customerInfo;
    private Supplier supplier;
    private List dataList;
    private List warehouses;
    private List warehouseList;
    private int pageSize = 2;
    /**
     * Each page request is forwarded unchanged to getStoreCodeList. This one loader instance is
     * handed out by getStoreCodePager.
     */
    private PagedLoader storeCodePager = new PagedLoader("pfdev-CorporationManager") {
        @Override
        public ApiCall fetchPage(PageRequest pageRequest) {
            return apiProvider.get().getStoreCodeList(pageRequest);
        }
    };

    /**
     * Lombok builds the constructor from the fields in declaration order, as new ChangeEvent(type,
     * firstId, end). Reordering the fields reorders its parameters.
     */
    @AllArgsConstructor
    public static class ChangeEvent {
        public int type;
        public long firstId;
        public long end;
    }

    /** 更新公司信息 */
    public Disposable updateCorporation2(Corporation corp,
            ResultCallback callback) {
        return apiProvider.get()
                .updateCorporation(corp)
                .compose(applySchedulers())
                .subscribe((resp) -> onCorporationUpdated(callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateCloudAttr(CorpCloudProductAttrReq req,
            ResultCallback callback) {
        // Overwrites req.corpId in place with the current corporation id, so any value the caller
        // set is discarded.
        req.corpId = corpInfoProvider.get().getCorpId();

        return apiProvider.get()
                .cloudAttrUpdate(req)
                .compose(applySchedulers())
                .subscribe((resp) -> onCloudAttrUpdated(callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 获取客户的交易 */
    public Disposable getCustomerTrade2(long customerId,
            boolean queryMaxClearData, ResultCallback callback) {
        Map params = new HashMap();
        params.put("customerId", customerId);
        params.put("queryMaxClearData", queryMaxClearData);

        return apiProvider.get()
                .getCustomerTrade(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onCustomerTradeLoaded(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Requires warehouseList to be set. After onStop or onClear it is null and size() throws
     * NullPointerException, where countWarehouses returns 0 instead.
     */
    public int getWarehouseSize() {
        return warehouseList.size();
    }

    /** 修改公司数量维度信息 */
    public Disposable updateCorporationNumberDim2(CorporationSetting corpSetting,
            ResultCallback callback) {
        return apiProvider.get()
                .updateCorporationNumberDim(corpSetting)
                .compose(applySchedulers())
                .subscribe((resp) -> onNumberDimUpdated(callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 统计往来单位和商品数 */
    public Disposable countTradersAndProducts2(long corpId,
            ResultCallback callback) {

        Map params = new HashMap();
        params.put("corpId", corpId);

        return apiProvider.get()
                .countTradersAndProducts(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onTradersAndProductsCounted(this, callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Customer.CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    /**
     * Returns 0 while warehouseList is null, the state onStop and onClear leave behind. With
     * enabledOnly, only warehouses passing isWarehouseEnabled are counted.
     */
    public int countWarehouses(boolean enabledOnly) {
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
     * Changes the caller's setting in place before sending it, so the caller also sees the
     * adjusted cloudProductSort. With bit 1 of cloudStoreFlag set (mask 2), a sort of 2 or 3
     * becomes 1. With bit 5 set (mask 32), a sort of 4 or 5 becomes 1. For example, flag 34 sets
     * both bits, so any sort from 2 to 5 falls back to 1, while flag 2 leaves a sort of 4
     * unchanged.
     */
    public Disposable updateCorporationSetting4(
            CorporationSetting corporationSetting, ResultCallback callback) {
        // 按云店标志重置不适用的商品排序方式
        if ((corporationSetting.cloudStoreFlag & (1 << 1)) != 0) {
            if (corporationSetting.cloudProductSort == 3
                    || corporationSetting.cloudProductSort == 2) {
                corporationSetting.cloudProductSort = 1;
            }
        }
        // A value already reset to 1 by the first block passes this check untouched, so swapping
        // the two blocks gives the same result.
        if ((corporationSetting.cloudStoreFlag & (1 << 5)) != 0) {
            if (corporationSetting.cloudProductSort == 5
                    || corporationSetting.cloudProductSort == 4) {
                corporationSetting.cloudProductSort = 1;
            }
        }
        // This request does not use applySchedulers. afterCorporationSettingUpdated runs in map on
        // scheduler before observeOn, and only the subscriber runs on the Android main thread.
        // Moving observeOn above map would move that step onto the main thread.
        return apiProvider.get()
                .updateCorporationSetting(corporationSetting)
                .subscribeOn(scheduler)
                .map((resp) -> afterCorporationSettingUpdated(this, (ApiVoidResp) resp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((resp) -> onCorporationSettingUpdated(this, corporationSetting, callback,
                        (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    /** 创建或修改客户分类 */
    public Disposable saveCustomerCategory(CustomerCategory category,
            ResultCallback callback) {
        return apiProvider.get()
                .createOrUpdateCustomerCategory(category)
                .compose(applySchedulers())
                .subscribe((resp) -> onCustomerCategorySaved(this, callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Returns the first store in list order whose storeStatus is 1, or null when none matches.
     * Requires storeList to be set, and onClear sets it to null.
     */
    public Store getActiveStore() {
        for (Store store : (List<Store>) storeList) {
            if (store.storeStatus == 1) {
                return store;
            }
        }
        return null;
    }

    public Disposable getStoreCode(String code, List list, ResultCallback callback) {
        Map params = new HashMap();
        params.put("code", code);

        // list is not sent and reaches only the error consumer.
        return apiProvider.get()
                .getStoreCode(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onStoreCodeLoaded(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback, list));
    }

    public Disposable updateProductFlagExtendField(String key, Object value,
            ResultCallback callback) {
        Map params = new HashMap();
        params.put(key, value);

        return apiProvider.get()
                .updateProductFlagExtend(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onProductFlagExtendFieldUpdated(this, callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable deletePayType(long payTypeId, ResultCallback callback) {
        Map params = new HashMap();
        params.put("payTypeId", payTypeId);

        return apiProvider.get()
                .delPayType(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onPayTypeDeleted(callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Supplier getSupplier2() {
        return supplier;
    }

    public PagedLoader getStoreCodePager() {
        return storeCodePager;
    }

    /** 修改客户信息 */
    public Disposable updateCustomer2(Customer customer, boolean needCreditLine,
            List addressList, ResultCallback callback) {
        // addressList is not sent and reaches only the error consumer. needCreditLine and customer
        // go to onCustomerUpdated.
        return apiProvider.get()
                .updateCustomer(customer)
                .compose(applySchedulers())
                .subscribe((resp) -> onCustomerUpdated(needCreditLine, customer, callback,
                        (ApiVoidResp) resp), new SimpleErrorConsumer(callback, addressList));

    }

    @Override
    public void onStart() {
        // All four loads start with null callbacks, so no caller is notified of their results.
        loadCurrencyList(null);
        loadServiceFeeList(null);
        getAppProperties2();
        loadCorporationInfo(null, null);
    }

    public Disposable deleteTaxRate(long taxRateId, ResultCallback callback) {
        Map params = new HashMap();
        params.put("taxRateId", taxRateId);

        return apiProvider.get()
                .delTaxRate(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onTaxRateDeleted(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Requires warehouses to be non-empty with Warehouse elements, because get(0) throws
     * IndexOutOfBoundsException on an empty list. onClear sets it to null.
     */
    public Warehouse getFirstWarehouse() {
        return (Warehouse) warehouses.get(0);
    }

    public Disposable getStoreDetail(Long storeId, ResultCallback callback) {
        Map params = new HashMap();
        params.put("storeId", storeId);

        return apiProvider.get()
                .getStoreDetail(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onStoreDetailLoaded(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateForModule(ModuleSettingReq req, ResultCallback callback) {
        // Overwrites req.corpId in place with the current corporation id, so any value the caller
        // set is discarded.
        req.corpId = corpInfoProvider.get().getCorpId();

        return apiProvider.get()
                .updateForModule(req)
                .compose(applySchedulers())
                .subscribe((resp) -> onModuleSettingUpdated(this, callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Drops only warehouseList and stores. The other cached settings stay until onClear.
     */
    @Override
    public void onStop() {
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
                .compose(applySchedulers())
                .subscribe((resp) -> onCategoryDeleted(callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Shares the cache key "local.product.attr.expand" with getExpandAttrListSync. An empty cached
     * list counts as absent and goes to the network. forceService true always skips the cache.
     */
    public Disposable getExpandAttrList(ResultCallback callback, boolean forceService) {
        List list = CacheManager.getInstance().getList("local.product.attr.expand", AttrExpandEntity.class);
        // 有本地缓存且不强制刷新时直接使用缓存
        if (!forceService && list != null && !list.isEmpty()) {
            // The cached path makes no request and does not pass through applySchedulers.
            return ApiCall.just(list).forEach((resp) -> deliverCachedExpandAttrs(this, callback, (List) resp));
        }
        Map params = new HashMap();
        params.put("corpId", corpInfoProvider.get().getCorpId());

        return apiProvider.get()
                .getExpandAttrList(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onExpandAttrListLoaded(this, callback, (ApiRespList) resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 获取分享二维码 */
    public Disposable getShareQrCode(long wUserId, long parentWholesaleUserId,
            long extraId, String containerPage, ResultCallback callback) {
        // Ids go in a fixed order: corpId, wUserId, then parentWholesaleUserId and extraId only
        // when non-zero. A zero id is left out rather than sent as 0, so the list holds 2 to 4
        // entries. For example, parent 0 with extra 9 gives [corpId, wUserId, 9], the same shape
        // as parent 9 with extra 0.
        List<Long> params = new ArrayList();
        // 公司id
        params.add(corpInfoProvider.get().getCorpId());
        // 员工id
        params.add(wUserId);
        if (parentWholesaleUserId != 0L) {
            params.add(parentWholesaleUserId);
        }
        if (extraId != 0L) {
            params.add(extraId);
        }
        // The encoded ids become the scene. wUserId and containerPage are not sent and only reach
        // onQrCodeLoaded.
        return getQrCode2(encodeIds(params), wUserId, containerPage, callback);
    }

    public Disposable updatePayType(PayType payType, ResultCallback callback) {
        Map params = new HashMap();
        params.put("payTypeId", payType.payTypeId);
        params.put("payTypeStatus", payType.payTypeStatus);
        params.put("payTypeName", payType.payTypeName);
        params.put("sysVersion", payType.sysVersion);

        return apiProvider.get()
                .updatePayType(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onPayTypeUpdated(callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * After this, getActiveStore, getFirstWarehouse and getWarehouseSize need their data loaded
     * again, while countWarehouses returns 0. customerInfo and supplier are left as they are.
     */
    @Override
    public void onClear() {
        productSetting = null;
        corporation = null;
        corporationSetting = null;
        dataList = null;
        warehouses = null;
        warehouseList = null;
        storeList = null;
        extraList = null;
        stores = null;
        staffGenericEntity = null;
        staffConfig = null;
        industryConfig = null;
        configMap = null;
        defaultSupplier = null;
        priceRatioSetting = null;
        cachedProductSetting = null;
    }

    /** 删除客户的地址 */
    public Disposable deleteCustomerAddress2(long customerId, long addressId,
            ResultCallback callback) {
        HashMap params = new HashMap();
        params.put("customerId", customerId);
        params.put("addressId", addressId);

        return apiProvider.get()
                .deleteCustomerAddress(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onCustomerAddressDeleted(callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Same cache key and cache rules as getExpandAttrList, but neither path applies
     * applySchedulers. The callback runs on whatever thread the cached ApiCall or the api call
     * emits on, so it need not be the main thread.
     */
    public Disposable getExpandAttrListSync(ResultCallback callback, boolean forceService) {
        List list = CacheManager.getInstance().getList("local.product.attr.expand", AttrExpandEntity.class);
        // 有本地缓存且不强制刷新时直接使用缓存
        if (!forceService && list != null && !list.isEmpty()) {
            return ApiCall.just(list).forEach((resp) -> deliverCachedExpandAttrsSync(this, callback, (List) resp));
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
        // Uses the same page and width as the empty-route case of getQrCodeByRoute, but scene is
        // always put here, even when it is null.
        Map<String, Object> params = new HashMap();
        params.put("appId", "YOUR_WECHAT_APP_ID");
        params.put("page", "pages/main/index");
        params.put("scene", scene);
        params.put("width", 0);

        return apiProvider.get()
                .getQrCode(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onQrCodeLoaded(containerPage, wUserId, callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateProductAttr(List attrList, ResultCallback callback) {
        Map params = paramsProvider.get();
        params.put("attrList", attrList);

        return apiProvider.get()
                .updateProductAttr(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onProductAttrUpdated(callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 删除客户分类 */
    public Disposable deleteCustomerCategory2(CustomerCategory category,
            ResultCallback callback) {
        return apiProvider.get()
                .deleteCustomerCategory(category)
                .compose(applySchedulers())
                .subscribe((resp) -> onCustomerCategoryDeleted(this, callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable getFlowCodeId(FlowerCodeIdReq req, ResultCallback callback) {
        return apiProvider.get()
                .getFlowCodeId(req)
                .compose(applySchedulers())
                .subscribe((resp) -> onFlowCodeIdLoaded(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable queryStoreStaffWarehouse(ResultCallback callback) {
        return apiProvider.get()
                .queryStoreStaffWarehouse(KpOperatorApiManager.create(paramsProvider.get()))
                .compose(applySchedulers())
                .subscribe((resp) -> onStoreStaffWarehouseLoaded(callback, (ApiRespList) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateProductFlag(ProductSetting setting, ResultCallback callback) {
        // Always sends forceExWarehouse false. Call updateProductFlagWithForce to send true.
        return updateProductFlagWithForce(setting, false, callback);
    }

    /** 删除客户公司名 */
    public Disposable deleteCustomerCompany2(long corpId, long sysVersion,
            ResultCallback callback) {
        // The corpId argument is sent under the key "companyId". sysVersion is not sent and only
        // reaches onCustomerCompanyDeleted together with corpId.
        Map params = new HashMap();
        params.put("companyId", corpId);

        return apiProvider.get()
                .deleteCustomerCompany(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onCustomerCompanyDeleted(sysVersion, corpId, callback,
                        (ApiVoidResp) resp), new SimpleErrorConsumer(callback));
    }

    public String getLocalString(long id, String key) {
        return CacheManager.getInstance().getString(key, false, id);
    }

    public Disposable getStoreList(Boolean doUse, Long staffId, ResultCallback callback) {
        // A null doUse or staffId leaves that key out, so passing both as null sends an empty map.
        // staffId also goes to onStoreListLoaded.
        Map params = new HashMap();
        if (doUse != null) {
            params.put("doUse", doUse);
        }
        if (staffId != null) {
            params.put("staffId", staffId);
        }

        return apiProvider.get()
                .getStoreList(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onStoreListLoaded(this, staffId, callback, (ApiRespList) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateProductFlagWithForce(ProductSetting setting,
            boolean forceExWarehouse, ResultCallback callback) {
        // The map comes from paramsProvider and is extended here, so it carries whatever that
        // provider supplies plus these five keys.
        Map params = paramsProvider.get();
        params.put("corpSettingId", setting.corpSettingId);
        params.put("productFlag", setting.productFlag);
        params.put("sysVersion", setting.sysVersion);
        params.put("minNumStep", setting.minNumStep);
        params.put("forceExWarehouse", forceExWarehouse);

        return apiProvider.get()
                .updateProductFlag(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onProductFlagUpdated(this, setting, callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 删除客户标签 */
    public Disposable deleteCustomerTag2(long customerTagId,
            ResultCallback callback) {
        Map params = new HashMap();
        params.put("tagId", customerTagId);

        return apiProvider.get()
                .deleteCustomerTag(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onCustomerTagDeleted(callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public String getLocalText(String key) {
        return CacheManager.getInstance().getText(key);
    }

    public Disposable getSupplierDetail(long supId, ResultCallback callback) {
        Map params = new HashMap();
        params.put("supplierId", supId);

        return apiProvider.get()
                .getSupplier(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onSupplierLoaded(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public Disposable updateProductFlagExtend(long productFlagExtend, ResultCallback callback) {
        Map params = new HashMap();
        params.put("productFlagExtend", productFlagExtend);

        return apiProvider.get()
                .updateProductFlagExtend(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onProductFlagExtendUpdated(this, productFlagExtend, callback,
                        (ApiVoidResp) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteProAttrConst(long attrConstId, ResultCallback callback) {
        Map params = new HashMap();
        params.put("attrConstId", attrConstId);

        return apiProvider.get()
                .deleteProAttrConst(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onProAttrConstDeleted(callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * appRoute itself is not sent. It only picks the page and kpVersion pair and is handed to
     * onRouteQrCodeLoaded. TextUtils.isEmpty treats null and "" alike, so both take the
     * "pages/main/index" branch with kpVersion "7", and any other route takes "pages/main/route"
     * with "71".
     */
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

        // Without a fastInventoryId the request carries no scene key at all.
        if (!TextUtils.isEmpty(fastInventoryId)) {
            params.put("scene", fastInventoryId);
        }

        params.put("width", 0);

        return apiProvider.get()
                .getQrCode(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onRouteQrCodeLoaded(appRoute, callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    public PagedLoader getSecondaryPager() {
        return supplierNamePager;
    }

    public Disposable updateProductPrice(ProductSetting setting, ResultCallback callback) {
        Map params = paramsProvider.get();
        params.put("priceTypeList", setting.priceTypeList);

        return apiProvider.get()
                .updateProductPrice(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onProductPriceUpdated(this, setting, callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 关联其他公司供应商 */
    public Disposable addAssociatedSupplier2(long targetCorpId,
            ResultCallback callback) {

        Map params = new HashMap();
        params.put("upperCorpId", targetCorpId);

        return apiProvider.get()
                .addAssociatedSupplier(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onAssociatedSupplierAdded(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 删除员工 */
    public Disposable deleteStaff(Staff staff, long takeOverStaffId, ResultCallback callback) {
        // operateStaffId is the current staff from StaffManager, and staffId is the staff being
        // removed. A takeOverStaffId of 0 leaves that key out of the request.
        Map params = new HashMap();
        params.put("operateStaffId", StaffManager.getInstance().getCurrentStaffId());
        params.put("staffId", staff.staffId);
        if (takeOverStaffId != 0L) {
            params.put("takeOverStaffId", takeOverStaffId);
        }

        return apiProvider.get()
                .deleteStaff(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onStaffDeleted(callback, (ApiVoidResp) resp),
                        new SimpleErrorConsumer(callback));
    }

    /** 返回行业配置的副本 */
    public IndustryConfig getIndustryConfig() {
        return (IndustryConfig) SerializeUtils.copyObject(industryConfig);
    }

    public PagedLoader getPrimaryPager() {
        return supplierPager;
    }

    /** 更新打印设置 */
    public Disposable updateRemotePrint2(boolean remotePrint, int printType,
            ResultCallback callback) {
        // force is sent as 1 or 0 rather than a boolean. remotePrints carries the single staffId
        // from staffProvider.
        Map<String, Object> params = new HashMap();
        params.put("force", remotePrint ? 1 : 0);
        params.put("printFlag", printType);
        params.put("remotePrints", staffProvider.get().staffId);

        return apiProvider.get()
                .updateRemotePrint(KpOperatorApiManager.create(params))
                .compose(applySchedulers())
                .subscribe((resp) -> onRemotePrintUpdated(callback, (ApiResp) resp),
                        new SimpleErrorConsumer(callback));
    }
}
