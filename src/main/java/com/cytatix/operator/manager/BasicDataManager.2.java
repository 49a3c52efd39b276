package com.cytatix.operator.manager;

import android.text.TextUtils;
import app.base.BasePresenter;
import app.base.ResultCallback;
import app.base.ThreadManager;
import app.model.Action;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.InviteSupplierRes;
import com.cytatix.operator.pojo.MergeCorporation;
import com.cytatix.operator.pojo.MergeStaff;
import com.cytatix.operator.pojo.QrCode;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.TaxConfig;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.ListUtils;
import com.cytatix.operator.utils.PrefsUtil;
import io.reactivex.disposables.Disposable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 基础数据管理
 */

public class BasicDataManager extends BasePresenter {

    public static class CItemsChangedEvent {
    }

    public static class ListMergedEvent {
    }

    public static class BItemsChangedEvent {
    }

    /**
     * Plain value holder. Fields are public and set only by the constructor.
     */
    public static class ChangeEvent {
        public long end;
        public long firstId;
        public int type;

        public ChangeEvent(int type, long firstId, long end) {
            this.type = type;
            this.firstId = firstId;
            this.end = end;
        }
    }

    public static class CorpSyncEvent {
    }

    public static class DeleteEvent {
        public long id;
        public int action;

        /**
         * Package-private, so only classes in this package can create delete events.
         */
        DeleteEvent(long id, int action) {
            this.id = id;
            this.action = action;
        }
    }

    /**
     * enabled and customerId default to false and 0 until set by the sender.
     */
    public static class CustomerEvent {
        public long customerId;
        public int action;
        public boolean enabled;

        public CustomerEvent(int action) {
            this.action = action;
        }
    }

    public static class AttrExpandChangedEvent {
    }

    private TaxConfig taxConfig;
    private IndustryConfig industryConfig;
    private List payTypes;
    private List customerTags;
    private List stores;
    private List cachedDataList;
    private List cachedCList;
    private StaffConfig staffConfig;
    private List attrExpandList;
    private int pageSize = 2;
    private int defaultTypeA = 2;
    private Corporation corporation;
    private static OrderSettingBean orderSetting;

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
     * The config is cached even when rs is null.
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
     * The list is cached even when rs is null.
     */
    private void storePayTypes(final ResultCallback rs, ApiResp resp) {
        Object data = resp.data;
        payTypes = (List) data;
        if (rs != null) {
            rs.onResult((List) data);
        }
    }

    /**
     * rs must not be null. The caller is answered first. The staff, price ratio and trader/product
     * reloads then run with no callbacks, so their outcome is not reported.
     */
    private void refreshAfterSync(final ResultCallback rs, ApiVoidResp resp) {
        rs.onResult(VoidResp.DEFAULT);
        UserSession.getInstance().fetchStaffInfo();
        loadDefaultPriceRatio(null);
        loadTradersAndProducts(null);
    }

    /**
     * rs must not be null.
     */
    private static void replyVoid(final ResultCallback rs, ApiVoidResp resp) {
        rs.onResult(VoidResp.DEFAULT);
    }

    /**
     * The bytes are cached under key s only when the bytes and key are non-empty and l is the
     * signed-in staff id, so other staff codes are never stored. The decoded result is always
     * returned. rs must not be null.
     */
    private static void saveQrCodeAndNotify(String s, long l, final ResultCallback rs, ApiResp resp) {
        if (!TextUtils.isEmpty(((QrCode) resp.data).bytes) && !TextUtils.isEmpty(s) && l == UserSession.getInstance().getStaffId()) {
            CacheManager.getInstance().putStoredValue(s, ((QrCode) resp.data).bytes, false);
        }
        rs.onResult(CodecUtils.decodeBase64(((QrCode) resp.data).bytes));
    }

    private static void notifyListData(final ResultCallback rs, ApiRespList resp) {
        if (rs != null) {
            rs.onResult(resp.data);
        }
    }

    /**
     * rs must not be null. Staff info is refetched only when the updated staff is the signed-in
     * one.
     */
    private static void onStaffUpdated(final ResultCallback rs, Staff s, ApiVoidResp resp) {
        rs.onResult(VoidResp.DEFAULT);
        if (s.staffId == UserSession.getInstance().getStaffId()) {
            UserSession.getInstance().fetchStaffInfo();
        }
    }

    private static void notifyVoidSuccess(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(VoidResp.DEFAULT);
        }
    }

    /**
     * rs must not be null. A customer with no address gets the cached default address. A null
     * customer is passed through as null.
     */
    private static void notifyCustomer(final ResultCallback rs, ApiResp resp) {
        Object data = resp.data;
        if (data != null && ((Customer) data).addressEntity == null) {
            ((Customer) data).addressEntity = CacheManager.getInstance().getDefaultAddress();
        }
        rs.onResult((Customer) resp.data);
    }

    private void cacheCustomerTags(final ResultCallback rs, ApiRespList resp) {
        List data = customerTags = resp.data;
        if (rs != null) {
            rs.onResult(data);
        }
    }

    /**
     * The delete event is posted before the callback, with action 2. It is posted even when rs is
     * null.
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
     * The unit rule map is built before ListMergedEvent is posted, so listeners see the updated
     * map.
     */
    private void onListReceived(final ResultCallback rs, ApiRespList resp) {
        buildUnitRuleMap(resp.data);
        sendEvent(new ListMergedEvent());
        dispatchResult(rs, resp.data);
    }

    private static void notifyStatusValue(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((Integer) resp.data);
        }
    }

    /**
     * The event is posted with action 2 even when rs is null.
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
     * The cache keeps resp.data, but the caller receives the ListUtils.copy result instead of the
     * cached instance. The change event is posted before the callback runs.
     */
    private void applyAndNotifyList(final ResultCallback rs, ApiRespList resp) {
        cachedCList = resp.data;
        ThreadManager.getInstance().postEvent(new CItemsChangedEvent());
        if (rs != null) {
            rs.onResult((List) ListUtils.copy(resp.data));
        }
    }

    private static void notifyInviteSupplier(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((InviteSupplierRes) resp.data);
        }
    }

    /**
     * The caller is answered before the price ratio reload, which runs with no callback.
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
     * The caller receives the same list instance that is cached, so changes made by the caller
     * also change cachedDataList.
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
     * Passes the raw response on, unlike the helpers that reply with VoidResp.DEFAULT.
     */
    private static void relayVoidResp(final ResultCallback rs, ApiVoidResp resp) {
        if (rs != null) {
            rs.onResult(resp);
        }
    }

    // Queues the action when the arguments are missing or any of them is null.
    private void queueIfAnyArgNull(List position, Action action, Object... args) {
        if (args != null && Arrays.stream(args).noneMatch(v -> v == null)) {
            return;
        }
        // action.call runs only when the queued Runnable is run, not now.
        position.add((Runnable) action::call);
    }

    private static void deliverCommonResponse(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((CommonResponse) resp.data);
        }
    }

    private static void notifyCustomerTagUse(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((CustomerTagUseRes) resp.data);
        }
    }

    private void cacheCorporation(ApiResp resp) {
        // The update time, in epoch milliseconds, is written before the cache and in-memory state
        // are updated.
        PrefsUtil.getDefaultPrefs().edit().putLong("last_corp_data_update_time", System.currentTimeMillis()).apply();
        MergeCorporation mergeCorporation = (MergeCorporation) resp.data;
        CacheManager.getInstance().putObject("local.corp.cache", mergeCorporation);
        applyMergedCorporation(mergeCorporation);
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

    private void saveCorporation(MergeCorporation mc) {
        applyMergedCorporation(mc);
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
     * Updates memory only; nothing is persisted and no event is posted.
     */
    private void storeList(ResultCallback rs, List data) {
        this.attrExpandList = data;
        if (rs != null) {
            rs.onResult(data);
        }
    }

    private void cacheCorporationData(ApiResp resp) {
        PrefsUtil.getDefaultPrefs().edit().putLong("last_corp_data_update_time", System.currentTimeMillis()).apply();
        MergeCorporation mergeCorporation = (MergeCorporation) resp.data;
        CacheManager.getInstance().putObject("local.corp.cache", mergeCorporation);
        applyMergedCorporation(mergeCorporation);
    }

    private static void returnCommonResponse(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((CommonResponse) resp.data);
        }
    }

    /**
     * Returns the single static instance shared by every caller, creating it on first use. Each
     * call rewrites fields on that instance, so the forced values below stay in the shared object
     * for later readers.
     */
    public static OrderSettingBean getOrderSetting() {
        if (orderSetting == null) {
            orderSetting = new OrderSettingBean();
        }
        // A stock quantity of 0 is treated as unset and raised to 1. Any other value, negative
        // included, is kept.
        if (orderSetting.defaultStockQty == 0) {
            orderSetting.defaultStockQty = 1;
        }
        // Without order or extend authority, the quantity, scan mode, receivable flag and barcode
        // flag are forced to fixed values whatever was stored before.
        if (!AuthorityChecker.hasOrderOrExtendAuthority()) {
            orderSetting.defaultQty = 1;
            orderSetting.saleOrderScan = 1;
            orderSetting.eqReceivable = false;
            orderSetting.useBarcodeCumsum = false;
        }
        // The receivable flag survives only when the staff holds full or place receive authority.
        // Holding both order and receive rights is needed to keep it true.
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
     * Persists the list, then sets memory, answers rs, and only then posts AttrExpandChangedEvent.
     * cacheAttrExpandOnly does the same without the event.
     */
    private void cacheAttrExpandList(ResultCallback rs, ApiRespList resp) {
        CacheManager.getInstance().putObjectList("local.product.attr.expand", resp.data);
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

    /**
     * Updates memory only; nothing is persisted and no event is posted.
     */
    private void applyAttrExpandList(ResultCallback rs, List data) {
        this.attrExpandList = data;
        if (rs != null) {
            rs.onResult(data);
        }
    }

    /**
     * Staff, config, warehouses, generic settings and stores all come from one response. A null
     * staff config fails on the ad_config line.
     */
    private void applyMergedStaff(ApiResp resp) {
        MergeStaff data = (MergeStaff) resp.data;
        UserSession.getInstance().setStaff(data.staff);
        applyStaffConfig(data.config);
        setCachedList(data.warehouses);
        applyStaffGeneric(data.generic);
        stores = data.stores;
        // data.config must be non-null here. The whole config is stored as JSON only when adconfig
        // is set. Otherwise "ad_config" is overwritten with an empty string, clearing any earlier
        // value.
        String s = data.config.adconfig != null ? JsonHelper.getInstance().toJson(data.config) : "";
        PrefsUtil.getDefaultPrefs().edit().putString("ad_config", s).apply();
    }

    private static void notifyBoolean(final ResultCallback rs, ApiResp resp) {
        if (rs != null) {
            rs.onResult((Boolean) resp.data);
        }
    }

    private void cacheAttrExpandOnly(ResultCallback rs, ApiRespList resp) {
        CacheManager.getInstance().putObjectList("local.product.attr.expand", resp.data);
        List data = attrExpandList = resp.data;
        if (rs != null) {
            rs.onResult(data);
        }
    }

    private void storeTaxConfig(final ResultCallback rs, ApiResp resp) {
        Object data = resp.data;
        taxConfig = (TaxConfig) data;
        if (rs != null) {
            rs.onResult(data);
        }
    }

    /**
     * On success rs is never called; the response only updates the cache. rs is used only by
     * SimpleErrorConsumer, so callers hear only about errors.
     */
    private Disposable fetchCorpAllData(final ResultCallback rs) {
        return ((KpOperatorApi) apiProvider.get()).corpAllData(KpOperatorApiManager.create(new HashMap<>())).compose(applySchedulers())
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
     * The constructor sets action to 2, which the next line replaces, so the event carries action
     * 3. enabled stays false.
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
}
