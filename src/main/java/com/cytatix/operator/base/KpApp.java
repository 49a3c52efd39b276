/*
 * Sets up the application at start and holds app-wide state. attachBaseContext wraps the base
 * context with a locale. onCreate then runs initAppConfig, initProcess, initStorage and
 * setupAutoSize in every process. Statistics, third-party SDK and crash setup run only in the main
 * process, and WebView preparation runs only in the print process. Screen adaptation uses an
 * AutoSize adapt listener plus lifecycle and configuration callbacks that share the
 * currentActivity field. The static instance is set in initAppConfig, so getApp returns null until
 * onCreate reaches that call.
 */
package com.cytatix.operator.base;

import app.core.OperatorConfig;
import device.DeviceHelper;
import logging.Logger;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.cytatix.operator.manager.RealmSchemaManager;
import com.cytatix.operator.pojo.X5State;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.scan.BarCodeScanManager;
import com.cytatix.operator.utils.AppUtils;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NotificationUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SoundPlayer;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.WebViewCleaner;
import com.cytatix.operator.utils.location.LocationUtils;
import com.cytatix.operator.widget.filter.FilterItem;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

public class KpApp extends HiltApplicationBase implements QbSdk.PreInitCallback {


    public static boolean enabled = true;
    /**
     * Injected manager that receives the pending-sync flag from onCreate and the force-update flag
     * from showForceUpdate.
     */
    @Inject
    SessionAlertHandler updateManager;
    /**
     * Injected manager, initialised in initProcess in every process.
     */
    @Inject
    RealmSchemaManager dataManager;
    /**
     * Main-looper handler used only to debounce configuration changes in setupAutoSize.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Activity most recently seen by the lifecycle callbacks, read by refreshAutoSize. Destroying
     * any activity sets it to null, so it can be null while other activities are still alive.
     */
    private Activity currentActivity = null;
    /**
     * Set to false on every pause, so the next resume starts one foreground location collection. A
     * resume without a pause before it starts nothing.
     */
    private boolean collectingInForeground = false;
    /**
     * The pending debounced refresh, kept so that a newer configuration change can cancel it.
     */
    private Runnable configChangeRunnable = null;

    /**
     * Set in initAppConfig; getApp and getAppResources read it.
     */
    private static KpApp instance;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always counts as a single press.
     */
    private long lastBackPressTime;
    /**
     * True once a double press has finished all activities; later presses are then ignored until
     * 20 s after lastBackPressTime.
     */
    private boolean exitPending;
    /**
     * Built only in initThirdPartySdks, so it stays null in every process other than the main one.
     */
    private CrashReport.CrashHandleCallback crashHandleCallback;

    /**
     * 设置全局默认刷新的底部加载更多视图
     */
    static {
        // Runs once when the class loads, ahead of onCreate, so the default footer creator is in
        // place before any refresh layout is built.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
    }

    public static KpApp getApp() {
        return instance;
    }

    public static Resources getAppResources() {
        return getApp().getResources();
    }

    /**************************
     * 配置区
     **************************/

    private String getCountryCode() {
        // Fixed code that initAppConfig passes to setAppName.
        return "VN";
    }

    /****************************
     * 初始化函数
     ****************************/

    private void setupAutoSize() {
        // Before each adaptation, AutoSize gets the activity's real screen size and a design size
        // chosen by orientation and screen class: landscape uses 720x360 dp, large portrait uses
        // 720x1366 dp, and other portrait uses 375x667 dp. refreshAutoSize repeats this table, so
        // both copies must change together.
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // With no activity there is no screen to measure, so the previous sizes stay in
                // force.
                if (activity == null) {
                    return;
                }
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //适配横屏
                    AutoSizeConfig.getInstance().setDesignWidthInDp(720).setDesignHeightInDp(360);
                } else {
                    if (ScreenUtils2.isLargeScreen(activity)) {
                        // 大屏幕时使用平板宽高，否则使用正常的宽高。
                        AutoSizeConfig.getInstance().setDesignWidthInDp(720).setDesignHeightInDp(1366);
                    } else {
                        AutoSizeConfig.getInstance().setDesignWidthInDp(375).setDesignHeightInDp(667);
                    }
                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
            }
        });
        // Points currentActivity at whichever activity last changed state, so configuration
        // changes can measure a screen outside any adapt call.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                currentActivity = null;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                collectingInForeground = false;
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // For example, pause then resume collects once; a second resume with no pause
                // between collects nothing.
                if (!collectingInForeground) {
                    collectingInForeground = true;
                    LocationUtils.INSTANCE.collectLocation("前台采集", true);
                }
                currentActivity = activity;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                currentActivity = activity;
            }
        });
        // Reacts to process-wide configuration changes such as rotation by recomputing the screen
        // and design sizes from currentActivity.
        registerComponentCallbacks(new ComponentCallbacks() {
            private void refreshAutoSize(Configuration newConfig) {
                // The change is dropped when no activity is known, and onAdaptBefore sets sizes
                // again on the next adaptation. The later null check is always true here.
                if (currentActivity == null) {
                    return;
                }
                int[] screenSize = ScreenUtils.getScreenSize(currentActivity);
                AutoSizeConfig.getInstance().setScreenWidth(screenSize[0]);
                AutoSizeConfig.getInstance().setScreenHeight(screenSize[1]);
                // Uses the orientation from the incoming configuration instead of reading it from
                // the activity's resources.
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //适配横屏
                    AutoSizeConfig.getInstance().setDesignWidthInDp(720).setDesignHeightInDp(360);
                } else {
                    if (ScreenUtils2.isLargeScreen(currentActivity)) {
                        // 大屏幕时使用平板宽高，否则使用正常的宽高。
                        AutoSizeConfig.getInstance().setDesignWidthInDp(720).setDesignHeightInDp(1366);
                    } else {
                        AutoSizeConfig.getInstance().setDesignWidthInDp(375).setDesignHeightInDp(667);
                    }
                }
                if (currentActivity != null) {
                    // Applies the new sizes to the density AutoSize sets globally, measured
                    // against currentActivity.
                    AutoSize.autoConvertDensityOfGlobal(currentActivity);
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // Each change cancels the pending refresh, so only the last change within 500 ms
                // runs. For example, two changes 100 ms apart give one refresh 500 ms after the
                // second, using that second configuration.
                if (configChangeRunnable != null) {
                    mainHandler.removeCallbacks(configChangeRunnable);
                }
                configChangeRunnable = () -> {
                    refreshAutoSize(newConfig);
                };
                mainHandler.postDelayed(configChangeRunnable, 500);
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    /**
     * Must run before initProcess, which logs the flavor read back from OperatorConfig. It also
     * replaces the base context stored in attachBaseContext with the Application.
     */
    private void initAppConfig() {
        instance = this;
        OperatorConfig.getInstance().setContext(this)
                .setDebuggable(false)
                .setBuildVariant("release")
                .setAppName(getCountryCode())
                .setPackageName(getPackageName())
                .setActivityClass(PrintService.class)
                .setVersionName("salesBooks")
                .setVersionCode(1051)
                .setFlavor("8.1.6.8")
                .setAppKey("8.1.6.8");
    }

    /**
     * Runs only in the main process. The speech and device helpers are set up only on the device
     * models their checks accept.
     */
    private void initThirdPartySdks() {
        if (DeviceProperties.DeviceChecks.isAposA8()) {
            DeviceHelper.init(this);
        }
        if (DeviceProperties.DeviceChecks.is90K()) {
            SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
            Setting.setShowLog(OperatorConfig.getInstance().isDebuggable());
        }

        //收集Crash信息并结束进程
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> KpApp.handleCrash(t, e));

        WebViewCleaner.clearWebDataOnVersionChange(this);

        //扫码枪关闭
        BarCodeScanManager.stopScanner(this);

        // KpActivityManager receives both per-activity callbacks and process-level lifecycle
        // events; onTerminate later unregisters the per-activity callbacks.
        registerActivityLifecycleCallbacks(KpActivityManager.getInstance().getLifecycleCallbacks());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(KpActivityManager.getInstance());

        SoundPlayer.getInstance().init(this);

        // Registers the scanner receiver only on devices that pass the isIData check.
        registerScannerReceiver();

        // Built here and exposed through getCrashHandleCallback rather than registered in this
        // class. The first hook returns the X5 crash message under the key x5crashInfo. The second
        // returns a fixed UTF-8 byte payload, or null if encoding throws.
        crashHandleCallback = new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap();
                //将X5内核的crash信息返回给bugly
                String x5Crash = com.tencent.smtt.sdk.WebView.getCrashExtraMessage(KpApp.getApp());
                map.put("x5crashInfo", x5Crash);
                return map;
            }

            @Override
            public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        };
    }

    /**
     * Runs in every process. Logger.init precedes the first log call in this method, and the
     * locale is applied before the notification channel is created.
     */
    private void initProcess(String processName) {
        LocaleUtils.applyLocale(this);
        NotificationUtils.createDefaultChannel(this);
        Logger.init(this);
        Logger.infoWithArgs("pfdev-KpApp", "init KpApp %s in process %s", OperatorConfig.getInstance().getFlavor(), processName);
        dataManager.init(this);
    }

    private void initPrintProcess(String processName) {
        // Each process that uses WebView needs its own data-directory suffix, set before any
        // WebView exists in that process. The platform call exists only from API 28, hence the
        // version check; the X5 call is unconditional.
        com.tencent.smtt.sdk.WebView.setDataDirectorySuffix(processName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(processName);
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        // Preloads one second later on the main looper, after the suffix is in place.
        handler.postDelayed(() -> preloadWebView(), 1000L);
    }

    private void initStorage() {
        // Clears the share directory on every start of every process.
        FileUtil.deleteFile(FileUtil.getShareDir(), false);
    }

    /**
     * Installed as the default handler in the main process. The log is flushed before exit so the
     * crash lines reach storage before the process ends.
     */
    private static void handleCrash(Thread thread, Throwable ex) {
        Logger.error("pfdev-KpApp", "App crash!");
        Logger.logThrowable(ex);
        Logger.flush();

        // 结束程序，释放所有静态资源。
        System.exit(0);
    }

    /**
     * 设置是否需要强制更新
     *
     * @param hasNewest 是否需要强制更新， true：需要强制更新， false：否
     */
    public void showForceUpdate(boolean hasNewest) {
        updateManager.setForceUpdate(hasNewest);
        Logger.infoWithArgs("pfdev-KpApp", "showForceUpdate %s", hasNewest);
    }

    /********************
     * 委托区
     ********************/

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate. The Application attaches the locale-wrapped context, and
        // MultiDex.install follows super.attachBaseContext because it needs the attached context.
        OperatorConfig.getInstance().setContext(base);
        LocaleUtils.syncSystemLocale();
        super.attachBaseContext(LocaleUtils.wrapWithLocale(base));
        MultiDex.install(this);
    }

    /**
     * 双击Back事件退出APP
     */
    public void exitOnDoubleBack() {
        // Worked example: a press at 0 ms shows the hint and records 0. A press at 1500 ms is
        // within 2000 ms, so all activities finish. A press at 3000 ms instead shows the hint
        // again. Presses after an exit are ignored until more than 20 s have passed since the
        // recorded press.
        long thisBackPressTime = System.currentTimeMillis();
        // 如果上次点击时间大于20s，那么允许继续点击退出
        if (thisBackPressTime - lastBackPressTime > 20 * 1000) {
            exitPending = false;
        }

        // 已经进入退出流程，不继续处理按钮事件
        if (exitPending) {
            return;
        }

        if (thisBackPressTime - lastBackPressTime > 2000) { // 按了一下
            ToastUtils.showShortRes(R.string.msg_double_click_exit);
            lastBackPressTime = thisBackPressTime;
        } else { // 双击
            // 关闭所有Activity，执行退出逻辑
            exitPending = true;
            KpActivityManager.getInstance().finishAllActivities();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        boolean resourcesChanged = newConfig.screenWidthDp == ScreenUtils2.getDisplayWidth(this);
        super.onConfigurationChanged(newConfig);
        // Updates the locale after super has applied the new configuration.
        LocaleUtils.updateLocale(this.getApplicationContext(), resourcesChanged);
    }

    @Override
    public void onCoreInitFinished() {
        Logger.error("pfdev-KpApp", "X5 onCoreInitFinished");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Enables AutoSize for every process the app runs.
        AutoSize.initCompatMultiProcess(this);
        // 大屏幕尺寸筛选项Chip部分显示优化
        if (ScreenUtils2.isLargeScreen(this)) {
            // On large screens, filter chip rows show up to 12 items instead of the FilterItem
            // default.
            FilterItem.DEFAULT_VISIBLE_LIMIT = 12;
        }
        // Name of the running process; it is compared with the package name and the print process
        // name to pick the setup branch.
        String mainDex = AppUtils.getCurrentProcessName(this);
        boolean isMainProcess = mainDex.equals(getPackageName());
        String printProcessName = "com.paifa.operator:print";

        long startTime = System.currentTimeMillis();

        // 配置APP常量
        initAppConfig();
        // 应用进程初始化
        initProcess(mainDex);
        // Only the main process marks a pending sync.
        updateManager.setPendingSync(isMainProcess);

        if (isMainProcess) {
            // 统计初始化
            StatisticsUtils.init(this);
            // 第三方SDK初始化
            initThirdPartySdks();

            Logger.infoWithArgs("pfdev-KpApp", "app init cost %s", System.currentTimeMillis() - startTime);
            // Logs the version code with the build time formatted as MMddHHmm, eight digits for
            // month, day, hour and minute.
            Logger.error("VERSION_INFO", String.format("(build %s-%s)", OperatorConfig.getInstance().getVersionCode(),
                    new SimpleDateFormat("MMddHHmm")
                            .format(new Date(OperatorConfig.getInstance().getBuildTime()))));
        } else if (printProcessName.equals(mainDex)) {
            initPrintProcess(mainDex);
        }

        // Runs in every process after the branch-specific setup.
        initStorage();
        setupAutoSize();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.error("pfdev-KpApp", "onTerminate");
        Logger.flush();
        // Finishes remaining activities, then unregisters the callbacks that were registered in
        // initThirdPartySdks.
        KpActivityManager.getInstance().finishAllActivities();
        unregisterActivityLifecycleCallbacks(KpActivityManager.getInstance().getLifecycleCallbacks());
    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        Logger.infoWithArgs("pfdev-KpApp", "X5 onViewInitFinished %s", isX5Core);
        // Records whether the X5 core loaded, as SUCCESS or FAILED.
        OperatorConfig.setX5State(isX5Core ? X5State.SUCCESS : X5State.FAILED);
    }

    public void closeDrawerOrExit(Activity context, DrawerLayout drawerLayout) {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            exitOnDoubleBack();
        }
    }

    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        BallPulseFooter footer = new BallPulseFooter(context);
        // Colours the ball animation with kpBlue.
        footer.setAnimatingColor(context.getResources().getColor(R.color.kpBlue));
        return footer;
    }

    private static void preloadWebView() {
        // enableSlowWholeDocumentDraw only takes effect before the first platform WebView is
        // created, so it comes before the preload.
        if (!OperatorConfig.isX5Loaded()) {
            android.webkit.WebView.enableSlowWholeDocumentDraw();
        }

        // A throwaway platform WebView that loads a bundled asset page; it is never attached to a
        // view.
        WebView webView = new WebView(getApp());
        webView.loadUrl("file:///android_asset/stub.html");
    }

    /**
     * Returns null in any process other than the main one.
     */
    public CrashReport.CrashHandleCallback getCrashHandleCallback() {
        return crashHandleCallback;
    }

    private void registerScannerReceiver() {
        if (DeviceProperties.DeviceChecks.isIData()) {
            DeviceInfo.ScannerResultReceiver scannerResultReceiver = new DeviceInfo.ScannerResultReceiver();
            // Listens for the device management responses, then sends requests 0 and 1 whose
            // answers arrive at this receiver.
            registerReceiver(scannerResultReceiver, new IntentFilter("extra.mdm.respone"));
            DeviceInfo.sendMdmRequest(this, 0);
            DeviceInfo.sendMdmRequest(this, 1);
        }
    }
}
