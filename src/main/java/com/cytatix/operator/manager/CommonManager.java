/*
 * Wraps the operator app's shared server calls (update check, bulletins, country, province, city,
 * district and industry lists, log upload) as RxJava chains that end in a ResultCallback. Most
 * fetch methods build a parameter map, send it through apiProvider wrapped by
 * KpOperatorApiManager.create, apply BasePresenter's createFetchFunction, and pass the response to
 * a private static helper that reshapes it and calls the callback. Each call returns its
 * Disposable so the caller can cancel it. For logs, uploadLocalLog picks the files, zipLogFiles
 * compresses them, uploadFile posts them and records the upload date on success, and sendLogRecord
 * registers the server path. The instance also keeps the bulletin pager and the last fetched app
 * release.
 */
package com.cytatix.operator.manager;

import android.content.Context;

import app.base.BasePresenter;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.core.OperatorConfig;
import logging.Logger;

import com.google.common.reflect.TypeToken;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.CountryList;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.BulletinListReq;
import com.cytatix.operator.remote.model.request.BulletinRecord;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DigitsUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.PrefsUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;

/**
 * 通用接口管理类
 */
public class CommonManager extends BasePresenter {

    private static final String TAG = "pfdev-CommonManager";

    /**
     * Built in the constructor and handed out by getBulletinPager, so all bulletin list paging for
     * this manager goes through one loader.
     */
    private PagedLoader bulletinPager;

    /**
     * Set by saveAppRelease after each successful update check. It stays null until then and may
     * be null again if a response carried no data.
     */
    private AppRelease appRelease;

    /**
     * Pairs the server-side path a log upload is stored under with the yyyyMMdd string used to
     * pick local files whose names contain it.
     */
    public static class LogUploadEntry {
        public String logPath;

        public String logDate;
    }

    public CommonManager() {
        bulletinPager = new PagedLoader(TAG) {
            @Override
            public Observable fetchPage(PageRequest pageRequest) {
                // The cast assumes the pager is only given BulletinListReq requests; any other
                // PageRequest type throws ClassCastException here.
                BulletinListReq bulletinListReq = (BulletinListReq) pageRequest;
                // Staff and corporation ids are written on every page fetch, overwriting whatever
                // the caller set, so they always reflect the current session.
                bulletinListReq.staffId = UserSession.getInstance().getStaffId();
                bulletinListReq.corpId = corpInfoProvider.get().getCorpId();
                return apiProvider.get().getBulletinList(bulletinListReq);
            }
        };
    }

    /**
     * 检测APP是否有更新版本
     */
    public io.reactivex.disposables.Disposable checkAppUpdate2(ResultCallback<AppRelease> callback) {
        Logger.info(TAG, "checkAppUpdate start");
        Map<String, Object> params = new HashMap<>();
        params.put("platform", OperatorConfig.getInstance().getProtocolVersion());
        params.put("releaseCode", OperatorConfig.getInstance().getAppKey());

        // saveAppRelease caches the release before calling back, so getAppRelease already returns
        // it inside the callback. Errors go to the callback through SimpleErrorConsumer.
        return apiProvider.get().checkAppUpdate(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(o -> saveAppRelease(callback, o), new SimpleErrorConsumer(callback));
    }

    /**
     * Replaces any earlier release, even with a null data field.
     */
    private void saveAppRelease(ResultCallback<AppRelease> callback, ApiResp<AppRelease> apiResp) {
        appRelease = apiResp.data;
        callback.onResult(apiResp.data);
    }

    public AppRelease getAppRelease() {
        return appRelease;
    }

    /**
     * 拉取更新公告配置
     */
    public io.reactivex.disposables.Disposable fetchBulletinConfig(ResultCallback<BulletinConfig> callback) {
        // Starts from the shared base map that paramsProvider supplies, then adds the staff role
        // and bulletin type.
        Map<String, Object> params = paramsProvider.get();
        params.put("role", UserSession.getInstance().getStaffRead().getRole());
        params.put("type", "1");

        // cacheBulletinConfig runs inside map, ahead of createFetchFunction, so the config is
        // cached and its images requested before notifyBulletinConfig runs. Errors go to a
        // SimpleErrorConsumer built without the callback.
        return apiProvider.get().bulletinConfig(KpOperatorApiManager.create(params))
                .map(apiResp -> cacheBulletinConfig(apiResp))
                .compose(createFetchFunction())
                .subscribe(ao -> notifyBulletinConfig(callback, ao), new SimpleErrorConsumer(null, false));
    }

    public PagedLoader getBulletinPager() {
        return bulletinPager;
    }

    /**
     * 查询城市列表
     */
    public io.reactivex.disposables.Disposable fetchCityList(boolean needAllOption, long provinceId, ResultCallback<List<City>>
            callback) {
        // The flag is false only for provinceId -1, the same id the 'all' entries carry. It is
        // passed to SimpleErrorConsumer as its second argument.
        final boolean showLoading;
        Map<String, Object> params = new HashMap<>();
        params.put("provinceId", provinceId);

        if (provinceId == -1) {
            showLoading = false;
        } else {
            showLoading = true;
        }

        // On success addAllCityOption may put an 'all cities' entry first before the list reaches
        // the callback.
        return apiProvider.get().getCityList(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(cityListApiResp -> addAllCityOption(needAllOption, provinceId, callback, cityListApiResp), new
                        SimpleErrorConsumer(callback, showLoading));
    }

    /**
     * 查询国家列表
     *
     * @param needAllItem 是否需要在第一个位置，添加一个『全部』选项
     */
    public io.reactivex.disposables.Disposable fetchCountryList(boolean needAllItem, ResultCallback<List<Country>> callback) {

        // Unlike the province, city and district lookups, there is no parent id to check, so the
        // 'all' entry is added whenever needAllItem is true.
        return apiProvider.get().getCountryList()
                .compose(createFetchFunction())
                .subscribe(listApiResp -> addAllCountryOption(needAllItem, callback, listApiResp), new SimpleErrorConsumer
                        (callback));
    }

    /**
     * @return 国家列表
     */
    public List<Country> loadCountryListFromAssets(Context context) {
        // Chooses the Chinese or English asset by current locale and parses it on the calling
        // thread with no network call. The anonymous TypeToken subclass carries the List<Country>
        // element type to the parser.
        Logger.info(TAG, "当前语言，是否中文：" + LocaleUtils.isChinese());
        String fileName = LocaleUtils.isChinese() ? "country/country_list.json" : "country/country_list_en.json";
        String json = FileUtil.readAssetFile(context, fileName);
        return (List<Country>) JsonHelper.getInstance().fromJson(json, new TypeToken<List<Country>>() {
        }.getType());
    }

    /**
     * 查询国家列表
     */
    public io.reactivex.disposables.Disposable fetchCountryListV3(ResultCallback<CountryList> callback) {

        // notifyCountryList also pulls the current country id out of the response's extend map.
        return apiProvider.get().getCountryListV3()
                .compose(createFetchFunction())
                .subscribe(listApiResp -> notifyCountryList(callback, listApiResp), new SimpleErrorConsumer
                        (callback));
    }

    /**
     * 查询地区列表
     */
    public io.reactivex.disposables.Disposable fetchDistrictList(boolean needAllOption, long cityId, ResultCallback<List<District>>
            callback) {
        // As with cities, cityId -1 turns the error consumer's flag off and stops the 'all
        // districts' entry from being added.
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);

        return apiProvider.get().getDistrictList(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(districtListApiResp -> addAllDistrictOption(needAllOption, cityId, callback,
                        districtListApiResp), new SimpleErrorConsumer(callback, cityId != -1));
    }

    /**
     * 查询行业列表
     */
    public io.reactivex.disposables.Disposable fetchIndustryList(ResultCallback callback) {

        // The callback is raw, so the element type of the delivered list is not checked here.
        return apiProvider.get().getIndustryList()
                .compose(createFetchFunction())
                .subscribe(listApiResp -> notifyListData(callback, listApiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * 查询省份列表
     */
    public io.reactivex.disposables.Disposable fetchProvinceList(boolean needAllOption, long countryId, ResultCallback<List<Province>>
            callback) {
        // countryId -1 turns off the error consumer's flag and suppresses the 'all provinces'
        // entry.
        Map<String, Object> params = new HashMap<>();
        params.put("countryId", countryId);

        return apiProvider.get().getProvinceList(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(provinceListApiResp -> addAllProvinceOption(needAllOption, countryId, callback, provinceListApiResp),
                        new SimpleErrorConsumer(callback, countryId != -1));
    }

    /**
     * Overrides BasePresenter's refresh hook with no action.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * 标记公告
     */
    public io.reactivex.disposables.Disposable markBulletinRead(long bulletinId, int type, int bulletinType, boolean showLoading,
                                                                ResultCallback<ApiVoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("bulletinId", bulletinId);
        params.put("type", type);
        params.put("bulletinType", bulletinType);

        // showLoading only reaches the error consumer. A successful response is passed whole to
        // the callback, which may be null.
        return apiProvider.get().markBulletin(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(apiVoidResp -> notifyVoidResult(callback, apiVoidResp), new SimpleErrorConsumer
                        (callback, showLoading));
    }

    /**
     * 查询公告汇总信息
     *
     * @param showLoading 是否显示loading
     */
    public io.reactivex.disposables.Disposable fetchBulletinSummary(boolean showLoading,
                                                                    ResultCallback<BulletinSummaryResp> callback) {
        // Sends only the shared base parameters; nothing bulletin-specific is added.
        return apiProvider.get().queryBulletinSummary(KpOperatorApiManager.create(paramsProvider.get()))
                .compose(createFetchFunction())
                .subscribe(apiResp -> notifyBulletinSummary(callback, apiResp), new SimpleErrorConsumer(callback,
                        showLoading));
    }

    /**
     * 查询某一条公告
     */
    public io.reactivex.disposables.Disposable fetchBulletin(long bulletinId, ResultCallback<Bulletin> callback) {
        // Uses a fresh map rather than paramsProvider's, so only the bulletin id and operator
        // identity are sent.
        Map<String, Object> params = new HashMap<>();
        params.put("bulletinId", bulletinId);
        params.put("operatorId", UserSession.getInstance().getStaffId());
        params.put("operatorName", UserSession.getInstance().getStaffWorkable().staffName);

        // Errors go to a SimpleErrorConsumer built without the callback, so only successes are
        // passed to it here.
        return apiProvider.get().queryOneBulletin(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(apiResp -> notifyBulletin(callback, apiResp), new SimpleErrorConsumer(null, false));
    }

    /**
     * 上报公告记录
     */
    public io.reactivex.disposables.Disposable submitBulletinReport(BulletinRecord bulletinRecord, ResultCallback<ApiVoidResp> callback) {
        // Posts the record object itself instead of a parameter map. As in fetchBulletin, errors
        // are not handed to the callback.
        return apiProvider.get().reportBulletin(bulletinRecord)
                .compose(createFetchFunction())
                .subscribe(apiResp -> notifyVoidResponse(callback, apiResp), new SimpleErrorConsumer(null, false));
    }

    /**
     * 上传压缩后的日志文件
     */
    io.reactivex.disposables.Disposable uploadFile(byte[] fileData, String logPath) {
        Logger.infoWithArgs(TAG, "CommonManager uploadFile path %s", logPath);
        List<MultipartBody.Part> parts = buildLogFileParts(logPath, fileData);
        // The corporation id comes from the session extension here, while other calls use
        // corpInfoProvider.
        long corpId = UserSession.getInstance().getSessionExt().getCorpId();
        Logger.info(TAG, "uploading log");

        // Sets its own threads (I/O for the request, main thread for the result) instead of using
        // createFetchFunction. Success stores today's date as the last upload date, and failure is
        // only logged.
        return apiProvider.get()
                .uploadFiles(corpId, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> saveLastUploadLogTime(apiResp), new SimpleErrorConsumer(new
                        ResultCallback<ApiVoidResp>() {
                            @Override
                            public void onResult(ApiVoidResp apiVoidResp) {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                Logger.info(TAG, "upload log failed：" + throwable.getLocalizedMessage());
                            }
                        }));
    }

    /**
     * 上传本地日志
     */
    public void uploadLocalLog() {
        Logger.info(TAG, "uploadLocalLog start");
        // Flushes buffered log output first, so today's file on disk holds everything logged so
        // far before it is read.
        Logger.flush();

        List<LogUploadEntry> logUploadEntries = new ArrayList<>();

        // 今天
        long currentMs = System.currentTimeMillis() - 0;
        String logDate = DateUtils.formatDate(LocaleManager.getInstance().getCalendarAt
                (currentMs).getTime(), "yyyyMMdd");

        LogUploadEntry today = new LogUploadEntry();
        // Server path is kp_log/<corpId>/<yyyyMMdd>_<device uuid>; for corp 12 it begins
        // kp_log/12/.
        today.logPath = String.format("%s/%s/%s_%s", "kp_log", corpInfoProvider.get().getCorpId(),
                logDate, UserSession.getInstance().getDevice().uuid);
        today.logDate = logDate;
        logUploadEntries.add(today);

        // If the log directory cannot be listed, files is null. The loop below then throws, and
        // the catch only logs it, so nothing is uploaded.
        File[] files = new File(FileUtil.getOrCreateSubDir("log")).listFiles();
        // Date of the last successful upload as a yyyyMMdd integer. 0 means none is recorded, and
        // then only files whose names contain today's date are picked.
        int lastUploadTime = PrefsUtil.getDefaultPrefs().getInt("last_upload_log_time", 0);

        for (LogUploadEntry entry : logUploadEntries) {
            try {
                List<File> fileList = new ArrayList<>();
                long totalLength = 0;
                for (File f : files) {
                    String fileName = f.getName();
                    // A file qualifies by containing the entry's date or by ending in a date later
                    // than the last upload. With a stored 100, x_101.log qualifies and x_100.log
                    // does not.
                    if (fileName.contains(entry.logDate) || isLogFileToUpload(fileName, lastUploadTime)) {
                        fileList.add(f);
                        totalLength += f.length();
                    }
                }
                // When no file matched, nothing is compressed, uploaded or recorded.
                if (fileList.size() > 0) {
                    Logger.infoWithArgs(TAG, "uploadLocalLogToServer %s %d", entry.logDate, totalLength);
                    byte[] fileData = zipLogFiles(fileList, totalLength);
                    // uploadFile only starts the request, so sendLogRecord runs at once without
                    // waiting for the upload to finish or succeed.
                    uploadFile(fileData, entry.logPath);
                    sendLogRecord(entry.logPath);
                }
            } catch (Exception e) {
                // A failure for one entry is logged and the loop continues with the next entry.
                Logger.logThrowable(e);
            }
        }
    }

    /**
     * Registers the uploaded log on the server by the URL FileManager derives from its path, along
     * with the device uuid. logType reuses the protocol version, as platform does in the update
     * check.
     */
    private io.reactivex.disposables.Disposable sendLogRecord(String logPath) {
        Map<String, Object> params = paramsProvider.get();
        params.put("logType", OperatorConfig.getInstance().getProtocolVersion());
        params.put("deviceUuid", UserSession.getInstance().getDevice().uuid);
        params.put("logText", FileManager.getUrl(logPath));

        return apiProvider.get().addLogRecord(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(apiWithVoid -> logRecordSuccess(apiWithVoid), new SimpleErrorConsumer(null, false));
    }

    private static void logRecordSuccess(ApiResp apiWithVoid) {
        Logger.info(TAG, "addLogRecord success");
    }

    private static List<MultipartBody.Part> buildLogFileParts(String logPath, byte[] fileData) {
        MultipartBody.Builder
                builder = new MultipartBody.Builder();
        builder.addFormDataPart("files", logPath, RequestBody.create(MediaType.parse
                ("*/*"), fileData));
        builder.setType(MultipartBody.FORM);
        return builder.build().parts();
    }

    // 文件名末尾的日期晚于上次上传日期时才需要上传
    private boolean isLogFileToUpload(String fileName, long lastUploadTime) {
        int logDate = 0;
        try {
            if (lastUploadTime != 0) {
                int i = fileName.lastIndexOf("_");
                if (i != -1) {
                    String logDateStr = fileName.substring(i + 1, fileName.lastIndexOf("."));
                    if (DigitsUtils.isDigitsOnly(logDateStr)) {
                        logDate = NumberUtils.parseInt(logDateStr);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return (logDate != 0 && logDate > lastUploadTime);
    }

    private static void saveLastUploadLogTime(ApiVoidResp apiResp) {
        // Stores today as a yyyyMMdd integer, the form isLogFileToUpload compares file dates
        // against. It is only called after an upload succeeds.
        PrefsUtil.getDefaultPrefs().edit().putInt("last_upload_log_time", NumberUtils.parseInt(DateUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd")))
                .apply();
    }

    /**
     * Joins every file into one buffer in list order, then compresses that buffer with a single
     * zlib Deflater pass. totalLength must equal the sum of the files' lengths, or the reads are
     * cut short at the buffer's end or leave zero bytes at the end. Example: files of 1000 and 500 bytes are
     * read at offsets 0 and 1000 into a 1500-byte buffer.
     */
    private byte[] zipLogFiles(final List<File> pathList, final long totalLength) throws IOException {
        // totalLength is cast to int, so the combined size must fit in an int.
        byte[] buf = new byte[(int) totalLength];

        InputStream in = null;
        int offset = 0;
        for (File file : pathList) {
            in = new FileInputStream(file);
            try {
                // Each read is clamped to the space left in the buffer, so a file that grew after
                // totalLength was summed cannot write past the end.
                int len = (int) Math.min(file.length(), buf.length - offset);
                in.read(buf, offset, len);
                offset += len;
            } finally {
                in.close();
            }
        }

        byte[] zip = new byte[buf.length];
        Deflater deflater = new Deflater();
        deflater.setInput(buf);
        deflater.finish();
        int len = deflater.deflate(zip);
        deflater.end();
        // Trims the output to the bytes deflate actually wrote.
        return Arrays.copyOf(zip, len);
    }

    /**
     * A null callback is allowed here and in the other notify helpers; the response is then
     * dropped.
     */
    private static void notifyVoidResponse(ResultCallback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) {
        if (null != callback) {
            callback.onResult(apiVoidResp);
        }
    }

    private static void notifyBulletin(ResultCallback<Bulletin> callback, ApiResp<Bulletin> apiResp) {
        if (null != callback) {
            callback.onResult(apiResp.data);
        }
    }

    private static void notifyBulletinSummary(ResultCallback<BulletinSummaryResp> callback,
                                              ApiResp<BulletinSummaryResp> apiResp) {
        if (null != callback) {
            callback.onResult(apiResp.data);
        }
    }

    private static void notifyVoidResult(ResultCallback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) {
        if (null != callback) {
            callback.onResult(apiVoidResp);
        }
    }

    /**
     * Puts an 'all provinces' entry with id -1 first only when asked and countryId is not -1. With
     * a server list [A, B] and countryId 86 the callback gets [all(-1), A, B]. The callback must
     * be non-null, and data must be a list that accepts insertion.
     */
    private static void addAllProvinceOption(boolean needAllOption, long countryId, ResultCallback<List<Province>> callback, ApiRespList<Province> provinceListApiResp) {
        if (needAllOption && countryId != -1) {
            Province allOption = new Province();
            allOption.provinceId = -1;
            allOption.provinceName = "所有省";
            provinceListApiResp.data.add(0, allOption);
        }

        callback.onResult(provinceListApiResp.data);
    }

    private static void notifyListData(ResultCallback callback, ApiRespList listApiResp) {
        if (null != callback) {
            callback.onResult(listApiResp.data);
        }
    }

    /**
     * Same rule as provinces, keyed on cityId: a -1 city gets no 'all districts' entry.
     */
    private static void addAllDistrictOption(boolean needAllOption, long cityId, ResultCallback<List<District>> callback, ApiRespList<District> districtListApiResp) {
        if (needAllOption && cityId != -1) {
            District allOption = new District();
            allOption.districtId = -1;
            allOption.districtName = "所有区";
            districtListApiResp.data.add(0, allOption);
        }

        callback.onResult(districtListApiResp.data);
    }

    /**
     * currId stays 0 when the response or its extend map is missing. Otherwise currentCountryId is
     * turned into text and parsed, so a value of 86 gives CountryList(data, 86), and a null value
     * becomes "null" and throws NumberFormatException.
     */
    private static void notifyCountryList(ResultCallback<CountryList> callback, ApiRespList<Country> listApiResp) {
        long currId = 0;
        if (listApiResp != null && listApiResp.extend != null) {
            currId = Long.parseLong(String.valueOf(listApiResp.extend.get("currentCountryId")));
        }

        callback.onResult(new CountryList(listApiResp.data, currId));
    }

    /**
     * Always prepends when asked, since there is no parent id to test.
     */
    private static void addAllCountryOption(boolean needAllOption, ResultCallback<List<Country>> callback, ApiRespList<Country> listApiResp) {
        if (needAllOption) {
            Country allOption = new Country();
            allOption.countryId = -1;
            allOption.countryName = "所有国家";
            listApiResp.data.add(0, allOption);
        }

        callback.onResult(listApiResp.data);
    }

    /**
     * Same rule as provinces, keyed on provinceId.
     */
    private static void addAllCityOption(boolean needAllOption, long provinceId, ResultCallback<List<City>> callback, ApiRespList<City> cityListApiResp) {
        if (needAllOption && provinceId != -1) {
            City allOption = new City();
            allOption.cityId = -1;
            allOption.cityName = "所有市";
            cityListApiResp.data.add(0, allOption);
        }

        callback.onResult(cityListApiResp.data);
    }

    private static void notifyBulletinConfig(ResultCallback<BulletinConfig> callback, ApiResp<BulletinConfig> apiResp) {
        if (callback != null) {
            callback.onResult(apiResp.data);
        }
    }

    /**
     * Runs for its side effects and returns the response unchanged so the chain goes on. The flash
     * bulletin is saved as JSON under flash_bulletin, or as an empty string when absent, which
     * overwrites any earlier value. Each bulletin image present is requested through Glide's
     * submit() so it is fetched ahead of display. Nothing is saved when data is null.
     */
    private static ApiResp<BulletinConfig> cacheBulletinConfig(ApiResp<BulletinConfig> apiResp) {
        if (apiResp.data != null) {
            String bulletinInfo = "";
            if (apiResp.data.flashBulletin != null) {
                com.bumptech.glide.Glide.with(OperatorConfig.getInstance().getContext()).asBitmap().load(FileManager.getUrl(apiResp
                        .data.flashBulletin.position6Image)).submit();
                bulletinInfo = JsonHelper.getInstance().toJson(apiResp.data.flashBulletin);
            }
            PrefsUtil.getDefaultPrefs().edit().putString("flash_bulletin", bulletinInfo).apply();
            if (apiResp.data.reportBulletin != null) {
                com.bumptech.glide.Glide.with(OperatorConfig.getInstance().getContext()).asBitmap().load(FileManager.getUrl(apiResp.data.reportBulletin.position8Image)).submit();
            }
        }

        return apiResp;
    }
}
