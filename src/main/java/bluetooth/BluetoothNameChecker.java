package bluetooth;

import android.text.TextUtils;

/**
 * Tells label printer models apart by their Bluetooth name. The code names one rule: a name with
 * "kuaipi" in it is the app maker's own printer (type one, the primary model, which takes the cut
 * and feed commands). Any other named device is driven as a plain serial-port label printer (type
 * two). No name rule in the code marks the bitmap-protocol model (type three), the mixture
 * (Bluetooth and cloud) model or the Wi-Fi model, so no name is one of those.
 */
public final class BluetoothNameChecker {
    public static final int MODEL_NONE = 0;
    public static final int MODEL_TYPE_ONE = 1;
    public static final int MODEL_TYPE_TWO = 2;
    public static final int MODEL_TYPE_THREE = 3;

    private static final String BRAND_NAME = "kuaipi";

    private BluetoothNameChecker() {
    }

    /** The label printer model the name belongs to, or MODEL_NONE. */
    public static int resolveModel(String name) {
        if (TextUtils.isEmpty(name)) {
            return MODEL_NONE;
        }
        return name.contains(BRAND_NAME) ? MODEL_TYPE_ONE : MODEL_TYPE_TWO;
    }

    public static boolean isTypeOne(String name) {
        return resolveModel(name) == MODEL_TYPE_ONE;
    }

    public static boolean isTypeTwo(String name) {
        return resolveModel(name) == MODEL_TYPE_TWO;
    }

    public static boolean isTypeThree(String name) {
        return resolveModel(name) == MODEL_TYPE_THREE;
    }

    /** Whether the device can be used as a label printer. */
    public static boolean isSupported(String name) {
        return resolveModel(name) != MODEL_NONE;
    }

    /** A printer that also takes jobs from the cloud under the serial in its name. */
    public static boolean isMixture(String name) {
        return false;
    }

    /** A Wi-Fi printer whose name is its serial. */
    public static boolean isNetworkPrinter(String name) {
        return false;
    }

    /** The device serial the cloud knows the printer by: its name. */
    public static String getDeviceSn(String name) {
        return name;
    }
}
