/*
 * Reads four Android system properties once through reflection on the hidden
 * android.os.SystemProperties class and caches them in a static map. The nested DeviceChecks
 * methods then compare the cached values with fixed model, device-code or brand strings. A failed
 * read stores "unknown" for that key. Because the map is filled only once, a property that changes
 * after the class loads is not seen. isAposA8 is the one check that reads Build.MODEL directly
 * instead of the map.
 */
package com.cytatix.operator.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统属性utils
 */
public final class DeviceProperties {
    /**
     * Raw map keyed by property name, so callers must cast each value to String.
     */
    private static final Map properties;

    static {
        // Filled in the static initializer, so the four reflective reads run once, the first time
        // DeviceProperties is initialized, for example by the first getProperties call from
        // DeviceChecks.
        properties = new HashMap();
        properties.put("ro.product.model", SystemPropertyReader.read("ro.product.model", "unknown"));
        properties.put("persist.idata.app.code", SystemPropertyReader.read("persist.idata.app.code", "unknown"));
        properties.put("persist.idata.device.code", SystemPropertyReader.read("persist.idata.device.code", "unknown"));
        properties.put("ro.product.brand", SystemPropertyReader.read("ro.product.brand", "unknown"));
    }

    /**
     * Returns the shared map itself, so anything that puts into it changes what every later check
     * sees.
     */
    static Map getProperties() {
        return properties;
    }

    /**
     * Thin wrapper whose read method passes the key and fallback straight to readProperty.
     */
    private static class SystemPropertyReader {
        static String read(String key, String def) {
            return readProperty(key, def);
        }

        @SuppressLint({"PrivateApi"})
        private static String readProperty(String key, String def) {
            try {
                // Reached by name because the class is not part of the public SDK; the
                // SuppressLint annotation above keeps lint from flagging this.
                Class e = Class.forName("android.os.SystemProperties");
                Method get = e.getMethod("get", new Class[]{String.class, String.class});
                get.setAccessible(false);
                // The static get(String, String) is invoked with a null receiver, and the fallback
                // is passed as its second argument.
                return (String) get.invoke((Object) null, new Object[]{key, def});
            } catch (Throwable t) {
                // Catching Throwable turns any failure into the fallback, whether the class or
                // method is missing or the invoked method throws (wrapped as
                // InvocationTargetException).
                return def;
            }
        }
    }

    /**
     * Each check reads one cached property and returns false when it is null or empty; otherwise
     * the result is an exact, case-sensitive string match.
     */
    public static class DeviceChecks {
        public static String getModelName() {
            return (String) DeviceProperties.getProperties().get("ro.product.model");
        }

        public static boolean is90K() {
            String model = (String) DeviceProperties.getProperties().get("ro.product.model");
            return !TextUtils.isEmpty(model) ? "90K".equals(model) : false;
        }

        public static boolean isA65V100() {
            String appCode = (String) DeviceProperties.getProperties().get("persist.idata.device.code");
            return !TextUtils.isEmpty(appCode) ? "A65V100".equals(appCode) : false;
        }

        public static boolean isYFA7V100() {
            String appCode = (String) DeviceProperties.getProperties().get("persist.idata.device.code");
            return !TextUtils.isEmpty(appCode) ? "YFA7V100".equals(appCode) : false;
        }

        public static boolean isAposA8() {
            // Uses Build.MODEL rather than the cached ro.product.model; because equals is called
            // on the literal, a null model gives false.
            return "APOS A8".equals(Build.MODEL);
        }

        public static boolean isA8() {
            String appCode = (String) DeviceProperties.getProperties().get("ro.product.model");
            return !TextUtils.isEmpty(appCode) ? "A8".equals(appCode) : false;
        }

        public static boolean is95VR2V100() {
            String appCode = (String) DeviceProperties.getProperties().get("persist.idata.device.code");
            return !TextUtils.isEmpty(appCode) ? "95VR2V100".equals(appCode) : false;
        }

        public static boolean is95WSeries() {
            String appCode = (String) DeviceProperties.getProperties().get("ro.product.model");
            return !TextUtils.isEmpty(appCode) ? "95W Series".equals(appCode) : false;
        }

        /**
         * 是否iData设备
         *
         * @return
         */
        public static boolean isIData() {
            // Checks two sources in order: the app-code property first, then the brand property
            // only if the first did not match.
            boolean result = false;
            String appCode = (String) DeviceProperties.getProperties().get("persist.idata.app.code");
            if (!TextUtils.isEmpty(appCode)) {
                result = "www.idatachina.com".equals(appCode);
            }

            if (!result) {
                String brand = (String) DeviceProperties.getProperties().get("ro.product.brand");
                if (!TextUtils.isEmpty(brand)) {
                    result = "iData".equals(brand);
                }

            }
            return result;
        }

        public static boolean isKnownPosDevice() {
            // True if any of the eight checks matches; they mix device-code and model comparisons,
            // and || stops at the first match.
            return isKB188V100() || isKB2A3V100() || isYFA7V100() || is95VR2V100() || isA65V100() || is95WSeries() || isK3() || is90K();
        }

        /**
         * The multiple-choice button of the product list fades while the list scrolls, except on
         * the known POS devices, whose lists are moved by their keys.
         */
        public static boolean shouldSkipScrollHint() {
            // Delegates entirely to isKnownPosDevice, so the two answers always agree.
            return isKnownPosDevice();
        }

        public static boolean isK3() {
            String model = (String) DeviceProperties.getProperties().get("ro.product.model");
            return !TextUtils.isEmpty(model) ? "K3".equals(model) : false;
        }


        public static boolean isKP100() {
            String model = (String) DeviceProperties.getProperties().get("ro.product.model");
            return !TextUtils.isEmpty(model) ? "KP100".equals(model) : false;
        }

        /**
         * 厂商是不是iData、SUNMI、OINOM其中之一
         *
         * @return
         */
        public static boolean isVendorBrand() {
            // True when any one of the three brand checks matches; later checks are skipped once
            // one succeeds.
            return DeviceChecks.isIData() || DeviceChecks.isSunmi() || DeviceChecks.isOinom();
        }

        /**
         * 厂商是否SUNMI
         *
         * @return
         */
        public static boolean isSunmi() {
            boolean result = false;
            String appCode = (String) DeviceProperties.getProperties().get("ro.product.brand");
            if (!TextUtils.isEmpty(appCode)) {
                result = "SUNMI".equals(appCode);
            }
            return result;
        }

        /**
         * 厂商是否OINOM
         *
         * @return
         */
        public static boolean isOinom() {
            boolean result = false;
            String appCode = (String) DeviceProperties.getProperties().get("ro.product.brand");
            if (!TextUtils.isEmpty(appCode)) {
                result = "OINOM".equals(appCode);
            }
            return result;
        }

        public static boolean isKb2a3OrA8() {
            // Same result as returning the || expression directly; isA8 runs only when isKB2A3V100
            // is false.
            if (isKB2A3V100() || isA8()) return true;
            return false;
        }

        public static boolean isKB188V100() {
            String appCode = (String) DeviceProperties.getProperties().get("persist.idata.device.code");
            return !TextUtils.isEmpty(appCode) ? "KB188V100".equals(appCode) : false;
        }

        public static boolean isKB2A3V100() {
            String appCode = (String) DeviceProperties.getProperties().get("persist.idata.device.code");
            return !TextUtils.isEmpty(appCode) ? "KB2A3V100".equals(appCode) : false;
        }

    }
}
