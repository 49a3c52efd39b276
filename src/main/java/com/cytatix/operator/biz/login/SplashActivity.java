/*
 * Runs the launch screen: terms consent, an optional timed ad, and background start-up, then
 * routes to a login screen. initData shows the terms dialog until it has been accepted. After
 * that, checkPermissionsAndInit starts initApp on a worker thread and shows the ad on the current
 * thread at the same time. The two paths set separate flags, initFinished and adFinished.
 * proceedIfReady acts only once both are true, so whichever path finishes second triggers it.
 * After that, an optional location-permission step runs, and the session state picks the
 * corporation login page or the login choice page.
 */
package com.cytatix.operator.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.common.screenShot.ScreenShotHelper;
import com.cytatix.operator.databinding.ActivitySplashBinding;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.RealmSchemaManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.ClusterConfigResp;
import com.cytatix.operator.utils.AppUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.location.LocationUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TermsServiceDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.tencent.bugly.crashreport.CrashReport;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.core.OperatorConfig;
import com.lzy.imagepicker.ImagePicker;
import com.permissionx.guolindev.PermissionX;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;

import kotlin.Unit;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

public class SplashActivity extends SplashHiltBaseActivity {

    @Inject KpOperatorApiManager operatorApi;
    @Inject RealmSchemaManager initManager;
    /**
     * UserSession is obtained through get() at each use rather than held once.
     */
    @Inject Provider<UserSession> managerProvider;
    @Inject ScreenShotHelper screenShotHelper;

    /**
     * Navigation gate: the ad path sets this flag and the init path sets the next one, and
     * proceedIfReady checks both.
     */
    private boolean adFinished = false;
    private boolean initFinished = false;
    /**
     * Set when the ad image opens its web page; it blocks repeat taps, and on return makes
     * onResume end the ad phase.
     */
    private boolean advertiseClicked;
    /**
     * Ad picked in onPreInit; null means no ad, and the ad phase then ends at once.
     */
    private Bulletin bulletin;
    /**
     * Launch time in epoch ms; used for the ad's time window and frequency check, saved as the
     * last show time, and used for the startup cost log.
     */
    private long startTime;

    /**
     * Null until an ad countdown starts; disposed on skip, on click and in onDestroy.
     */
    private Disposable countdownSubscription;

    @Override
    protected void onPreInit() {
        StatisticsUtils.init(this);
        // Must be set before loadValidBulletin, which compares it with the cached ad's start and
        // end times.
        startTime = System.currentTimeMillis();
        bulletin = loadValidBulletin();
    }

    /**
     * 检查是否需要跳过Splash
     */
    private boolean shouldSkipSplash() {
        return false;
    }

    @Override
    protected ActivitySplashBinding createBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void configImmersionBar(ImmersionBar barConfig, boolean isPresenterMvpLv,
            int presenterMvpLvVersion) {
        barConfig.fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .statusBarDarkFont(true, 0.0F)
                .statusBarColor(com.paifa.operator.R.color.transparent)
                .init();
    }

    @Override
    protected void initData() {
        binding.tvVersionName.setText(
                String.format(getString(com.paifa.operator.R.string.version),
                        "8.1.6.8"));
        // The terms flag defaults to false, so a first launch shows the terms dialog, and init and
        // the ad wait until the user agrees.
        if (!PrefsUtil.getDefaultPrefs().getBoolean("terms_service", false)) {
            showTermsServiceDialog();
        } else {
            checkPermissionsAndInit();
        }
    }

    /**
     * 用户同意使用协议后,检查运行时权限,请求用户授权,完成后初始化数据,展示广告
     */
    private void checkPermissionsAndInit() {
        // 满足条件时先请求读取手机状态权限
        if (DeviceProperties.DeviceChecks.isVendorBrand()) {
            PermissionX.init(this)
                    .permissions("android.permission.READ_PHONE_STATE")
                    .request(this::onPermissionResult);
        } else {
            // Init is posted to a worker and the ad is shown right after, so loading runs while
            // the ad is on screen.
            scheduleAppInit();
            showAdvertise();
        }
    }

    /**
     * The permission outcome is not used: init and the ad start whether or not READ_PHONE_STATE
     * was granted.
     */
    private void onPermissionResult(boolean allGranted, List<String> grantedPermissions,
            List<String> deniedPermissions) {
        scheduleAppInit();
        showAdvertise();
    }

    private void scheduleAppInit() {
        // initApp runs on a worker thread; its completion returns to the main thread through
        // scheduleInitComplete.
        ThreadManager.getInstance().runOnWorker(this::initApp);
    }

    /**
     * 在后台初始化各项服务,然后加载集群配置,并按需开启HTTP服务,用于h5的离线资源加载
     */
    private void initApp() {
        // If any step throws, the remaining steps are skipped but the catch still calls
        // loadClusterConfig, so init completion is reported either way.
        try {
            screenShotHelper.init(KpApp.getApp());
            String loadBuild = PrefsUtil.getDefaultPrefs().getString("build_type", "release");
            initManager.init(KpApp.getApp());
            operatorApi.init(loadBuild);
            StatisticsUtils.initDebug(hostActivity);
            initCrashReport();
            NetworkManager.getInstance().release();
            ImagePicker.getInstance().init();
            loadClusterConfig();
        } catch (Exception e) {
            Logger.logThrowable(e);
            loadClusterConfig();
        } finally {
            // Runs after either path: the local HTTP server starts only when the h5 offline option
            // (default true) is on and this is the main app process, whose name equals the package
            // name.
            if (PrefsUtil.getDefaultPrefs().getBoolean("using_h5_offline", true)
                    && AppUtils.getCurrentProcessName(this).equals(getPackageName())) {
                Logger.info("pfdev-Splash", "启动HTTP服务器中");
                HttpServerManager.INSTANCE.start(KpApp.getApp(),
                        () -> onOfflineServerFinished());
            }
        }
    }

    /**
     * Completion callback for the server start; it returns Unit so it can serve as a Kotlin
     * function value, and does nothing else.
     */
    public Unit onOfflineServerFinished() {
        return Unit.INSTANCE;
    }

    /**
     * 启动初始化Bugly,用于收集日志
     */
    private void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(KpApp.getApp());
        strategy.setCrashHandleCallback(KpApp.getApp().getCrashHandleCallback());
        strategy.setEnableRecordAnrMainStack(false);
        strategy.setAppPackageName("com.example.operator(build1051)");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private void loadClusterConfig() {
        try {
            // Success and error both lead to onInitResponse, so a failed config request never
            // blocks the splash; a synchronous exception goes straight to scheduleInitComplete.
            addSubscription(managerProvider.get().clusterConfig(new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    onClusterConfig((ClusterConfigResp) result);
                }

                public void onClusterConfig(ClusterConfigResp response) {
                    onInitResponse(SplashActivity.this);
                }

                @Override
                public void onError(Throwable e) {
                    onInitResponse(SplashActivity.this);
                }
            }));
        } catch (Exception e) {
            scheduleInitComplete();
        }
    }

    /**
     * Static bridge from the anonymous callback to the activity's private completion method.
     */
    static void onInitResponse(SplashActivity activity) {
        activity.scheduleInitComplete();
    }

    private void scheduleInitComplete() {
        // This can be reached on the worker thread from initApp, so the flag change and any
        // navigation are posted to the main thread.
        ThreadManager.getInstance().runOnMain(this::onInitComplete);
    }

    private void onInitComplete() {
        initFinished = true;
        proceedIfReady();
    }

    /**
     * 如果数据初始化完成,并且广告显示完毕,就准备进行下一步
     */
    public void proceedIfReady() {
        // Called from both completion paths and again after returning from location settings; it
        // does nothing until both flags are true.
        if (initFinished && adFinished) {
            // With location upload on, navigation waits for the location permission flow instead
            // of running directly.
            if (OperatorConfig.getInstance().isLocationUploadEnabled()) {
                scheduleLocationCheck();
            } else {
                navigateAfterLocation();
            }
        }
    }

    /**
     * 在主线程检查定位权限
     */
    private void scheduleLocationCheck() {
        ThreadManager.getInstance().runOnMain(this::checkLocationPermission);
    }

    private void checkLocationPermission() {
        // The first callback receives the permission result; the second leads straight on to
        // navigation.
        LocationUtils.INSTANCE.requestLocationPermission(hostActivity, (i, isGranted) -> onLocationPermissionResult(i, isGranted), () -> navigateAfterLocation());
    }

    private Unit navigateAfterLocation() {
        // Only session states 3 and 4 count as logged in and open the corporation login page; any
        // other state opens the login choice page.
        if (isLoggedInState()) {
            navigateToHaveCorporationLogin();
        } else {
            navigateToHome();
        }
        return Unit.INSTANCE;
    }

    private Unit onLocationPermissionResult(int i, boolean isGranted) {
        // A grant restarts the check instead of navigating, so this path moves on only through the
        // second callback of a later check.
        if (isGranted) {
            Logger.info("pfdev-Splash", "再次检查位置权限");
            scheduleLocationCheck();
        } else {
            Logger.info("pfdev-Splash", "未获取到位置权限");
            // Fallback name for the message if looking up this package's label throws
            // NameNotFoundException.
            String appName = "Invoice Maker Pro";
            try {
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 0);
                appName = (String) getPackageManager().getApplicationLabel(applicationInfo);
            } catch (PackageManager.NameNotFoundException e) {
            }
            OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(
                    getString(com.paifa.operator.R.string.error_no_location_permission, appName)).create(hostActivity);
            // The dialog cannot be dismissed, so its button, which opens location settings, is the
            // only way on.
            dialog.setCancelable(false);
            dialog.setListener(this::openLocationSettings);
            dialog.show();
        }
        return Unit.INSTANCE;
    }

    private void openLocationSettings(View v) {
        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Whatever the settings screen returns, proceedIfReady runs again, and since both flags
        // are still true it repeats the location check.
        ActivityLauncher.forSupportActivity(this).startActivityForResult(settingsIntent, (resultCode, data) -> onLocationSettingsResult(resultCode, data));
    }

    private void onLocationSettingsResult(int resultCode, Intent data) {
        proceedIfReady();
    }

    /**
     * The session is fetched fresh from the provider on each call.
     */
    private boolean isLoggedInState() {
        int loginState = managerProvider.get().getSessionState();
        return loginState == 3
                || loginState == 4;
    }

    private Bulletin loadValidBulletin() {
        // Ads are considered only for logged-in sessions; otherwise null is returned and the ad
        // phase ends at once.
        if (!isLoggedInState()) {
            return null;
        }
        // 拿到缓存的广告对象
        String flashBulletinJson = PrefsUtil.getDefaultPrefs().getString("flash_bulletin", "");
        Bulletin cachedBulletin = null;
        if (!TextUtils.isEmpty(flashBulletinJson)) {
            try {
                cachedBulletin = JsonHelper.getInstance()
                        .fromJson(flashBulletinJson, Bulletin.class);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        if (cachedBulletin == null) {
            return null;
        } else {
            // The launch time must lie within startTime..endTime inclusive; e.g. with start 1000
            // and end 2000 ms, a launch at 2000 shows the ad and one at 2001 does not.
            if (startTime < cachedBulletin.startTime || startTime > cachedBulletin.endTime) {
                return null;
            }
            // 判断广告是否需要显示
            if (cachedBulletin.position6Frequency != 0) {
                long lastTime = PrefsUtil.getDefaultPrefs().getLong("show_flash_bulletin_time", 0L);
                boolean isCouldShowTimeStamp = startTime - lastTime >= 3600000L * cachedBulletin.position6Frequency;
                if (!isCouldShowTimeStamp) {
                    return null;
                }
            }
            return cachedBulletin;
        }
    }

    /**
     * 展示广告
     */
    private void showAdvertise() {
        // With no ad the ad phase ends immediately, so only init holds up navigation.
        if (bulletin == null) {
            onAdvertiseFinished();
        } else {
            binding.rlAdvertise.setVisibility(View.VISIBLE);
            binding.tvDelayPrompt.setOnClickListener(this::onAdvertiseSkipClicked);
            // The image becomes clickable only when jumping is enabled and a detail URI is
            // present.
            if (bulletin.position6Jump && !TextUtils.isEmpty(bulletin.detailUri)) {
                binding.ivAdvertise.setOnClickListener(this::onAdvertiseClicked);
            }
            Glide.with(this).load(FileManager.getUrl(bulletin.position6Image)).into(binding.ivAdvertise);
            // Used as a number of seconds for the countdown.
            long duration = bulletin.position6Persistence;

            // Ticks at 0, 1, 2... seconds, and take(duration + 1) keeps duration + 1 ticks, mapped
            // to the seconds left; e.g. duration 3 shows 3, 2, 1, 0, then completion calls
            // onAdvertiseFinished, while an error skips the ad.
            countdownSubscription = Observable.interval(0, 1L, TimeUnit.SECONDS)
                    .take(duration + 1)
                    .map((time) -> subtractLong(duration, time))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateCountdownText, this::onCountdownError, this::onAdvertiseFinished);

            // The show time is saved as soon as the ad starts, for the next launch's frequency
            // check.
            PrefsUtil.getDefaultPrefs().edit().putLong("show_flash_bulletin_time", startTime).apply();
        }
    }

    public void updateCountdownText(Long time) {
        binding.tvDelayPrompt.setText(String.format("%s %s", getString(com.paifa.operator.R.string.guide_jump), time + ""));
    }

    private void onCountdownError(Throwable throwable) {
        skipAdvertise();
    }

    private static Long subtractLong(long push, Long pull) {
        return push - pull;
    }

    private void onAdvertiseClicked(View view) {
        // Guards against a second tap opening another page.
        if (advertiseClicked) {
            return;
        }
        advertiseClicked = true;
        // Stopping the countdown keeps it from ending the ad phase and navigating away while the
        // web page is open; onResume ends the phase on return.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        KpWebViewActivity.startWithNoActionBar(this,
                bulletin.detailUri + buildWebQueryParams(),
                bulletin.title, true, true);
    }

    /**
     * 公告需要的其他请求参数
     */
    public String buildWebQueryParams() {
        // Each value goes through String.valueOf before URI encoding, so a null becomes the text
        // "null"; source is fixed to 1.
        return String.format("?token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s&deviceName=%s&sysVersion=%s",
                encodeParam(managerProvider.get().getSessionExt().getToken()),
                encodeParam(managerProvider.get().getSessionExt().getCorpId()),
                1,
                encodeParam(managerProvider.get().getDevice().uuid),
                encodeParam(managerProvider.get().getStaffId()),
                encodeParam(LocaleUtils.getLocaleCode()),
                encodeParam(managerProvider.get().getDevice().name),
                "8.1.6.8");
    }

    private static String encodeParam(Object value) {
        return Uri.encode(String.valueOf(value));
    }

    private void onAdvertiseSkipClicked(View view) {
        skipAdvertise();
    }

    public void skipAdvertise() {
        // Disposing first stops a later countdown completion from calling onAdvertiseFinished a
        // second time.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        onAdvertiseFinished();
    }

    private void showTermsServiceDialog() {
        TermsServiceDialog dialog = new TermsServiceDialog(hostActivity);
        // The dialog can only be left by agreeing or disagreeing; the two link callbacks open the
        // terms pages on top of it.
        dialog.setCancelable(false);
        dialog.setListener(new TermsServiceDialog.OnTermsListener() {
            @Override
            public void onAgree() {
                onTermsAgreed(SplashActivity.this);
            }

            @Override
            public void onDisagree() {
                onTermsRefused(SplashActivity.this);
            }

            @Override
            public void onServiceClick() {
                KPTermsOfServiceWebViewActivity.launch(hostActivity,
                        operatorApi.getTermsOfService(),
                        getString(com.paifa.operator.R.string.terms_of_service),
                        true);
            }

            @Override
            public void onPrivacyClick() {
                KPTermsOfServiceWebViewActivity.launch(hostActivity,
                        operatorApi.getTermsOfPrivacy(),
                        getString(com.paifa.operator.R.string.terms_of_privacy),
                        true);
            }
        });
        dialog.show();
    }

    static void onTermsAgreed(SplashActivity activity) {
        activity.checkPermissionsAndInit();
    }

    static void onTermsRefused(SplashActivity activity) {
        activity.showTermsPrompt();
    }

    private void showTermsPrompt() {
        // Shown after a refusal: the right button returns to the terms dialog, and the left one
        // closes every activity through KpActivityManager.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(
                        getString(com.paifa.operator.R.string.agree_terms_hint))
                .setRightText(getString(com.paifa.operator.R.string.look_terms))
                .setLeftText(getString(com.paifa.operator.R.string.exit_app))
                .create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                onTermsDeclineRetry(SplashActivity.this);
            }

            @Override
            public void onLeftClick(View v) {
                KpActivityManager.getInstance().finishAllActivities();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    static void onTermsDeclineRetry(SplashActivity activity) {
        activity.showTermsServiceDialog();
    }

    private void onAdvertiseFinished() {
        // Reached from countdown completion, skip, countdown error, the no-ad case and the return
        // from the ad page.
        adFinished = true;
        proceedIfReady();
    }

    public static void launchSplashFrom(Activity activity) {
        // Does nothing when already on the splash screen; otherwise it starts the splash in a new,
        // cleared task and finishes the caller.
        if (activity instanceof SplashActivity) {
            return;
        }
        activity.startActivity(new Intent(activity, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    public void navigateToHome() {
        if (shouldSkipSplash()) {
            return;
        }
        navigateToChooseLogin();
    }

    private void navigateToChooseLogin() {
        Intent intent = new Intent(this, ChooseLoginActivity.class);
        startActivity(intent);
        // No enter animation; the splash fades out.
        overridePendingTransition(0, android.R.anim.fade_out);
        finish();
    }

    public void navigateToHaveCorporationLogin() {
        if (shouldSkipSplash()) {
            return;
        }
        Intent intent = new Intent(this, HaveCorporationLoginActivity.class);
        startActivity(intent);
        KpApp.enabled = false;
        finish();
        // Logs the ms elapsed since onPreInit.
        Logger.infoWithArgs("KpApp", "splash start cost %s", System.currentTimeMillis() - startTime);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KpApp.enabled = false;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot touch the views after the activity is destroyed.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the ad web page: the countdown text is hidden and the ad phase ends, letting
        // navigation go ahead if init is done.
        if (advertiseClicked) {
            binding.tvDelayPrompt.setVisibility(View.GONE);
            onAdvertiseFinished();
        }
    }
}
