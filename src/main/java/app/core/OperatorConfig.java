/*
 * Holds app-wide configuration in one lazily created instance plus a few static flags. Static
 * setters record the network hint code, offline mode and X5 state, and static getters read them
 * back. The instance is filled through chained setters and read through plain getters.
 * isProductionBuild combines the debuggable flag with a build_type preference that falls back to
 * the configured build variant. Getters that read the context or package name need the matching
 * setter to have run first.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.X5State;
import com.cytatix.operator.utils.PrefsUtil;

import java.util.List;
import java.util.Locale;

public class OperatorConfig {

    /**
     * Starts at INIT; isX5Loaded reports true only after setX5State(SUCCESS).
     */
    private static X5State x5State = X5State.INIT;
    /**
     * Volatile so that a value set on one thread is seen by readers on other threads without
     * locking; it starts at 0 until set.
     */
    private static volatile int networkHintCode = 0;
    private static volatile boolean offlineMode = false;
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed object.
     */
    private static volatile OperatorConfig instance;
    private Context context;
    private String versionName;
    private String buildVariant;
    private boolean debuggable;
    private String appName;
    private String packageName;
    private String flavor;
    private int versionCode;
    /**
     * Used until setLocale replaces it.
     */
    private Locale locale = Locale.SIMPLIFIED_CHINESE;
    private Class activityClass;
    private String appKey;
    /**
     * The spec list and its selections are public fields that callers assign directly, with no
     * setter and no synchronization.
     */
    public List<Spec> specs;
    public Spec selectedSpec;
    public List<SpecDetail> specDetails;
    public SpecDetail selectedSpecDetail;


    public static void setNetworkHintCode(int networkHintCode) {
        OperatorConfig.networkHintCode = networkHintCode;
    }

    public static void setOfflineMode(boolean offlineMode) {
        OperatorConfig.offlineMode = offlineMode;
    }

    public static void setX5State(X5State x5State) {
        OperatorConfig.x5State = x5State;
    }

    public static Boolean isX5Loaded() {
        return x5State == X5State.SUCCESS;
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static OperatorConfig getInstance() {
        if (instance == null) {
            synchronized (OperatorConfig.class) {
                if (instance == null) {
                    instance = new OperatorConfig();
                }
            }
        }
        return instance;
    }

    public static int getNetworkHintCode() {
        return networkHintCode;
    }

    public static Boolean isOfflineMode() {
        return offlineMode;
    }

    public static boolean isProductionBuild() {
        // A non-debuggable build always counts as production. A debuggable one counts only when
        // build_type, or the build variant if no build_type is stored, equals one of four names.
        // For example, debuggable with variant "debug" and no stored build_type gives false, while
        // a stored "release" gives true.
        return !getInstance().isDebuggable()
                || PrefsUtil.getDefaultPrefs().getString("build_type", getInstance().getBuildVariant()).equals("_yun")
                || PrefsUtil.getDefaultPrefs().getString("build_type", getInstance().getBuildVariant()).equals("release")
                || PrefsUtil.getDefaultPrefs().getString("build_type", getInstance().getBuildVariant()).equals("release_foreign")
                || PrefsUtil.getDefaultPrefs().getString("build_type", getInstance().getBuildVariant()).equals("release_dubai");
    }

    public OperatorConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public OperatorConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public OperatorConfig setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public OperatorConfig setActivityClass(Class activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    public OperatorConfig setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public OperatorConfig setFlavor(String flavor) {
        this.flavor = flavor;
        return this;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Needs setContext to have run, since it reads the context field.
     */
    public Resources getResources() {
        return context.getResources();
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * A fixed value compiled into the code; no setter changes it.
     */
    public long getBuildTime() {
        return 1771983000386L;
    }

    public String getBuildVariant() {
        return buildVariant;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    /**
     * A fixed protocol number that cannot be configured.
     */
    public int getProtocolVersion() {
        return 102;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getFlavor() {
        return flavor;
    }

    public OperatorConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /**
     * Reads true when the preference has never been written.
     */
    public boolean isLocationUploadEnabled() {
        return PrefsUtil.getDefaultPrefs().getBoolean("enable_location_upload", true);
    }

    public boolean isPartnerOperator() {
        // Needs setPackageName first; with a null package name the equals call throws
        // NullPointerException.
        return getPackageName().equals("com.partnerapp.operator");
    }

    public OperatorConfig setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public OperatorConfig setBuildVariant(String buildVariant) {
        this.buildVariant = buildVariant;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot be chained.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public OperatorConfig setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }
}
