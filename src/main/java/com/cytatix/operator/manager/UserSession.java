/*
 * Holds the signed-in state of the operator app in one lazily built singleton and runs the
 * account, corporation and staff requests that change it. A Session record (sessionExt) is read
 * from Realm at construction and written back by persistSession; it carries ids, tokens and the
 * hashed password. The status, flags, staff and print settings live only in memory. Each request
 * runs on a private HandlerThread scheduler, and most deliver to their ResultCallback on the main
 * thread, with errors going to SimpleErrorConsumer. Status moves through the values these steps
 * set: 1 after validate, 2 after registerCorp, 3 after bindCorp and 4 after a login through
 * saveLoginResult.
 */
package com.cytatix.operator.manager;

import app.base.ThreadManager;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.base.ResultCallback;
import app.core.OperatorConfig;
import logging.Logger;
import print.download.PrintResourceManager;
import app.res.StringIds;
import session.Session;
import app.wechat.api.WeChatApi;

import com.cytatix.operator.pojo.AppJiaXinInfo;
import com.cytatix.operator.pojo.Device;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.LoginInitInfo;
import com.cytatix.operator.pojo.PrintConfig;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffLoginTime;
import com.cytatix.operator.pojo.StaffRead;
import com.cytatix.operator.pojo.VersionConfig;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.RetryWithDelayFunc;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.LocUploadReq;
import com.cytatix.operator.remote.model.request.SwitchLoginRequest;
import com.cytatix.operator.remote.model.response.AccountResp;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.BindWxResp;
import com.cytatix.operator.remote.model.response.ClusterConfigResp;
import com.cytatix.operator.remote.model.response.ExchangeResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.remote.model.response.LoginResp;
import com.cytatix.operator.remote.model.response.ValidatePwdResp;
import com.cytatix.operator.remote.model.response.ValidateResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.json.JSONObject;

public class UserSession {
    /**
     * 用户状态类实例
     */
    private static volatile UserSession instance;
    /**
     * Last non-null print configuration from a login or token exchange; setPrintConfig ignores
     * null, so a response without one keeps the previous value.
     */
    private PrintConfig printConfig;
    /**
     * 切换前的sessionExt备份
     */
    private Session previousSessionExt;
    /**
     * Set only from a successful registerCorp response; stays 0 otherwise.
     */
    private long countryId;
    /**
     * Scheduler on handlerThread's looper that every subscribeOn in this class uses; each
     * initHandler call replaces it, and subscriptions made earlier keep the old one.
     */
    private Scheduler apiScheduler;
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * In-memory status, kept apart from the copy inside sessionExt. persistSession copies this
     * value into sessionExt, and getSessionState reads that copy, so the two differ between a
     * setSessionStatus call and the next persist. exchangeToken tests this field,
     * uploadLocationList tests the copy.
     */
    private int sessionStatus;
    private Device device;
    private Staff staff;
    private Map tips;
    private AppJiaXinInfo appConfig;
    private String showSuperRoles;
    private VersionConfig versionConfig;
    private boolean vipFlag;
    private boolean passwordRemind;
    /**
     * Only non-zero sizes from login, token exchange or applyClusterUrls overwrite it, so it stays
     * 0 until one arrives.
     */
    private int requestSize;
    public String messageText = "";
    public String secondaryText = "";
    /**
     * Bit set tested by hasFunctionFlag; login and token exchange replace it as a whole.
     */
    private int functionFlag = 0;
    /**
     * Bits 0x10, 0x20 and 0x40 are read by isPaiFaCloud, isPaiFaRestricted and isPaiFaExtended;
     * login and token exchange replace the whole value.
     */
    private int paiFaFlag = 0;
    /**
     * Null until applyClusterUrls first runs, which lets getConfigVersionText tell "never set"
     * apart from a real version.
     */
    private Integer configVersion = null;
    /**
     * Wall-clock time of the last successful login or token exchange.
     */
    private long lastSyncTime = 0L;
    /**
     * StaffProvider goes back to the singleton's staff field on every call, so it needs no
     * rebuilding after setStaff.
     */
    private StaffProvider staffProvider = new StaffProvider();
    private StaffRead staffRead = new StaffRead(staffProvider);
    /**
     * Each get() goes through currentApi, so it returns whatever API KpOperatorApiManager holds at
     * that moment.
     */
    protected Provider apiProvider = UserSession::currentApi;
    private volatile boolean initialized = false;
    /**
     * Counts OtherDeviceEvent posts from exchangeToken; from 3 on a toast is shown instead.
     * Nothing in this class resets it.
     */
    private int otherDeviceRetryCount = 0;
    /**
     * Current session record. logoutCorporation, switchToLastSession and recoverSession replace
     * the object rather than change it, so a reference taken earlier from getSessionExt stays on
     * the old record.
     */
    private Session sessionExt;
    /**
     * Account identity (type, data, phoneCountry) set by validate or registerCorp and read later
     * by bindCorp and the one-argument getLoginCorporations.
     */
    private LoginParams loginParams;

    /**
     * 私有构造函数
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private UserSession() {
        setSessionStatus(0);
        // Takes the most recently logged-in stored Session. A stored record with status 0, which
        // logoutCorporation persists, is dropped for an empty Session, so a corporation logout is
        // not undone on the next start.
        try (Realm realm = RealmSchemaManager.getInstance().getRealm()) {
            List results = realm.where(Session.class).sort("lastLoginTime", Sort.DESCENDING).findAll();
            if (results.size() > 0) {
                sessionExt = RealmSchemaManager.getInstance().mainThreadCopyFromRealm(1, (Session) results.get(0));
                if (sessionExt.getSessionStatus() == 0) {
                    sessionExt = new Session();
                }
            } else {
                sessionExt = new Session();
            }
        }
        // Mirrors the stored status into the in-memory field that exchangeToken and persistSession
        // use.
        setSessionStatus(sessionExt.getSessionStatus());
        // The handler thread and apiScheduler must exist before any request method subscribes;
        // getInstance returns only after this has run.
        initHandler();
        loginParams = new LoginParams();
    }

    /**
     * 获取用户管理类实例
     *
     * @return 用户管理类
     */
    public static UserSession getInstance() {
        // Double-checked locking; instance is volatile, so a second thread never sees a half-built
        // object.
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    private static KpOperatorApi currentApi() {
        return KpOperatorApiManager.getInstance().getKpApi();
    }

    /**
     * The 0x20 bit vetoes cloud. Without it, either the 0x10 bit or the corporation's hasCloud is
     * enough. For example, paiFaFlag 0x30 gives false, 0x10 gives true, and 0 defers to
     * StoreDataUtils.getCorporation().isHasCloud().
     */
    public static boolean isCloudEnabled() {
        return !getInstance().isPaiFaRestricted()
                && (getInstance().isPaiFaCloud() || StoreDataUtils.getCorporation().isHasCloud());
    }

    /**
     * Changes only the in-memory status and logs old and new values; the stored record keeps the
     * old value until persistSession.
     */
    public void setSessionStatus(int sessionStatus) {
        Logger.infoWithArgs("pfdev-SessionManager", "setSessionStatus %s -> %s", this.sessionStatus, sessionStatus);
        this.sessionStatus = sessionStatus;
    }

    /**
     * type and code go to the server unchanged. The new password is sent and stored as its MD5
     * hex, the same form autoLogin later sends. sessionExt changes and is persisted only after the
     * server accepts.
     */
    private Disposable updatePassword(int type, String code, String newPassword, ResultCallback callback) {
        Map map = new HashMap<>();
        String pwd = CodecUtils.md5HexString(newPassword);
        map.put("type", type);
        map.put("code", code);
        map.put("staffId", sessionExt.getStaffId());
        map.put("password", pwd);
        return (KpOperatorApiManager.getInstance().getKpApi())
                .updatePwd(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    sessionExt.setStaffPassword(pwd);
                    persistSession();
                    if (callback != null) {
                        callback.onResult(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Server type 2, authorised by a verification code.
     */
    public Disposable updatePasswordByCode(String code, String newPassword, ResultCallback callback) {
        return updatePassword(2, code, newPassword, callback);
    }

    /**
     * Server type 1, with the fixed code "0".
     */
    public Disposable updatePasswordWithNewPwd(String pwd, ResultCallback callback) {
        return updatePassword(1, "0", pwd, callback);
    }

    /**
     * Sets status 2 and the server's currentTimeMillis on the bind response before handing it on.
     * The callback is called without a null check, so both bind paths need a non-null callback.
     */
    private void markBoundAndNotify(ResultCallback callback, ApiResp apiResp) {
        BindResp data = (BindResp) apiResp.data;
        data.status = 2;
        data.serverTime = apiResp.currentTimeMillis;
        callback.onResult(data);
    }

    /**
     * Status 3, then ids, password and bigToken from the bind response go into sessionExt.
     * saveSessionData does not persist, so the record is written at the next persistSession.
     */
    private void onCorpLoginSuccess(ResultCallback callback, ApiResp apiResp) {
        setSessionStatus(3);
        BindResp data = (BindResp) apiResp.data;
        saveSessionData(data.accountId, data.corpId, data.staffId, data.staffPassword, data.bigToken);
        markBoundAndNotify(callback, apiResp);
    }

    /**
     * Applies a token exchange in this order: in-memory token, flags, roles and white-list state,
     * then optional URLs, then the two events, then config() and persistSession. lastSyncTime is
     * stamped last, and the callback receives the new token string.
     */
    private void onExchangeSuccess(ResultCallback callback, ApiResp apiResp) {
        ExchangeResp data = (ExchangeResp) apiResp.data;
        setPrintConfig(data.localImagePrintConf);
        sessionExt.setToken(data.token);
        functionFlag = data.functionFlag;
        paiFaFlag = data.paiFaFlag;
        showSuperRoles = data.showSuperRoles;
        sessionExt.setWhiteSnStatus(data.whiteSnStatus);
        DeviceInfo.setEnabled(data.whiteSnStatus == 1);
        // 0 means the response gave no size; the previous value stays.
        if (data.requestSize != 0) {
            requestSize = data.requestSize;
        }
        // An empty URL keeps the current setting, as in applyClusterUrls.
        if (!TextUtils.isEmpty(data.superUrl)) {
            KpOperatorApiManager.getInstance().setSuperUrl(data.superUrl);
        }
        if (!TextUtils.isEmpty(data.miniCustomUrl)) {
            KpOperatorApiManager.getInstance().setMiniCustomerUrl(data.miniCustomUrl);
        }
        KpOperatorApiManager.getInstance().setPfCorpSetting(data.pfCorpSetting);
        ThreadManager.getInstance().postEvent(new TokenExchangedEvent());
        ThreadManager.getInstance().postEvent(new SessionRefreshedEvent());
        KpOperatorApiManager.getInstance().config();
        persistSession();
        updateLastSyncTime();
        if (callback != null) {
            callback.onResult(data.token);
        }
    }

    /**
     * Null is ignored, so PrintResourceManager is asked to check for updates only when a
     * configuration arrives.
     */
    private void setPrintConfig(PrintConfig config) {
        if (config == null) {
            return;
        }
        this.printConfig = config;
        PrintResourceManager.getInstance().checkUpdate(config);
    }

    /**
     * Runs inside map() on the API scheduler, so a thrown ApiException skips the success callback
     * and reaches SimpleErrorConsumer. Code 21 carries a LoginInitInfo JSON with the response,
     * password and staff id; skipExpire true bypasses that check. A non-zero toCorpId moves the
     * login to another corporation: the current one is logged out and the session is reseeded with
     * accountId 0 and the target corp. saveLoginResult then fills the rest.
     */
    private ApiResp handleLoginResponse(boolean skipExpire, long toCorpId, long loginStaffId, String code, String bigToken,
                                        ApiResp apiResp) throws ApiException {
        if (((LoginResp) apiResp.data).corpExpireType == 1 && !skipExpire) {
            throw new ApiException(21, "", "",
                    JsonHelper.getInstance().toJson(new LoginInitInfo(apiResp, code, Long.valueOf(loginStaffId))));
        }
        if (toCorpId != 0L) {
            logoutCorporation();
            saveSessionData(0L, toCorpId, loginStaffId, code, bigToken);
        }
        saveLoginResult(apiResp, code, loginStaffId);
        setPrintConfig(((LoginResp) apiResp.data).localImagePrintConf);
        return apiResp;
    }

    /**
     * An empty forceMsg is a normal login: it is checked for expiry like handleLoginResponse and
     * saved with the password taken from the response. A non-empty forceMsg records only the staff
     * id and leaves the status unchanged; switchLogin passes forceMsg to the callback either way.
     * A null loginStaffId falls back to the staff id in the response.
     */
    private ApiResp handleCorpLoginResponse(boolean skipExpire, Long loginStaffId, ApiResp apiResp) throws ApiException {
        if (TextUtils.isEmpty(((LoginResp) apiResp.data).forceMsg)) {
            LoginResp data = (LoginResp) apiResp.data;
            if (data.corpExpireType == 1 && !skipExpire) {
                Long staffId = loginStaffId == null ? data.staffId : loginStaffId.longValue();
                String info = JsonHelper.getInstance().toJson(new LoginInitInfo(apiResp, data.staffPassword, staffId));
                throw new ApiException(21, "", "", info);
            }
            saveLoginResult(apiResp, data.staffPassword, loginStaffId == null ? data.staffId : loginStaffId.longValue());
        } else {
            sessionExt.setStaffId(loginStaffId == null ? ((LoginResp) apiResp.data).staffId : loginStaffId.longValue());
        }
        setPrintConfig(((LoginResp) apiResp.data).localImagePrintConf);
        return apiResp;
    }

    private void clearLabelTemplates() {
        // Offline the managers are destroyed (the login makes new ones): no templates to clear.
        if (OperatorConfig.isOfflineMode()) {
            return;
        }
        // Online, the print manager's cached templates are dropped before each login request, so
        // none from the previous session survive it.
        AppManager.getInstance().getPrintManager().labelTemplates = null;
    }

    /**
     * Keeps a most-recent-first list of staff login times under one DataManager key. Every earlier
     * entry for the same staff is removed before the new one goes to index 0, so each staff
     * appears once. Example: stored [7, 9, 7] with staffId 7 gives [7 with the new time, 9]. The
     * time is read from sessionExt, so the last login time must already be set.
     */
    private void saveLoginTime(long staffId) {
        List loginTimes = DataManager.getInstance().getObjectList("local.corporation.login.login_time", StaffLoginTime.class);
        StaffLoginTime lt = new StaffLoginTime();
        lt.staffId = staffId;
        lt.time = sessionExt.getLastLoginTime();
        Iterator iterator = loginTimes.iterator();
        while (iterator.hasNext()) {
            if (((StaffLoginTime) iterator.next()).staffId == lt.staffId) {
                iterator.remove();
            }
        }
        loginTimes.add(0, lt);
        DataManager.getInstance().putObjectList("local.corporation.login.login_time", loginTimes);
    }

    /**
     * Skipped once the stored flag parses as true. The flag is written only when the upload
     * succeeds, and onError leaves it unset, so a failed upload is tried again at the next login.
     */
    private void uploadDevicePrintSetting() {
        if (Boolean.parseBoolean(DataManager.getInstance().getString("upload.device.print.setting"))) {
            return;
        }
        AppManager.getInstance().getPrintManager().saveDevicePrintSetting2(new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp resp) {
                DataManager.getInstance().putObject("upload.device.print.setting", Boolean.TRUE);
            }

            @Override
            public void onError(Throwable throwable) {}
        });
    }

    private void updateLastSyncTime() {
        lastSyncTime = System.currentTimeMillis();
    }

    /**
     * Writes the device as Base64 JSON to uuid, then writes a signature to uuid_sign. The
     * signature is the SHA-1 hex of the JSON's MD5 hex joined with uuid's lastModified. So uuid
     * must be written first, and any later rewrite or timestamp change of uuid makes the signature
     * check in getDevice fail. Errors are only logged.
     */
    private void saveDeviceFile() {
        try {
            String json = JsonHelper.getInstance().toJson(device);
            FileUtil.writeFileUtf8(FileUtil.getDataDirPath() + "/uuid", CodecUtils.encodeStringBase64(json));
            File deviceFile = new File(FileUtil.getDataDirPath() + "/uuid");
            String sign = CodecUtils.sha1HexString(CodecUtils.md5Hex(json.getBytes()) + deviceFile.lastModified());
            FileUtil.writeFileUtf8(FileUtil.getDataDirPath() + "/uuid_sign", sign);
            Device current = device;
            Logger.infoWithArgs("pfdev-SessionManager", "device file save %s %s %d/%d %s", current.uuid, current.imei,
                    current.modifyTime, deviceFile.lastModified(), sign);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Binds the current staff's identity to another corporation. The account comes from
     * buildLoginParams, that is the loaded staff's phone, email or WeChat id, not from
     * loginParams, and sessionExt is not changed. deviceType is 3 on vendor-brand devices and 1
     * otherwise, as in every device-reporting request here.
     */
    public Disposable bindCorpWithCurrentStaff(LoginCorpResp resp, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("corpId", sessionExt.getCorpId());
        map.put("toCorpId", resp.corpId);
        LoginParams params = buildLoginParams();
        map.put("type", params.type);
        map.put("data", params.data);
        map.put("phoneCountry", params.phoneCountry);
        if (DeviceProperties.DeviceChecks.isVendorBrand()) {
            map.put("deviceType", 3);
        } else {
            map.put("deviceType", 1);
        }
        map.put("imei", DeviceInfo.getImei2());
        map.put("snNo", DeviceInfo.getSerialNumber());
        map.put("deviceInfo", DeviceInfo.getModel());
        return KpOperatorApiManager.getInstance().getKpApi().bind(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> markBoundAndNotify(callback, apiResp), new SimpleErrorConsumer(callback, true, false));
    }

    /**
     * Builds the switch request from the session's bigToken, corp and port plus the device
     * details. The response goes through handleCorpLoginResponse on the API scheduler, so expiry
     * error 21 can only arise when skipExpire is false; switchLoginWithWx always passes true.
     */
    private Disposable switchLogin(String account, Long staffId, String code, int type, int forceLogin,
                                   boolean skipExpire, ResultCallback callback) {
        SwitchLoginRequest request = new SwitchLoginRequest();
        request.account = account;
        request.bigToken = sessionExt.getBigToken();
        request.code = code;
        request.corpId = sessionExt.getCorpId();
        request.forceLogin = forceLogin;
        request.portId = sessionExt.getPortId();
        request.staffId = staffId;
        request.type = type;
        request.deviceInfo = DeviceInfo.getModel();
        request.imei = DeviceInfo.getImei2();
        request.snNo = DeviceInfo.getSerialNumber();
        if (DeviceProperties.DeviceChecks.isVendorBrand()) {
            request.deviceType = 3;
        } else {
            request.deviceType = 1;
        }
        return KpOperatorApiManager.getInstance().getKpApi().switchLogin(request)
                .subscribeOn(apiScheduler)
                .map(apiResp -> handleCorpLoginResponse(skipExpire, staffId, apiResp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> callback.onResult(((LoginResp) apiResp.data).forceMsg),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Type 3 with a WeChat app id as the account. forceLogin 0 sends no staff id; any other value
     * sends the current session's staff id.
     */
    public Disposable switchLoginWithWx(String code, int forceLogin, boolean useOpenApp, ResultCallback callback) {
        if (forceLogin == 0) {
            return switchLogin(useOpenApp ? WeChatApi.getOpenAppId() : WeChatApi.getAppId(), null, code, 3, forceLogin,
                    true, callback);
        }
        return switchLogin(useOpenApp ? WeChatApi.getOpenAppId() : WeChatApi.getAppId(), sessionExt.getStaffId(), code, 3,
                forceLogin, true, callback);
    }

    /**
     * Reloads the staff after success. fetchStaffInfo returns at once, so the callback runs before
     * the reloaded staff arrives.
     */
    public Disposable unbindWx(ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("accountId", sessionExt.getAccountId());
        return (KpOperatorApiManager.getInstance().getKpApi())
                .unbindWx(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    fetchStaffInfo();
                    if (callback != null) {
                        callback.onResult(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Stores the account id the server returns, which need not be the one sent, then reloads the
     * staff.
     */
    public Disposable updateAccount(int type, String number, String phoneCountry, String code, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("type", type);
        map.put("code", code);
        map.put("number", number);
        map.put("phoneCountry", phoneCountry);
        map.put("staffId", sessionExt.getStaffId());
        map.put("accountId", sessionExt.getAccountId());
        return (KpOperatorApiManager.getInstance().getKpApi())
                .updateAccount(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    sessionExt.setAccountId(apiResp.data.accountId);
                    fetchStaffInfo();
                    if (callback != null) {
                        callback.onResult(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Variant without a callback; errors are handled by SimpleErrorConsumer alone.
     */
    public Disposable fetchClusterConfig() {
        return clusterConfig(null);
    }

    /**
     * Fetches cluster URLs with an empty body. applyClusterUrls gets "" for superUrl,
     * miniCustomUrl, vipUrl and uniUrl and 0 for requestSize, so those four URLs and the request
     * size keep what the last login set.
     */
    public Disposable clusterConfig(ResultCallback callback) {
        Logger.startSixthTimer();
        HashMap map = new HashMap<>();
        return (KpOperatorApiManager.getInstance().getKpApi())
                .getClusterConfig(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    ClusterConfigResp resp = apiResp.data;
                    applyClusterUrls(resp.apiUrl, resp.thinLaUrl, resp.reportUrl, resp.printUrl, resp.ossUrl,
                            "", "", "", "",
                            resp.webViewUrl, resp.staticUrl, resp.webHybridUrl, resp.mallUrl, resp.agentUrl,
                            resp.configVersion, 0);
                    if (callback != null) {
                        callback.onResult(apiResp.data);
                    }
                }, new SimpleErrorConsumer(callback, false, false));
    }

    /**
     * Sets the session's corp id before the request, so it stays set whatever the outcome. Sends
     * the identity held in loginParams; without a prior validate or registerCorp that is type 0
     * and empty data.
     */
    public Disposable bindCorp(LoginCorpResp resp, ResultCallback callback) {
        Map map = new HashMap<>();
        sessionExt.setCorpId(resp.corpId);
        map.put("corpId", resp.corpId);
        map.put("type", loginParams.type);
        map.put("data", loginParams.data);
        if (DeviceProperties.DeviceChecks.isVendorBrand()) {
            map.put("deviceType", 3);
        } else {
            map.put("deviceType", 1);
        }
        map.put("imei", DeviceInfo.getImei2());
        map.put("snNo", DeviceInfo.getSerialNumber());
        map.put("deviceInfo", DeviceInfo.getModel());
        return KpOperatorApiManager.getInstance().getKpApi().bind(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> onCorpLoginSuccess(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * 在当前线程请求集群配置
     */
    public Disposable clusterConfigSync(ResultCallback callback) {
        // No subscribeOn or observeOn, so the request and the callback run on whatever thread the
        // API's Observable emits on. The URL handling matches clusterConfig.
        Logger.startSixthTimer();
        HashMap map = new HashMap<>();
        return (KpOperatorApiManager.getInstance().getKpApi())
                .getClusterConfig(KpOperatorApiManager.create(map))
                .subscribe(apiResp -> {
                    ClusterConfigResp resp = apiResp.data;
                    applyClusterUrls(resp.apiUrl, resp.thinLaUrl, resp.reportUrl, resp.printUrl, resp.ossUrl,
                            "", "", "", "",
                            resp.webViewUrl, resp.staticUrl, resp.webHybridUrl, resp.mallUrl, resp.agentUrl,
                            resp.configVersion, 0);
                    if (callback != null) {
                        callback.onResult(apiResp.data);
                    }
                }, new SimpleErrorConsumer(callback, false, false));
    }

    /**
     * 验证绑定微信账户
     *
     * @param code
     */
    public Disposable bindWx(String code, String appId, ResultCallback callback) {
        // On success, starts a staff reload and then passes the response data to the callback.
        Map map = new HashMap<>();
        map.put("code", code);
        map.put("accountId", sessionExt.getAccountId());
        map.put("appId", appId);
        return KpOperatorApiManager.getInstance().getKpApi().bindWx(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(wbResp -> {
                    fetchStaffInfo();
                    if (callback != null) {
                        callback.onResult(wbResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Applies server-issued URLs to KpOperatorApiManager and finishes with one config() call. A
     * null or empty URL leaves its current value. configVersion is always stored, and a
     * requestSize of 0 keeps the current size.
     */
    public void applyClusterUrls(String apiUrl, String thinLaUrl, String reportUrl, String printUrl, String ossUrl,
                                 String superUrl, String miniCustomUrl, String vipUrl, String uniUrl, String webViewUrl,
                                 String staticUrl, String webHybridUrl, String mallUrl, String agentUrl,
                                 int configVersion, int requestSize) {
        Logger.infoWithArgs("pfdev-SessionManager", "apiUrl %s", apiUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "thinLaUrl %s", thinLaUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "reportUrl %s", reportUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "printUrl %s", printUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "ossUrl %s", ossUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "superUrl %s", superUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "miniCustomUrl %s", miniCustomUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "vipUrl %s", vipUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "uniUrl %s", uniUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "webViewUrl %s", webViewUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "staticUrl %s", staticUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "webHybridUrl %s", webHybridUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "mallUrl %s", mallUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "agentUrl %s", agentUrl);
        Logger.infoWithArgs("pfdev-SessionManager", "configVersion %s", configVersion);
        Logger.infoWithArgs("pfdev-SessionManager", "requestSize %s", requestSize);
        String realApiUrl;
        // For the release_foreign and release_dubai build types, the default API host prefix in
        // apiUrl is swapped for that build's BASE_URL_MAP entry. A stored build_type preference
        // overrides the build variant. Only apiUrl is rewritten.
        if (PrefsUtil.getDefaultPrefs().getString("build_type", OperatorConfig.getInstance().getBuildVariant()).equals("release_foreign")) {
            realApiUrl = apiUrl.replace("https://api.operator.example/", BaseApiManager.BASE_URL_MAP.get("release_foreign"));
            Logger.infoWithArgs("pfdev-SessionManager", "replace apiUrl %s", realApiUrl);
        } else {
            realApiUrl = apiUrl;
            if (PrefsUtil.getDefaultPrefs().getString("build_type", OperatorConfig.getInstance().getBuildVariant()).equals("release_dubai")) {
                realApiUrl = apiUrl.replace("https://api.operator.example/", BaseApiManager.BASE_URL_MAP.get("release_dubai"));
                Logger.infoWithArgs("pfdev-SessionManager", "replace apiUrl %s", realApiUrl);
            }
        }
        this.configVersion = configVersion;
        if (requestSize != 0) {
            this.requestSize = requestSize;
        }
        if (!TextUtils.isEmpty(realApiUrl)) {
            KpOperatorApiManager.getInstance().setApiUrl(realApiUrl);
        }
        if (!TextUtils.isEmpty(thinLaUrl)) {
            KpOperatorApiManager.getInstance().setThinLaUrl(thinLaUrl);
        }
        if (!TextUtils.isEmpty(reportUrl)) {
            KpOperatorApiManager.getInstance().setReportUrl(reportUrl);
        }
        if (!TextUtils.isEmpty(printUrl)) {
            KpOperatorApiManager.getInstance().setPrintUrl(printUrl);
        }
        if (!TextUtils.isEmpty(ossUrl)) {
            // Ensures a trailing slash: "a/b" becomes "a/b/" and "a/b/" is kept. initOssConfig
            // runs only when an OSS URL arrives.
            String ossUrlWithSlash = !ossUrl.endsWith("/") ? ossUrl + "/" : ossUrl;
            KpOperatorApiManager.getInstance().setOssUrl(ossUrlWithSlash);
            FileManager.initOssConfig();
        }
        if (!TextUtils.isEmpty(superUrl)) {
            KpOperatorApiManager.getInstance().setSuperUrl(superUrl);
        }
        if (!TextUtils.isEmpty(miniCustomUrl)) {
            KpOperatorApiManager.getInstance().setMiniCustomerUrl(miniCustomUrl);
        }
        if (!TextUtils.isEmpty(vipUrl)) {
            KpOperatorApiManager.getInstance().setVipUrl(vipUrl);
        }
        if (!TextUtils.isEmpty(uniUrl)) {
            KpOperatorApiManager.getInstance().setUniUrl(uniUrl);
        }
        if (!TextUtils.isEmpty(webViewUrl)) {
            KpOperatorApiManager.getInstance().setWebviewUrl(webViewUrl);
        }
        if (!TextUtils.isEmpty(staticUrl)) {
            KpOperatorApiManager.getInstance().setStaticUrl(staticUrl);
        }
        if (!TextUtils.isEmpty(webHybridUrl)) {
            KpOperatorApiManager.getInstance().setH5Url(webHybridUrl);
        }
        if (!TextUtils.isEmpty(mallUrl)) {
            KpOperatorApiManager.getInstance().setMallUrl(mallUrl);
        }
        if (!TextUtils.isEmpty(agentUrl)) {
            KpOperatorApiManager.getInstance().setAgentUrl(agentUrl);
        }
        KpOperatorApiManager.getInstance().config();
    }

    /**
     * 设置店员信息
     *
     * @param staff
     */
    public void setStaff(Staff staff) {
        // The field is assigned only after preProcessAuthority has run on the object.
        staff.preProcessAuthority();
        this.staff = staff;
    }

    public Disposable checkExitCorp(String account, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("type", account.contains("@") ? 2 : 1);
        map.put("data", account);
        return (KpOperatorApiManager.getInstance().getKpApi())
                .checkExitCorp(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> callback.onResult(apiResp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * True if any bit of flag is set in functionFlag. Flag 0x4 with functionFlag 0x6 gives 4 & 6 =
     * 4, so true; flag 0x1 gives 0, so false. A multi-bit flag passes when one of its bits
     * matches.
     */
    public boolean hasFunctionFlag(int flag) {
        return (flag & functionFlag) != 0;
    }

    /**
     * Stores SerializeUtils.copyObject(sessionExt) in previousSessionExt for recoverSession, then
     * switches to the most recent stored record. Unlike the constructor, a stored status of 0 is
     * not filtered out. Returns false and changes nothing when Realm holds no session.
     */
    public boolean switchToLastSession() {
        try (Realm realm = RealmSchemaManager.getInstance().getRealm()) {
            List results = realm.where(Session.class).sort("lastLoginTime", Sort.DESCENDING).findAll();
            if (results.size() <= 0) {
                return false;
            }
            previousSessionExt = (Session) SerializeUtils.copyObject(sessionExt);
            sessionExt = RealmSchemaManager.getInstance().mainThreadCopyFromRealm(1, (Session) results.get(0));
            Logger.infoWithArgs("pfdev-SessionManager", "switch use last sessionExt corpID:%s staffId:%s",
                    sessionExt.getCorpId(), sessionExt.getStaffId());
            return true;
        }
    }

    /**
     * Same any-bit rule as hasFunctionFlag, applied to paiFaFlag.
     */
    public boolean hasPaiFaFlag(int flag) {
        return (flag & paiFaFlag) != 0;
    }

    /** True while the app runs on its local (offline) data, as the offline login leaves it. */
    public boolean hasLocalFlag() {
        return Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.model", "false"));
    }

    /** The plus (mall) shares are for cloud platform companies. */
    public static boolean isPlusVersion() {
        return StoreDataUtils.getCorporation().isCloudVersion();
    }

    /**
     * Replaces the staff only when the incoming one has the loaded staff's id; a staff must
     * already be loaded.
     */
    public void updateStaffIfCurrent(Staff staff) {
        if (staff.staffId == this.staff.staffId) {
            setStaff(staff);
        }
    }

    /**
     * Empty-body request; success passes VoidResp.DEFAULT and carries no data.
     */
    public Disposable checkServerError(ResultCallback callback) {
        HashMap map = new HashMap<>();
        return (KpOperatorApiManager.getInstance().getKpApi())
                .checkServerError(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    if (callback != null) {
                        callback.onResult(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Overwrites the five identity fields in memory and reconfigures the API manager. It does not
     * persist, so the stored record changes only at the next persistSession.
     */
    public void saveSessionData(long accountId, long corpId, long staffId, String staffPassword, String bigToken) {
        sessionExt.setBigToken(bigToken);
        sessionExt.setStaffId(staffId);
        sessionExt.setAccountId(accountId);
        sessionExt.setStaffPassword(staffPassword);
        sessionExt.setCorpId(corpId);
        KpOperatorApiManager.getInstance().config();
    }

    /**
     * After the server accepts, the stored password becomes empty and is persisted, so a later
     * autoLogin sends an empty password.
     */
    public Disposable deletePwd(String code, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("code", code);
        map.put("staffId", sessionExt.getStaffId());
        return KpOperatorApiManager.getInstance().getKpApi().delPwd(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    sessionExt.setStaffPassword("");
                    persistSession();
                    if (callback != null) {
                        callback.onResult(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * The branches are checked in order. With in-memory status 4 and no other-device flag stored
     * for the current user, the token is exchanged. With the flag set, the first three calls post
     * OtherDeviceEvent with the stored message and raise the count. From a count of 3, any call
     * that does not exchange shows a toast. Example: with the flag set, calls 1 to 3 post events
     * and call 4 toasts.
     */
    public void exchangeToken(ResultCallback callback) {
        Logger.infoWithArgs("pfdev-SessionManager", "exchange status %s", sessionStatus);
        boolean isLoginReplace = Boolean.parseBoolean(
                DataManager.getInstance().getStringForCurrentUser("local.staff.login_other_device", false, "false"));
        // Failures are retried through RetryWithDelayFunc(3, 3 * 1000). The final error goes to a
        // SimpleErrorConsumer without callback, and the Disposable is not kept, so callback hears
        // only of success.
        if (sessionStatus == 4 && !isLoginReplace) {
            Map map = new HashMap<>();
            map.put("staffId", sessionExt.getStaffId());
            map.put("accountId", sessionExt.getAccountId());
            map.put("bigToken", sessionExt.getBigToken());
            map.put("portId", sessionExt.getPortId());
            if (DeviceProperties.DeviceChecks.isVendorBrand()) {
                map.put("deviceType", 3);
            } else {
                map.put("deviceType", 1);
            }
            map.put("imei", DeviceInfo.getImei2());
            map.put("snNo", DeviceInfo.getSerialNumber());
            map.put("deviceInfo", DeviceInfo.getModel());
            (KpOperatorApiManager.getInstance().getKpApi())
                    .exchangeToken(KpOperatorApiManager.create(map))
                    .subscribeOn(apiScheduler)
                    .retryWhen(new RetryWithDelayFunc(3, 3 * 1000))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(exchangeResp -> onExchangeSuccess(callback, exchangeResp), new SimpleErrorConsumer(null));
        } else if (isLoginReplace && otherDeviceRetryCount < 3) {
            String tip = DataManager.getInstance().getStringForCurrentUser("local.staff.login_other_device_msg", false, "");
            ThreadManager.getInstance().postEvent(new OtherDeviceEvent(tip));
            otherDeviceRetryCount++;
        } else if (otherDeviceRetryCount >= 3) {
            ToastUtils.showShortRes(StringIds.login_other_device_toast_hint);
        }
    }

    /**
     * 上报设备的坐标
     */
    public Disposable uploadLocationList(List listMap, ResultCallback callback) {
        // Checks the persisted status inside sessionExt, so a status set but not yet persisted
        // does not count. The callback is required: both early exits call onError and return null
        // instead of a Disposable.
        if (getInstance().getSessionState() != 4) {
            callback.onError(new Exception("未登录"));
            return null;
        }
        if (listMap.isEmpty()) {
            callback.onError(new Exception("没有要上报的轨迹"));
            return null;
        }
        // Uses the serial number when present, otherwise the device model.
        String serialNumber = DeviceInfo.getSerialNumber();
        String udid = TextUtils.isEmpty(serialNumber) ? DeviceInfo.getModel() : serialNumber;
        long corpId = sessionExt.getCorpId();
        long staffId;
        String staffName;
        // With no staff available the upload still goes out, as staff 0 with an empty name.
        if (staffRead != null && staffRead.getStaff() != null) {
            staffId = staffRead.getStaffId();
            staffName = staffRead.getStaffName();
        } else {
            staffId = 0L;
            staffName = "";
        }
        LocUploadReq locUReq = new LocUploadReq(udid, corpId, staffId, staffName, listMap);
        return KpOperatorApiManager.getInstance().getKpApi().uploadLocationList(locUReq)
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    // The caller's list is emptied only after success, so a failed upload keeps
                    // the points for another attempt.
                    listMap.clear();
                    if (callback != null) {
                        callback.onResult(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 验证类型 1:手机号 2:邮箱 3:微信码
     *
     * @param type
     * @param data
     * @param pwd
     */
    public Disposable validate(int type, String data, String phoneCountry, String pwd, ResultCallback callback) {
        // Starts a fresh sign-in. loginParams is replaced and the token and corp id are cleared
        // before the request, so they stay cleared even if validation fails. The password goes out
        // as MD5 hex. On success the status becomes 1 and the returned token is installed.
        // loginParams.data becomes the openId from the response for type 3, or the entered account
        // otherwise.
        loginParams = new LoginParams();
        loginParams.type = type;
        sessionExt.setToken("");
        sessionExt.setCorpId(0L);
        KpOperatorApiManager.getInstance().config();
        Map map = new HashMap<>();
        map.put("type", type);
        map.put("data", data);
        if (type == 1) {
            map.put("phoneCountry", phoneCountry);
        }
        map.put("password", CodecUtils.md5HexString(pwd));
        return (KpOperatorApiManager.getInstance().getKpApi())
                .validate(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(validateRegisterResp -> {
                    setSessionStatus(1);
                    sessionExt.setToken(validateRegisterResp.data.token);
                    KpOperatorApiManager.getInstance().config();
                    // 微信登录要先存openId
                    if (type == 3) {
                        loginParams.data = validateRegisterResp.data.openId;
                    }
                    // 其他方式登录存key
                    else {
                        LoginParams params = loginParams;
                        params.data = data;
                        params.phoneCountry = phoneCountry;
                    }
                    callback.onResult(validateRegisterResp.data.token);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Empty until applyClusterUrls has run once; afterwards the number as text, so 12 gives "12".
     */
    public String getConfigVersionText() {
        Integer configVersion = this.configVersion;
        if (configVersion == null) {
            return "";
        }
        return String.valueOf(configVersion);
    }

    /**
     * 验证绑定账户
     *
     * @param type
     * @param number
     * @param code
     */
    public Disposable validateAccount(int type, String number, String phoneCountry, String code,
                                      ResultCallback callback) {
        // Works like updateAccount: stores the returned account id, then reloads the staff.
        Map map = new HashMap<>();
        map.put("type", type);
        map.put("code", code);
        map.put("number", number);
        map.put("staffId", sessionExt.getStaffId());
        map.put("accountId", sessionExt.getAccountId());
        map.put("phoneCountry", phoneCountry);
        return (KpOperatorApiManager.getInstance().getKpApi())
                .validateAccount(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountResp -> {
                    sessionExt.setAccountId(accountResp.data.accountId);
                    fetchStaffInfo();
                    if (callback != null) {
                        callback.onResult(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Resolves the device identity once and keeps it in device. The lookup order is the field,
     * then DataManager's memory object, then the signed uuid file, and last a newly created Device
     * that is saved to the file. The work runs under the instance lock, so concurrent first calls
     * settle on one device.
     */
    public Device getDevice() {
        if (device == null) {
            try {
                synchronized (this) {
                    if (device == null
                            && (device = (Device) DataManager.getInstance().getMemoryObject("local.device.info", Device.class)) == null) {
                        File deviceFile = new File(FileUtil.getDataDirPath() + "/uuid");
                        boolean needSave;
                        if (device == null && deviceFile.exists()) {
                            try {
                                byte[] decode = CodecUtils.decodeBase64(FileUtil.readFileUtf8(FileUtil.getDataDirPath() + "/uuid"));
                                Device fileDevice = (Device) JsonHelper.getInstance().fromJson(new String(decode), Device.class);
                                String sign = CodecUtils.sha1HexString(CodecUtils.md5Hex(decode) + deviceFile.lastModified());
                                String deviceSign = FileUtil.readFileUtf8(FileUtil.getDataDirPath() + "/uuid_sign");
                                // The file is accepted when the recomputed signature equals
                                // uuid_sign. Where DeviceChecks.isKb2a3OrA8() holds, a mismatching
                                // signature is accepted anyway. Otherwise a missing or mismatching
                                // signature leaves device null with needSave set, so a new Device
                                // replaces it and both files are rewritten.
                                if (!TextUtils.isEmpty(deviceSign)) {
                                    if (sign.equals(deviceSign)) {
                                        Logger.infoWithArgs("pfdev-SessionManager", "device file valid %s %d/%d",
                                                fileDevice.uuid, fileDevice.modifyTime, deviceFile.lastModified());
                                        device = fileDevice;
                                        needSave = false;
                                    } else if (DeviceProperties.DeviceChecks.isKb2a3OrA8() && fileDevice != null) {
                                        Logger.infoWithArgs("pfdev-SessionManager",
                                                "device file invalid but isUUIDChanged %s %d/%d", fileDevice.uuid,
                                                fileDevice.modifyTime, deviceFile.lastModified());
                                        device = fileDevice;
                                        needSave = false;
                                    } else {
                                        Logger.infoWithArgs("pfdev-SessionManager", "device file invalid %s %d/%d",
                                                fileDevice.uuid, fileDevice.modifyTime, deviceFile.lastModified());
                                        needSave = true;
                                    }
                                } else {
                                    Logger.infoWithArgs("pfdev-SessionManager", "device file invalid no sign %s %d/%d",
                                            fileDevice.uuid, fileDevice.modifyTime, deviceFile.lastModified());
                                    needSave = true;
                                }
                            } catch (Exception e) {
                                Logger.logThrowable(e);
                                needSave = false;
                            }
                        } else {
                            needSave = false;
                        }
                        // Reached with device null when there was no file, the signature failed or
                        // reading threw; in each case a new Device is created and saved.
                        if (device == null) {
                            Device created = Device.create();
                            device = created;
                            Logger.infoWithArgs("pfdev-SessionManager", "device file generate %s %d", created.uuid,
                                    created.modifyTime);
                            needSave = true;
                        }
                        if (needSave) {
                            saveDeviceFile();
                        }
                    }
                }
            } catch (Exception ex) {
                // If anything in the lookup throws, a new Device is kept through DataManager's
                // memory object, and no file is written.
                Logger.info("pfdev-SessionManager", "device file no permission");
                if (device == null) {
                    Device created = Device.create();
                    device = created;
                    Logger.infoWithArgs("pfdev-SessionManager", "device file no permission,create %s %d", created.uuid,
                            created.modifyTime);
                    DataManager.getInstance().putMemoryObject("local.device.info", device);
                }
                ex.printStackTrace();
                Logger.logThrowable(ex);
            }
        }
        return device;
    }

    /**
     * Sends the MD5 hex of the entered password with the current staff id. The callback receives
     * the response's code field, and sessionExt is left unchanged.
     */
    public Disposable validatePwd(String pwd, ResultCallback callback) {
        Map map = new HashMap<>();
        String codePwd = CodecUtils.md5HexString(pwd);
        map.put("staffId", sessionExt.getStaffId());
        map.put("staffPassword", codePwd);
        return (KpOperatorApiManager.getInstance().getKpApi())
                .validatePwd(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    if (callback != null) {
                        callback.onResult(apiResp.data.code);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * isSource selects the open-platform app id over the regular one. The app id becomes
     * validate's data and this method's data becomes validate's password argument, so it is sent
     * MD5-hashed in the password field.
     */
    public Disposable validateWithCode(boolean isSource, String data, ResultCallback callback) {
        if (isSource) {
            return validate(3, WeChatApi.getOpenAppId(), "", data, callback);
        }
        return validate(3, WeChatApi.getAppId(), "", data, callback);
    }

    public Disposable getMiniFlowCode(String scene, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("scene", scene);
        return (KpOperatorApiManager.getInstance().getKpApi())
                .getKPMiniFlowCode(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    if (callback != null) {
                        callback.onResult(apiResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Reads the staff field directly, so a staff must have been set; isPick is sent to the server
     * as type.
     */
    public Disposable getMiniScene(String flowCode, int isPick, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("staffId", staff.staffId);
        map.put("extra", flowCode);
        map.put("type", isPick);
        return (KpOperatorApiManager.getInstance().getKpApi())
                .getKPMiniScene(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    if (callback != null) {
                        callback.onResult(apiResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Reads the staff field directly, so a staff must have been set.
     */
    public Disposable getMiniToken(ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("staffId", staff.staffId);
        return (KpOperatorApiManager.getInstance().getKpApi())
                .getKPMiniToken(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    if (callback != null) {
                        callback.onResult(apiResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 要获取企业信息
     *
     * @param callback
     */
    public Disposable getLoginCorporations(LoginParams loginParams, ResultCallback callback) {
        // Lists corporations for the given params; the one-argument form below uses loginParams
        // from the last validate or registerCorp.
        Map map = new HashMap<>();
        map.put("type", loginParams.type);
        map.put("data", loginParams.data);
        map.put("phoneCountry", loginParams.phoneCountry);
        return (KpOperatorApiManager.getInstance().getKpApi())
                .getLoginCorporations(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiRespList -> callback.onResult(apiRespList.data), new SimpleErrorConsumer(callback));
    }

    /**
     * 获取当前用户的公司列表
     */
    public Disposable getLoginCorporations(ResultCallback callback) {
        // Reads loginParams, so with no earlier validate or registerCorp it sends type 0 and empty
        // strings.
        Map map = new HashMap<>();
        map.put("type", loginParams.type);
        map.put("data", loginParams.data);
        map.put("phoneCountry", loginParams.phoneCountry);
        return (KpOperatorApiManager.getInstance().getKpApi())
                .getLoginCorporations(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiRespList -> callback.onResult(apiRespList.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Empty string when staffRead yields no staff.
     */
    public String getStaffName() {
        StaffRead staffRead = this.staffRead;
        return staffRead != null && staffRead.getStaff() != null ? this.staffRead.getStaffName() : "";
    }

    public int getPaiFaFlag() {
        return paiFaFlag;
    }

    public PrintConfig getPrintConfig() {
        return printConfig;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public long getCountryId() {
        return countryId;
    }

    public int getRequestSize() {
        return requestSize;
    }

    /**
     * Runs in the background with no callback: no Disposable is returned, and errors go to a
     * SimpleErrorConsumer without callback. On success the staff passes through setStaff.
     * StaffLoadedEvent carries the session's staff id as read when the response arrives.
     */
    public void fetchStaffInfo() {
        Map map = new HashMap<>();
        map.put("staffId", sessionExt.getStaffId());
        KpOperatorApiManager.getInstance().getKpApi().getStaff(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    setStaff(apiResp.data);
                    Logger.infoWithArgs("pfdev-SessionManager", "当前登录用户：%s", JsonHelper.getInstance().toJson(staff));
                    ThreadManager.getInstance().postEvent(new StaffLoadedEvent(sessionExt.getStaffId()));
                }, new SimpleErrorConsumer(null));
    }

    public Session getSessionExt() {
        return sessionExt;
    }

    /**
     * Shared sign-in request for autoLogin and loginManual. Label templates are cleared before the
     * request goes out. handleLoginResponse processes the response on the API scheduler, where it
     * may raise error 21 or save the login, and only then does the callback receive the token on
     * the main thread. showError is passed on to SimpleErrorConsumer.
     */
    public Disposable login(long corpId, long toCorpId, long staffId, String password, String bigToken, long portId,
                            int loginType, int forceLogin, boolean skipExpire, ResultCallback callback,
                            boolean showError) {
        Map map = new HashMap<>();
        map.put("corpId", corpId);
        map.put("toCorpId", toCorpId);
        map.put("staffId", staffId);
        map.put("loginType", loginType);
        map.put("bigToken", bigToken);
        map.put("password", password);
        map.put("forceLogin", forceLogin);
        map.put("portId", portId);
        if (DeviceProperties.DeviceChecks.isVendorBrand()) {
            map.put("deviceType", 3);
        } else {
            map.put("deviceType", 1);
        }
        map.put("imei", DeviceInfo.getImei2());
        map.put("snNo", DeviceInfo.getSerialNumber());
        map.put("deviceInfo", DeviceInfo.getModel());
        Logger.startFirstTimer();
        clearLabelTemplates();
        return KpOperatorApiManager.getInstance().getKpApi().login(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler)
                .map(apiResp -> handleLoginResponse(skipExpire, toCorpId, staffId, password, bigToken, apiResp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> callback.onResult(((LoginResp) apiResp.data).token),
                        new SimpleErrorConsumer(callback, true, showError));
    }

    /**
     * Reads the persisted copy inside sessionExt, not the in-memory sessionStatus.
     */
    public int getSessionState() {
        return sessionExt.getSessionStatus();
    }

    /**
     * Signs in again with what sessionExt holds, as loginType 1, sending the already hashed
     * password; toCorpId is 0, so the corporation does not change.
     */
    public Disposable autoLogin(int forceLogin, boolean skipExpire, ResultCallback callback) {
        return login(sessionExt.getCorpId(), 0L, sessionExt.getStaffId(), sessionExt.getStaffPassword(),
                sessionExt.getBigToken(), sessionExt.getPortId(), 1, forceLogin, skipExpire, callback, true);
    }

    /**
     * Null while the loaded staff has a different id from the session's staff, for example after a
     * staff switch until fetchStaffInfo returns.
     */
    public Staff getStaff() {
        return isStaffLoaded() ? staff : null;
    }

    /**
     * loginType 2, with the expiry check never skipped. A plain password is hashed unless it is
     * empty or encoded is true: "abc" with encoded false is sent as its MD5 hex, and an empty
     * password is sent empty.
     */
    public Disposable loginManual(int forceLogin, long staffId, String password, boolean encoded, ResultCallback callback) {
        Logger.infoWithArgs("pfdev-SessionManager", "loginManual %s", staffId);
        String pwd = !TextUtils.isEmpty(password) && !encoded ? CodecUtils.md5HexString(password) : password;
        return login(sessionExt.getCorpId(), 0L, staffId, pwd, sessionExt.getBigToken(), sessionExt.getPortId(), 2,
                forceLogin, false, callback, true);
    }

    /**
     * 获取staff的副本
     */
    public Staff getStaffWorkable() {
        // Unlike getStaff, no isStaffLoaded check is made, so it can return a staff that belongs
        // to a different session.
        return (Staff) SerializeUtils.copyObject(staff);
    }

    /**
     * Only informs the server; local state is reset by logoutCorporation, which this does not
     * call. The callback gets null on success.
     */
    public Disposable logoutCorp(ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("imei", DeviceInfo.getImei2());
        map.put("snNo", DeviceInfo.getSerialNumber());
        return (KpOperatorApiManager.getInstance().getKpApi())
                .logoutCorp(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public long getStaffId() {
        return sessionExt.getStaffId();
    }

    /**
     * When the corporation's service expires, as the last sign-in reported it.
     */
    public long getExpiration() {
        return sessionExt.getExpireTime();
    }

    /**
     * Persists status 0 on the current record before replacing it with an empty Session. Because
     * the constructor discards status-0 records, the next start begins without a corporation.
     * config() runs after the swap, then AppManager is told of the logout.
     */
    public void logoutCorporation() {
        Logger.info("pfdev-SessionManager", "logoutCorporation");
        setSessionStatus(0);
        persistSession();
        sessionExt = new Session();
        KpOperatorApiManager.getInstance().config();
        AppManager.getInstance().onLogoutCorporation();
    }

    public StaffRead getStaffRead() {
        return staffRead;
    }

    /**
     * Only informs the server; logoutStaffLocal performs the local change.
     */
    public Disposable logoutStaff(ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("staffId", sessionExt.getStaffId());
        return (KpOperatorApiManager.getInstance().getKpApi())
                .logoutStaff(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Derives the identity from the loaded staff in this priority: phone (type 1, with country),
     * then email (2), then WeChat openId (3). With no loaded staff, or none of the three set, the
     * result is type 0 with empty strings.
     */
    public LoginParams buildLoginParams() {
        LoginParams params = new LoginParams();
        Staff staff = getInstance().getStaff();
        if (staff == null) {
            return params;
        }
        if (!TextUtils.isEmpty(staff.staffPhone)) {
            params.type = 1;
            params.data = staff.staffPhone;
            params.phoneCountry = staff.phoneCountry;
        } else if (!TextUtils.isEmpty(staff.staffEmail)) {
            params.type = 2;
            params.data = staff.staffEmail;
        } else if (!TextUtils.isEmpty(staff.wxOpenId)) {
            params.type = 3;
            params.data = staff.wxOpenId;
        }
        return params;
    }

    /**
     * Drops to status 3 and persists, keeping the rest of sessionExt, the corporation included.
     */
    public void logoutStaffLocal() {
        Logger.info("pfdev-SessionManager", "logoutStaff");
        setSessionStatus(3);
        persistSession();
        AppManager.getInstance().onLogoutStaff();
    }

    public Map getTips() {
        return tips;
    }

    /**
     * Sends the LoginCorpResp object itself as the request body.
     */
    public Disposable perfectCorpInfo(LoginCorpResp resp, ResultCallback callback) {
        return KpOperatorApiManager.getInstance().getKpApi().perfectCorpInfo(resp)
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    if (callback != null) {
                        callback.onResult(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public VersionConfig getVersionConfig() {
        return versionConfig;
    }

    /**
     * Restores the backup taken by switchToLastSession and does nothing if none was taken.
     * previousSessionExt is not cleared, so repeated calls restore the same state.
     */
    public void recoverSession() {
        Session previous = this.previousSessionExt;
        if (previous != null) {
            sessionExt = (Session) SerializeUtils.copyObject(previous);
            Logger.info("pfdev-SessionManager", "recover use old sessionExt");
        }
    }

    /**
     * Success path for every login. Status 4 and the response's identity, port and expiry fields
     * are persisted first. lastLoginTime takes the server clock, or the local clock when the
     * response carries 0. Then the flags, URLs, version config, handler thread, staff and
     * login-time list are refreshed, and this staff's other-device markers are reset to "false"
     * and empty.
     */
    public void saveLoginResult(ApiResp apiResp, String staffPassword, Long staffId) {
        Logger.stopSecondTimer();
        setSessionStatus(4);
        LoginResp data = (LoginResp) apiResp.data;
        sessionExt.setStaffPassword(staffPassword);
        sessionExt.setStaffId(staffId);
        sessionExt.setToken(data.token);
        sessionExt.setAccountId(data.accountId);
        sessionExt.setPortCode(data.portCode);
        sessionExt.setPortId(data.portId);
        sessionExt.setPortStatus(data.portStatus);
        sessionExt.setExpireTime(data.expireTime);
        sessionExt.setExpireType(data.expireType);
        sessionExt.setWhiteSnStatus(data.whiteSnStatus);
        long currentTimeMillis = apiResp.currentTimeMillis;
        sessionExt.setLastLoginTime(currentTimeMillis == 0L
                ? System.currentTimeMillis() : currentTimeMillis);
        persistSession();
        updateLastSyncTime();
        tips = data.tips;
        vipFlag = data.vipFlag;
        passwordRemind = data.passwordRemind == 1;
        showSuperRoles = data.showSuperRoles;
        functionFlag = data.functionFlag;
        paiFaFlag = data.paiFaFlag;
        applyClusterUrls(data.apiUrl, data.thinLaUrl, data.reportUrl, data.printUrl, data.ossUrl, data.superUrl,
                data.miniCustomUrl, data.vipUrl, data.uniUrl, data.webViewUrl, data.staticUrl, data.webHybridUrl,
                data.mallUrl, data.agentUrl, data.configVersion, data.requestSize);
        KpOperatorApiManager.getInstance().setPfCorpSetting(data.pfCorpSetting);
        KpOperatorApiManager.getInstance().setUserManual(data.operationGuideConf);
        // functionConfig is JSON whose "android" member holds the VersionConfig. A missing member
        // or malformed JSON is logged and leaves versionConfig null, as does an empty string.
        if (!TextUtils.isEmpty(data.functionConfig)) {
            try {
                this.versionConfig = (VersionConfig) JsonHelper.getInstance()
                        .fromJson(new JSONObject(data.functionConfig).getString("android"), VersionConfig.class);
            } catch (Exception e) {
                Logger.logThrowable(e);
                this.versionConfig = null;
            }
        } else {
            this.versionConfig = null;
        }
        AppManager.getInstance().onLogin();
        // Each login gets a fresh handler thread, and later requests subscribe on its scheduler.
        initHandler();
        fetchStaffInfo();
        this.appConfig = data.customerConfigMap.app;
        // Runs after the persist above, so sessionExt already holds this login's time.
        saveLoginTime(staffId);
        DeviceInfo.setEnabled(data.whiteSnStatus == 1);
        DataManager.getInstance().putStringForUser("local.staff.login_other_device", "false", false, getStaffId());
        DataManager.getInstance().putStringForUser("local.staff.login_other_device_msg", "", false, getStaffId());
        Logger.infoWithArgs("pfdev-SessionManager", "login staffId %s accountId %s", sessionExt.getStaffId(),
                sessionExt.getAccountId());
        // A scanPort of 0 leaves ReceiptManager.printPort as it is.
        if (data.scanPort != 0) {
            ReceiptManager.printPort = data.scanPort;
            Logger.infoWithArgs("pfdev-SessionManager", "default port:  %s", data.scanPort);
        }
        uploadDevicePrintSetting();
    }

    /**
     * Replaces the handler thread, handler and apiScheduler together. quitSafely finishes messages
     * already due on the old looper and drops later ones; it needs API 18, which matches the
     * constructor's annotation.
     */
    void initHandler() {
        HandlerThread oldThread = this.handlerThread;
        if (oldThread != null) {
            oldThread.quitSafely();
        }
        this.handlerThread = HandlerThreadProvider.getInstance().createHandlerThread(getClass().getSimpleName());
        handler = new Handler(this.handlerThread.getLooper());
        apiScheduler = AndroidSchedulers.from(this.handlerThread.getLooper());
    }

    /**
     * 注册
     *
     * @param data
     * @param callback 成功后回调
     */
    public Disposable registerCorp(String data, String phoneCountry, String pwd, ResultCallback callback) {
        // An account containing "@" registers as type 2, anything else as type 1. The same MD5 hex
        // is sent as password and verifyPassword. On success the status becomes 2, the temporary
        // token is installed and countryId is recorded.
        LoginParams params = new LoginParams();
        loginParams = params;
        params.data = data;
        params.phoneCountry = phoneCountry;
        Map map = new HashMap<>();
        if (data.contains("@")) {
            loginParams.type = 2;
        } else {
            loginParams.type = 1;
        }
        String codePwd = CodecUtils.md5HexString(pwd);
        map.put("type", loginParams.type);
        map.put("data", loginParams.data);
        map.put("phoneCountry", loginParams.phoneCountry);
        map.put("password", codePwd);
        map.put("verifyPassword", codePwd);
        map.put("paiFaType", 1);
        map.put("registerOrigin", 20);
        return (KpOperatorApiManager.getInstance().getKpApi())
                .registerCorp(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    setSessionStatus(2);
                    sessionExt.setToken(apiResp.data.tmpToken);
                    countryId = apiResp.data.countryId;
                    KpOperatorApiManager.getInstance().config();
                    if (callback != null) {
                        callback.onResult(apiResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Bit 0x10 of paiFaFlag. A value of 0x30 is both cloud and restricted, and isCloudEnabled lets
     * restricted win.
     */
    public boolean isPaiFaCloud() {
        return (paiFaFlag & 0x10) != 0;
    }

    /**
     * The stored password changes only when staffId is the session's staff; resetting another
     * staff's password leaves sessionExt alone.
     */
    public Disposable resetPwd(int type, String code, String password, String data, String phoneCountry, long staffId,
                               ResultCallback callback) {
        Map map = new HashMap<>();
        String pwd = CodecUtils.md5HexString(password);
        map.put("type", type);
        map.put("code", code);
        map.put("password", pwd);
        map.put("data", data);
        map.put("phoneCountry", phoneCountry);
        return (KpOperatorApiManager.getInstance().getKpApi())
                .resetPwd(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    if (staffId == getStaffId()) {
                        sessionExt.setStaffPassword(pwd);
                        persistSession();
                    }
                    if (callback != null) {
                        callback.onResult(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public boolean isPaiFaRestricted() {
        return (paiFaFlag & 0x20) != 0;
    }

    /**
     * Copies the in-memory status into sessionExt before the upsert, so the stored record and
     * getSessionState agree after every call.
     */
    public void persistSession() {
        sessionExt.setSessionStatus(sessionStatus);
        RealmSchemaManager.getInstance().copyToRealmOrUpdate(1, sessionExt);
    }

    /**
     * True when neither 0x10 nor 0x20 is set, whatever 0x40 is: 0x40 alone gives true and 0x50
     * gives false.
     */
    public boolean isPaiFaDefault() {
        return !isPaiFaCloud() && !isPaiFaRestricted();
    }

    public Disposable sendEmail(String email, int type, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("email", email);
        map.put("type", type);
        return (KpOperatorApiManager.getInstance().getKpApi())
                .sendEmail(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> callback.onResult(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    /**
     * Reads the field once, so the null check and the id comparison use the same object.
     */
    public boolean isStaffLoaded() {
        Staff staff = this.staff;
        return staff != null && staff.staffId == sessionExt.getStaffId();
    }

    public Disposable sendSms(String phone, String phoneCountry, int type, ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("phoneCountry", phoneCountry);
        return KpOperatorApiManager.getInstance().getKpApi().sendSms(KpOperatorApiManager.create(map))
                .subscribeOn(apiScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> callback.onResult(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    public boolean isPaiFaExtended() {
        return (paiFaFlag & 0x40) != 0;
    }

    public void applyStaff(Staff staff) {
        staff.preProcessAuthority();
        this.staff = staff;
    }

    /**
     * Returns the singleton's raw staff field, without the id check that getStaff makes.
     */
    public static class StaffProvider {
        public Staff getStaff() {
            return UserSession.getInstance().staff;
        }
    }

    /**
     * Identity used to list and bind corporations: type 1 is a phone with phoneCountry, 2 an
     * email, 3 a WeChat openId. Type 0 with empty strings means unset.
     */
    public static class LoginParams {
        public int type;
        public String data = "";
        public String phoneCountry = "";
    }

    /**
     * Posted by exchangeToken with the other-device message stored for the current user.
     */
    public static class OtherDeviceEvent {
        public String message;

        public OtherDeviceEvent(String message) {
            this.message = message;
        }
    }

    /**
     * Posted after a token exchange, just before SessionRefreshedEvent.
     */
    public static class TokenExchangedEvent {}

    public static class SessionRefreshedEvent {}

    /**
     * Posted by fetchStaffInfo after the new staff has been set.
     */
    public static class StaffLoadedEvent {
        private long staffId;

        public StaffLoadedEvent(long staffId) {
            this.staffId = staffId;
        }

        public long getStaffId() {
            return staffId;
        }
    }

    public static class SessionClearedEvent {}

    public static class CorpChangedEvent {}

    public static class StaffChangedEvent {}

    /**
     * True when the current staff's role is one of the roles the server shows as super roles.
     */
    public boolean hasSuperFlag() {
        // showSuperRoles is a comma list matched exactly against the role as text. "1,3" with role
        // 3 gives true, and role 13 gives false. Spaces are not trimmed, so "1, 3" does not match
        // role 3. Returns false when no staff is loaded.
        Staff current = getStaff();
        if (current == null || TextUtils.isEmpty(showSuperRoles)) {
            return false;
        }
        return Arrays.asList(showSuperRoles.split(",")).contains(String.valueOf(current.role));
    }

    /**
     * Set only by saveLoginResult; a token exchange does not refresh it.
     */
    public boolean hasVipFlag() {
        return vipFlag;
    }

    public static class StaffUpdateEvent {
        public long staffId;

        public StaffUpdateEvent(long staffId) {
            this.staffId = staffId;
        }
    }

    public static class StaffAuthUpdateEvent {}

    public static class ClusterConfigEvent {}

    public static class SessionReadyEvent {}

    public static class SwitchCorpEvent {}

    public static class CheckStaffPasswordEvent {}
}
