/*
 * Singleton BaseApiManager subclass that binds KpOperatorApi and a KpOperatorHeaderInterceptor.
 * Most of its methods build query strings and URLs for web views and mini-program pages from
 * UserSession, OperatorConfig and the locale. Two styles are used: String.format helpers join raw
 * values with no URL encoding, while addStatisticParam and addParamToUrl use Uri.Builder, which
 * encodes each value. The marketing and decoration URLs chain both builders, statistic parameters
 * first and page parameters after. create() turns a parameter map into a JSON request body,
 * filling in session defaults first.
 */
package com.cytatix.operator.remote;

import app.core.OperatorConfig;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.remote.base.BaseHeaderInterceptor;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LocaleUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * api 管理器
 */
@SuppressLint("NewApi")
public class KpOperatorApiManager extends BaseApiManager<KpOperatorApi> {


    /**
     * volatile is what makes the double-checked locking below correct: without it another thread
     * could see a reference to a partly constructed instance.
     */
    private static volatile KpOperatorApiManager instance;

    private KpOperatorApiManager() {

    }

    public static KpOperatorApiManager getInstance() {
        if (KpOperatorApiManager.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (KpOperatorApiManager.class) {
                if (KpOperatorApiManager.instance == null) {
                    KpOperatorApiManager.instance = new KpOperatorApiManager();
                }
            }
        }
        return KpOperatorApiManager.instance;
    }

    @Override
    protected Class<KpOperatorApi> getKpApiClass() {
        return KpOperatorApi.class;
    }

    @Override
    protected BaseHeaderInterceptor getHeaderInterceptor() {
        // A new interceptor object is returned on every call rather than a cached one.
        return new KpOperatorHeaderInterceptor();
    }

    public String getMiniProgramIncomeUrl() {
        // Values are inserted raw with no encoding, so a token containing "&" or "=" would split
        // into extra parameters.
        return String.format("?corpId=%s&staffId=%s&token=%s", UserSession.getInstance().getSessionExt().getCorpId(), UserSession.getInstance().getStaffId(), UserSession.getInstance().getSessionExt().getToken());
    }

    public String getMarketingUrl() {
        // Uri.parse treats "/marketing-tools" as the fragment, and appendQueryParameter writes
        // into the empty query before it. The result is therefore
        // "<webview>?api=...&currency=...#/marketing-tools", with all parameters placed ahead of
        // the hash route.
        String baseParam = addStatisticParam(getInstance().getWebviewUrl() + "?#/marketing-tools");
        HashMap<String, String> params = new HashMap<>();
        params.put("sysVersion", OperatorConfig.getInstance().getFlavor());
        params.put("corpName", AppManager.getInstance().getSyncManager().getCorporation().corpName);
        params.put("corpPhone", AppManager.getInstance().getSyncManager().getCorporation().adminPhone);
        params.put("staffName", UserSession.getInstance().getStaff().staffName);
        params.put("sidebar", "1");
        // HashMap iteration order is unspecified, so the order of these five parameters in the URL
        // can vary. Every value is percent-encoded.
        return addParamToUrl(baseParam, params);
    }

    public String getTermsOfService() {
        // The base URL is concatenated directly with "home/...", so the path only joins correctly
        // if getWebviewUrl ends with a slash.
        return getWebviewUrl() + "home/terms_of_service.html?language=" + LocaleUtils.getLocaleCode();
    }

    public String getTermsOfPrivacy() {
        return getWebviewUrl() + "home/terms_of_privacy_android.html?language=" + LocaleUtils.getLocaleCode();
    }

    public String getMessageParam() {
        // source is fixed at 1 here, in getDlParam and in getSuperParam. The other builders use
        // the protocol version instead.
        return String.format("?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s&sysVersion=%s&deviceName=%s&currency=%s", getInstance().getBaseApiUrl(), UserSession.getInstance().getSessionExt().getToken(), UserSession.getInstance().getSessionExt().getCorpId(), 1, UserSession.getInstance().getDevice().uuid, UserSession.getInstance().getStaffId(), LocaleUtils.getLocaleCode(), OperatorConfig.getInstance().getFlavor(), UserSession.getInstance().getDevice().name, LocaleUtils.getCurrencySymbol());
    }

    /**
     * methodName goes straight after the language value with no separator, so it must carry its
     * own "&". For example, "&method=x" gives "...language=en&method=x&currency=...".
     */
    public String getDlParam(String methodName) {
        return String.format("?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s%s&currency=%s", getInstance().getBaseApiUrl(), UserSession.getInstance().getSessionExt().getToken(), UserSession.getInstance().getSessionExt().getCorpId(), 1, UserSession.getInstance().getDevice().uuid, UserSession.getInstance().getStaffId(), LocaleUtils.getLocaleCode(), methodName, LocaleUtils.getCurrencySymbol());
    }

    /**
     * 获取贷款链接
     */
    public String getLoansUrl() {
        // Parameter order differs from the other builders (staffId comes before corpId), and there
        // is no language or currency.
        return String.format("?api=%s&token=%s&staffId=%s&corpId=%s&source=%s&uuid=%s",
                getBaseApiUrl(), UserSession.getInstance().getSessionExt().getToken(), UserSession.getInstance().getStaffId(), UserSession.getInstance().getSessionExt().getCorpId(), OperatorConfig.getInstance().getProtocolVersion(), UserSession.getInstance().getDevice().uuid);
    }

    public String getCloudDecorationUrl() {
        String baseParam = addStatisticParam(getInstance().getWebviewUrl() + "?#/store-renovation");
        HashMap<String, String> params = new HashMap<>();
        params.put("sysVersion", OperatorConfig.getInstance().getFlavor());
        params.put("corpName", AppManager.getInstance().getSyncManager().getCorporation().corpName);
        params.put("corpPhone", AppManager.getInstance().getSyncManager().getCorporation().adminPhone);
        params.put("staffName", UserSession.getInstance().getStaff().staffName);
        params.put("sidebar", "1");
        return addParamToUrl(baseParam, params);
    }

    public String getCustomCloudUrl() {
        // getBaseParam starts with "?", so the mini-program URL should carry no query of its own.
        // The result ends "...&version=<appKey>&expiration=<e>&ossUrl=<oss>", with raw values.
        return KpOperatorApiManager.getInstance().getMiniCustomUrl() + getBaseParam() + "&expiration=" + UserSession.getInstance().getExpiration() + "&ossUrl=" + KpOperatorApiManager.getInstance().getOssUrl();
    }

    public String getBaseParam() {
        // Here version carries the app key, whereas addStatisticParam sets version to the flavor.
        return String.format("?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s&currency=%s&version=%s",
                getBaseApiUrl(), UserSession.getInstance().getSessionExt().getToken(), UserSession.getInstance().getSessionExt().getCorpId(), OperatorConfig.getInstance().getProtocolVersion(),
                UserSession.getInstance().getDevice().uuid, UserSession.getInstance().getStaffId(), LocaleUtils.getLocaleCode(), LocaleUtils.getCurrencySymbol(), OperatorConfig.getInstance().getAppKey());
    }

    public String getStatisticParam(String path) {
        // The path argument fills the version slot, so getStatisticParam("leads") ends with
        // "&version=leads".
        return String.format("?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s&currency=%s&version=%s",
                getBaseApiUrl(), UserSession.getInstance().getSessionExt().getToken(), UserSession.getInstance().getSessionExt().getCorpId(), OperatorConfig.getInstance().getProtocolVersion(),
                UserSession.getInstance().getDevice().uuid, UserSession.getInstance().getStaffId(), LocaleUtils.getLocaleCode(), LocaleUtils.getCurrencySymbol(), path);
    }

    public String getContractDetailUrl(long id) {
        // type is fixed at 5 and the order id goes in orderId; there is no staffId, language or
        // currency.
        return String.format("?type=5&source=%s&token=%s&uuid=%s&orderId=%s&corpId=%s", OperatorConfig.getInstance().getProtocolVersion(), UserSession.getInstance().getSessionExt().getToken(), UserSession.getInstance().getDevice().uuid, id, UserSession.getInstance().getSessionExt().getCorpId());
    }

    public String getSuperParam() {
        // Unlike the other builders, this one has no api, language or currency parameter.
        return String.format("?token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s", UserSession.getInstance().getSessionExt().getToken(), UserSession.getInstance().getSessionExt().getCorpId(), 1, UserSession.getInstance().getDevice().uuid, UserSession.getInstance().getStaffId());
    }

    public String addStatisticParam(String urlString) {
        // Each appendQueryParameter call adds one encoded pair, joined with "&" onto any query
        // already present, and numeric session values are converted with String.valueOf first.
        return Uri.parse(urlString)
                .buildUpon()
                .appendQueryParameter("api", KpOperatorApiManager.getInstance().getBaseApiUrl())
                .appendQueryParameter("token", UserSession.getInstance().getSessionExt().getToken())
                .appendQueryParameter("corpId", String.valueOf(UserSession.getInstance().getSessionExt().getCorpId()))
                .appendQueryParameter("source", String.valueOf(OperatorConfig.getInstance().getProtocolVersion()))
                .appendQueryParameter("uuid", UserSession.getInstance().getDevice().uuid)
                .appendQueryParameter("staffId", String.valueOf(UserSession.getInstance().getStaffId()))
                .appendQueryParameter("language", LocaleUtils.getLocaleCode())
                .appendQueryParameter("version", OperatorConfig.getInstance().getFlavor())
                .appendQueryParameter("deviceName", UserSession.getInstance().getDevice().name)
                .appendQueryParameter("currency", LocaleUtils.getCurrencySymbol())
                .build()
                .toString();
    }

    public String addParamToUrl(String urlString, HashMap<String, String> params) {
        Uri.Builder builder = Uri.parse(urlString).buildUpon();
        // Entries are appended in the map's iteration order. An existing key is not replaced, so a
        // duplicate name ends up in the URL twice.
        params.entrySet().stream().forEach(stringStringEntry -> {
            builder.appendQueryParameter(stringStringEntry.getKey(), stringStringEntry.getValue());
        });
        // Uri.Builder.toString builds the Uri and returns its string form.
        return builder.toString();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String encodeString(String s) {
        try {
            // URLEncoder does form encoding, so a space becomes "+", whereas Uri.Builder above
            // gives "%20". A failure prints the stack trace and returns null.
            String str = URLEncoder.encode(s, StandardCharsets.UTF_8.toString());
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String INDUSTRY = "industry";
    public static final String LEADS = "leads";
    public static final String LEADS_DETAIL = "leads/detail";
    public static final String HIGH_SEAS_SETTINGS = "opensea-recycling-mechanism";
    public static final String PURCHASE = "purchase";             //采购单
    public static final String PURCHASE_DETAIL = "purchase/order-detail";

    public static final String SIGNATURE = "staff/signature";    //签名
    public static final String STOCK_IN = "stock-in/list";      //入库单列表
    public static final String STOCK_IN_DETAIL = "stock-in/detail";   //入库单据
    public static final String STOCK_IN_RECORD_DETAIL = "stock-in/task-detail/record-detail";

    public static final String CUSTOMER_DETAIL = "customer/detail";
    public static final String DELIVERY_ORDER_DETAIL = "stock-out/delivery-order-detail";
    public static final String CUSTOMER_EDIT = "customer/edit";
    public static final String STORE_CODE = "https://api.shop.example/wxa/store/";

    public static RequestBody create(Map<String, Object> param) {
        // The caller's map is changed in place, so it must be mutable. corpId is added only when
        // it is absent or mapped to null, and a caller's own value wins.
        if (param.get("corpId") == null) {
            param.put("corpId", UserSession.getInstance().getSessionExt().getCorpId());
        }

        // An explicit false is kept. For example, {"name":"a"} becomes
        // {"name":"a","corpId":<session corp>,"translate":true} before JSON serialization.
        if (param.get("translate") == null) {
            param.put("translate", true);
        }

        return RequestBody.create(BaseApiManager.sMediaType, JsonHelper.getInstance().toJson(param));
    }
}
