package com.cytatix.operator.utils;

import android.view.KeyEvent;

/**
 * Reads the hardware keys of the handheld terminals: confirm, scan and back keys, and the text a
 * digit or letter key types.
 */
public class KeyCodeUtils {

    /**
     * Scan trigger of the iData terminals (see app.scanner.BarcodeScanner).
     */
    private static final int KEYCODE_SCAN_IDATA = 139;
    /**
     * Scan trigger of the Landi terminals (see app.scanner.LandiScanner).
     */
    private static final int KEYCODE_SCAN_LANDI = 80;

    public static boolean isConfirmKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    public static boolean isScanKey(int keyCode) {
        return keyCode == KEYCODE_SCAN_IDATA || keyCode == KEYCODE_SCAN_LANDI;
    }

    public static boolean isBackKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * The character that a digit (main row or number pad) or letter key types, e.g. "7" or "A";
     * "" for every other key.
     */
    public static String keyCodeToString(int keyCode) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            return String.valueOf((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
        }
        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            return String.valueOf((char) ('0' + keyCode - KeyEvent.KEYCODE_NUMPAD_0));
        }
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            return String.valueOf((char) ('A' + keyCode - KeyEvent.KEYCODE_A));
        }
        return "";
    }
}
