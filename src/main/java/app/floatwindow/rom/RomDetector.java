package app.floatwindow.rom;

import android.os.Build;

import java.util.Locale;

/**
 * Tells which vendor ROM the device runs, from its build manufacturer, brand and display id.
 */
public final class RomDetector {
    private RomDetector() {
    }

    private static boolean matches(String... names) {
        String build = (Build.MANUFACTURER + " " + Build.BRAND + " " + Build.DISPLAY).toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (build.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiuiRom() {
        return matches("xiaomi", "redmi", "miui");
    }

    public static boolean isMeizuRom() {
        return matches("meizu", "flyme");
    }

    public static boolean isHuaweiRom() {
        return matches("huawei", "honor");
    }

    public static boolean is360Rom() {
        return matches("qiku", "360");
    }

    public static boolean isOppoRom() {
        return matches("oppo", "coloros");
    }
}
