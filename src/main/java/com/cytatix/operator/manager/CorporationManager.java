/*
 * Holds corporation-wide state for the operator app: the current corporation, its settings,
 * product and staff settings, and several cached lists. It also fetches customer, visitor,
 * supplier, store code, port, renewal and nearby-live pages from KpOperatorApi through paged
 * loaders. Most private helpers are response handlers: they unpack the data of an ApiResp,
 * ApiRespList or ApiVoidResp and pass it to a ResultCallback, and some first cache it in a field
 * or LocalCache or post an event. The setters clean up incoming values before storing them: null
 * lists become empty, price types get positional indexes and site corps get numbered types.
 * ManagerSettingSource gives the three readers a way to fetch the current corporation, its
 * settings and the product setting through AppManager.
 */
package com.cytatix.operator.manager;

import android.text.TextUtils;

import app.base.BasePresenter;
import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;
import cache.CorpCacheProvider;
import com.google.gson.Gson;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.pojo.ADConfig;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.SiteCorp;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TaxConfig;
import com.cytatix.operator.pojo.TradersAndProductsResp;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.NearLiveRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LocaleUtils;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import reactive.ApiCall;
import reactive.ApiStream;
import session.Session;

public class CorporationManager extends BasePresenter {
    /**
     * Carries no data; its type alone is the signal.
     */
    public static class CorpSyncEvent {
    }

    /**
     * notifyDataChanged posts this through the no-argument constructor, so listeners get id 0 and
     * a null name.
     */
    public static class DataChangedEvent {

        public long id;
        public String name;

        public DataChangedEvent(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public DataChangedEvent() {
        }
    }

    /**
     * postChangeEvent creates this with type 3 and the two ids it was given.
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

    public static class TextEvent {
        public String text;

        /**
         * The parameter is named type but is stored as the event's text.
         */
        public TextEvent(String type) {
            text = type;
        }
    }

    /**
     * Posted after saveProductAttrConsts has written both the brand and manufacturer lists, so
     * listeners can read fresh lists.
     */
    public static class BrandChangedEvent {
    }

    public static class KeyEvent2 {
        public String key;
        public KeyEvent2(String key){
            this.key=key;
        }
    }
    public static class EmptyEvent{}

    /**
     * Static, so one value is shared by every instance of the manager.
     */
    private static OrderSettingBean orderSettingBean;
    private List secondaryList;
    private List extraItems;
    private List optionItems;
    private List settingItems;
    private Map valueMap;
    private IndustryConfig industryConfig;
    private List primaryList;
    private List storeList;
    private List filteredPrimaryList;
    private TaxConfig taxConfig;
    private List configItems;
    private List recordItems;
    private Supplier supplier;
    private PriceRatioSettingResp priceRatioSetting;
    private ProductSetting savedProductSetting;
    /**
     * A weak reference does not keep its target from being garbage collected, so a held context
     * can turn null at any time.
     */
    private WeakReference contextRef;
    private ProductSetting productSetting;
    private Corporation corporation;
    private CorporationSetting corporationSetting;
    private MerchantInfo merchantInfo;
    private StaffConfig staffConfig;
    private StaffGenericEntity staffGenericConfig;
    private List dataList;
    private Customer.CustomerInfo touristCustomer;
    private Supplier touristSupplier;
    private ADConfig adConfig;
    private List siteCorpList;
    private List filteredSecondaryList;
    private List entryItems;

    /**
     * Field initializers run in source order, so this must stay above the three readers that
     * receive it; moving it below them would pass them null.
     */
    private ManagerSettingSource settingSource = new ManagerSettingSource();
    private CorpRead corpRead = new CorpRead(settingSource);
    private CorpSettingRead corpSettingRead = new CorpSettingRead(settingSource);
    private ProductSettingRead productSettingRead = new ProductSettingRead(settingSource);

    /**
     * Both start at 2 and are overwritten with the price and quantity precision each time
     * setCorporationSetting runs.
     */
    private int defaultTypeA = 2;
    private int pageSize = 2;

    /**
     * Besides the page data, the response's extend map may carry a "tourist" entry. Its value is
     * typed only as Object, so it is turned back into JSON and then bound to CustomerInfo with
     * Gson. A missing entry leaves the string empty and skips parsing. The page itself is returned
     * unchanged.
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
                Gson gson = new Gson();
                CorporationManager.setCustomerInfo(CorporationManager.this,
                        (Customer.CustomerInfo) gson.fromJson(s, Customer.CustomerInfo.class));
            }
            return resp;
        }

        @Override
        public ApiCall fetchPage(PageRequest request) {
            // The cast requires callers to pass a CustomerPageRequest; any other PageRequest
            // throws ClassCastException.
            return ((KpOperatorApi) apiProvider.get()).getCustomerPageList((CustomerPageRequest) request);
        }
    };

    private PagedLoader visitorPager = new PagedLoader("pfdev-CorporationManager") {
        @Override
        protected ApiRespPageList filterPage(PageViewOption option, ApiRespPageList resp) {
            // Extend keys are epoch-millisecond strings. Each key is re-keyed by its "MM-dd" day,
            // and keys that fail to parse are skipped silently. Because the year is dropped, the
            // same month and day in two years share one key and one value replaces the other.
            Map<String, String> extendMap = new HashMap<>();
            if (resp.extend != null) {
                for (String dataStr : (Set<String>) resp.extend.keySet()) {
                    try {
                        extendMap.put(DateUtils.formatTime(Long.parseLong(dataStr), "MM-dd"), (String) resp.extend.get(dataStr));
                    } catch (Exception ignore) {
                    }
                }
            }
            // Each customer gets its visit day in the same "MM-dd" form, so it can look up that
            // day's count; a day with no entry counts 0.
            for (Customer customer : (List<Customer>) resp.data) {
                customer.dateStr = DateUtils.formatTime(customer.visitTime, "MM-dd");
                // The count value must be a numeric string, or Integer.parseInt throws and the
                // page is not returned.
                customer.customerCount = extendMap.get(customer.dateStr) == null ? 0 : Integer.parseInt(extendMap.get(customer.dateStr));
            }
            return resp;
        }

        @Override
        public ApiCall fetchPage(PageRequest request) {
            return ((KpOperatorApi) apiProvider.get()).getVisitorPageList((VisitorPageRequest) request);
        }
    };

    /**
     * Uses the same extend "tourist" round trip as the customer pager, but binds the entry to
     * Supplier and stores it through setSupplier.
     */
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
                CorporationManager.setSupplier(CorporationManager.this, (Supplier) gson.fromJson(s, Supplier.class));
            }
            return resp;
        }

        @Override
        public ApiCall fetchPage(PageRequest request) {
            return ((KpOperatorApi) apiProvider.get()).getSupplierList((SupplierPageRequest) request);
        }
    };

    /**
     * Returns the page as fetched, with no extra parsing.
     */
    private PagedLoader supplierNamePager = new PagedLoader("pfdev-CorporationManager") {
        @Override
        protected ApiRespPageList filterPage(PageViewOption option, ApiRespPageList resp) {
            return resp;
        }

        @Override
        public ApiCall fetchPage(PageRequest request) {
            return ((KpOperatorApi) apiProvider.get()).getSupplierNameList(request);
        }
    };

    /**
     * Does not override filterPage, so pages go through PagedLoader's inherited handling.
     */
    private PagedLoader storeCodePager = new PagedLoader("pfdev-CorporationManager") {
        @Override
        public ApiCall fetchPage(PageRequest request) {
            return ((KpOperatorApi) apiProvider.get()).getStoreCodeList(request);
        }
    };

    private PagedLoader portPager = new PagedLoader("pfdev-CorporationManager") {
        @Override
        public ApiCall fetchPage(PageRequest request) {
            // The session's corpId replaces whatever the caller set on the request, on every page
            // fetch.
            request.corpId = ((Session) corpInfoProvider.get()).getCorpId();
            return ((KpOperatorApi) apiProvider.get()).getPortList((request));
        }
    };

    private PagedLoader renewPager = new PagedLoader("pfdev-CorporationManager") {
        @Override
        public ApiCall fetchPage(PageRequest request) {
            request.corpId = ((Session) corpInfoProvider.get()).getCorpId();
            return ((KpOperatorApi) apiProvider.get()).getRenewRecord(request);
        }
    };

    private PagedLoader nearLivePager = new PagedLoader("pfdev-CorporationManager") {
        @Override
        public ApiCall fetchPage(PageRequest request) {
            // Callers must pass a NearLiveRequest; the corpId is stamped from the session the same
            // way as for ports.
            NearLiveRequest req = (NearLiveRequest) request;
            req.corpId = ((Session) corpInfoProvider.get()).getCorpId();
            return ((KpOperatorApi) apiProvider.get()).getNearLive(req);
        }
    };

    private int loadCount = 0;
    private int errorCount = 0;

    /**
     * Goes through BasePresenter's postResult rather than calling the callback directly, unlike
     * the static helpers here.
     */
    private void deliverTradersAndProducts(ResultCallback callback, ApiResp resp) {
        postResult(callback, (TradersAndProductsResp) resp.data);
    }

    private static void deliverPort(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onSuccess((Port) resp.data);
        }
    }

    /**
     * Calls the callback without a null check, so a callback must be supplied; the response body
     * is ignored and VoidResp.DEFAULT is reported.
     */
    private static void handleVoidResponse(ResultCallback callback, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    private void deliverCustomerCategory(ResultCallback callback, ApiResp resp) {
        postResult(callback, (CustomerCategory) resp.data);
    }

    private static void deliverPriceRatioSetting(ResultCallback callback, PriceRatioSettingResp resp) {
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    private void deliverBooleanResult(ResultCallback callback, ApiResp resp) {
        postResult(callback, (Boolean) resp.data);
    }

    private static void completeVoidRequest(ResultCallback callback, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * The field is assigned before the callback runs, so code in the callback already sees the new
     * setting cached.
     */
    private void cachePriceRatioSetting(ResultCallback callback, ApiResp resp) {
        Object data = resp.data;
        priceRatioSetting = (PriceRatioSettingResp) data;
        if (callback != null) {
            callback.onSuccess((PriceRatioSettingResp) data);
        }
    }

    private void deliverBooleanFlag(ResultCallback callback, ApiResp resp) {
        postResult(callback, (Boolean) resp.data);
    }

    /**
     * A null list is stored as an empty list. The filtered copy is rebuilt from the same list on
     * every call, so the two fields stay in step.
     */
    private void setPrimaryList(List list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        primaryList = list;
        filteredPrimaryList = filterItems(list, 2);
    }

    /**
     * Matches by storeId equality only. A store with a null storeId never matches, and storeList
     * must already be set before this is called.
     */
    private boolean containsStore(Store store) {
        if (store.storeId == null) {
            return false;
        }
        for (Store cached : (List<Store>) storeList) {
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
        List brandList = new ArrayList<>();
        List manufacturerList = new ArrayList<>();
        for (ProAttrConstEntity entity : (List<ProAttrConstEntity>) resp.data) {
            int attrConstType = entity.attrConstType;
            // Constants of any type other than 1 or 2 are dropped.
            if (attrConstType != 1) {
                if (attrConstType != 2) {
                    continue;
                }
                brandList.add(entity);
                continue;
            }
            manufacturerList.add(entity);
        }
        // Both keys are written on every call, so an empty response clears the previous brand and
        // manufacturer lists.
        LocalCache cache = LocalCache.getInstance();
        cache.putList("local.pro.brand", brandList);
        cache.putList("local.pro.manufacturer", manufacturerList);
        EventBus.getDefault().k(new BrandChangedEvent());
    }

    /**
     * The event is posted even when no callback was given.
     */
    private static void notifyDataChanged(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
        ThreadManager.getInstance().post(new DataChangedEvent());
    }

    /**
     * Unlike setPrimaryList, the filtered list is computed before the raw list is stored, using
     * filterSubItems.
     */
    private void setSecondaryList(List list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        filteredSecondaryList = filterSubItems(list, 2);
        secondaryList = list;
    }

    private static void finishVoidRequest(ResultCallback callback, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Saving runs on a background task through ThreadManager.execute, so the callback can fire
     * before the lists are stored. Null data skips the save, but the callback still receives null.
     */
    private static void onProductAttrConstsLoaded(ResultCallback callback, ApiRespList resp) {
        if (resp.data != null) {
            ThreadManager.getInstance().execute(() -> saveProductAttrConsts(resp));
        }
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * Requires a non-null callback, since it is called directly.
     */
    private static void deliverCategory(ResultCallback callback, ApiResp resp) {
        callback.onSuccess((Category) resp.data);
    }

    /**
     * corp must not be null. The logo and name are copied into the session before
     * CorpChangeNotifier is told, so anything it triggers reads the new values.
     */
    private void setCorporation(Corporation corp) {
        corporation = corp;
        ((Session) corpInfoProvider.get()).setCorpLogo(corp.corpLogo);
        ((Session) corpInfoProvider.get()).setCorpName(corp.corpName);
        CorpChangeNotifier.getInstance().onCorporationChanged();
    }

    private static void notifyVoidResultIfPresent(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void applyProductSettingResponse(ResultCallback callback, ApiResp resp) {
        applyProductSetting(callback, (ProductSetting) resp.data);
    }

    private static void completeOptionalVoidRequest(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * prepareSettingUpdate runs while the old setting is still in place. A currency change is
     * detected only when both old and new settings exist; for example, an old currencyType of 1
     * and a new one of 2 refreshes currency, but the very first load never does. setting must not
     * be null, because its precisions are read right after.
     */
    private void setCorporationSetting(CorporationSetting setting) {
        prepareSettingUpdate();
        CorporationSetting previous = this.corporationSetting;
        boolean currencyChanged = previous != null && setting != null && previous.currencyType != setting.currencyType;
        this.corporationSetting = setting;
        defaultTypeA = setting.pricePrecision;
        pageSize = setting.qualityPrecision;
        if (currencyChanged) {
            LocaleUtils.refreshCurrency();
        }
    }

    private void deliverBooleanState(ResultCallback callback, ApiResp resp) {
        postResult(callback, (Boolean) resp.data);
    }

    private static void deliverListData(ResultCallback callback, ApiRespList resp) {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    /**
     * Runs after the server accepted the change. It updates the in-memory flag first, then writes
     * the whole generic config to LocalCache. staffGenericConfig must already be loaded. Unlike
     * the void helpers, the callback gets the raw response, not VoidResp.DEFAULT.
     */
    private void onContentDisplayFlagUpdated(int contentDisplayFlag, ResultCallback callback, ApiVoidResp resp) {
        staffGenericConfig.contentDisplayFlag = contentDisplayFlag;
        LocalCache.getInstance().putObject("local.staff.generic.config", staffGenericConfig, false);
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    /**
     * The first attribute whose key matches decides the result. A null or empty attrList, or no
     * match, gives false. productSetting must already be set.
     */
    private boolean isAttrEnabled(String attrKey) {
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

    /**
     * Posts a type 3 ChangeEvent with the given range before reporting success, and posts it
     * whether or not a callback exists.
     */
    private static void postChangeEvent(long firstId, long end, ResultCallback callback, ApiVoidResp resp) {
        ChangeEvent event = new ChangeEvent(3, firstId, end);
        ThreadManager.getInstance().post(event);
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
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

    /**
     * Each price type's index is set to its position, in place; for example, the third entry gets
     * index 2. priceTypeList must not be null.
     */
    private void setProductSetting(ProductSetting setting) {
        productSetting = setting;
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

    /**
     * A null list is stored as an empty list, and the numbering loop is skipped.
     */
    private void setSiteCorpList(List list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        siteCorpList = list;
        if (!list.isEmpty()) {
            // Types are numbered from 1 in list order
            int index = 0;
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

    /**
     * resp.data is cached as returned, null included, before the callback receives the same list.
     */
    private void cacheDataList(ResultCallback callback, ApiRespList resp) {
        List list = dataList = resp.data;
        if (callback != null) {
            callback.onSuccess(list);
        }
    }

    /**
     * The void response it receives is not used. It requests the corporation setting with an empty
     * parameter map.
     */
    private ApiStream loadCorporationSetting(ApiVoidResp resp) {
        HashMap<String, Object> map = new HashMap<>();
        return ((KpOperatorApi) apiProvider.get()).getCorporationSetting(KpOperatorApiManager.create(map));
    }

    /**
     * A null config is ignored and the previous values are kept. The same object is stored as both
     * staff and ad config, so StaffConfig is assignable to ADConfig.
     */
    private void setStaffConfig(StaffConfig config) {
        if (config == null) {
            return;
        }
        staffConfig = config;
        adConfig = config;
    }

    private static void forwardVoidResponse(ResultCallback callback, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Every getter looks up the sync manager from AppManager on each call, so readers get whatever
     * that manager currently holds. They do not get this instance's fields directly, and that
     * manager need not be this object.
     */
    public static class ManagerSettingSource implements CorpCacheProvider {
        @Override
        public ProductSetting getProductSetting() {
            return CorporationManager.getProductSetting2(AppManager.getInstance().getSyncManager());
        }

        @Override
        public Corporation getCorporation() {
            return CorporationManager.getCorporation2(AppManager.getInstance().getSyncManager());
        }

        @Override
        public CorporationSetting getCorporationSetting() {
            return CorporationManager.getCorporationSetting2(AppManager.getInstance().getSyncManager());
        }
    }

}
