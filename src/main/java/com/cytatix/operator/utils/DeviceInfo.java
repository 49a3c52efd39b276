/*
 * Resolves device identifiers (IMEI, serial number, model and a display name) from Android Build
 * and telephony APIs, with a vendor MDM service as fallback. IMEI and serial are cached in static
 * fields, which fetchMdmInfo fills by calling the MDM manager directly. ScannerResultReceiver also
 * fills them when a response broadcast arrives after sendMdmRequest. The getters return the cached
 * value when it is non-empty and return an empty string rather than null when nothing is found.
 */
package com.cytatix.operator.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.core.OperatorConfig;
import app.mdm.protocol.MdmProtocolFactory;
import mdm.client.MdmProtocolManager;

import logging.Logger;

import java.util.Date;

public class DeviceInfo {

    /**
     * Shared static cache, written by fetchMdmInfo and by the broadcast receiver with no locking.
     */
    static String serialNumber;
    static String imei;
    static boolean enabled = true;

    /**
     * An empty string counts as all digits because the loop never runs.
     */
    private static boolean isAllDigits(String input) {
        for (char c : input.toCharArray()) {
            if (c < '0' || c > '9')
                return false;
        }
        return true;
    }

    /**
     * Order: cached imei first, then the telephony APIs on API 28 and below, then the MDM service
     * when the result is still empty.
     */
    public static String getImei2() {
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        String mImei = "";
        int buildVersion = Build.VERSION.SDK_INT;
        if (buildVersion <= 28) {
            try {
                mImei = getTelephonyManager().getDeviceId();
                // An empty or all-digit getDeviceId value is kept; otherwise getImei is tried on
                // API 26 to 28, and below 26 the non-numeric value is kept.
                if (TextUtils.isEmpty(mImei) || isAllDigits(mImei)) {
                    Logger.infoWithArgs("DeviceInfo", "imei from getDeviceId %s", mImei);
                } else if (buildVersion >= 26) {
                    mImei = getTelephonyManager().getImei();
                    Logger.infoWithArgs("DeviceInfo", "imei from getImei %s", mImei);
                } else {
                    Logger.infoWithArgs("DeviceInfo", "imei from getDeviceId %s not all number", mImei);
                }
            } catch (Exception e) {
                // Failures such as a SecurityException from a missing phone permission are logged,
                // and the MDM fallback below can still fill the value.
                Logger.info("DeviceInfo", "imei get error");
                Logger.logThrowable(e);
            }
        } else {
            Logger.info("DeviceInfo", "imei build version > android 9");
        }

        if (TextUtils.isEmpty(mImei)) {
            // fetchMdmInfo returns early on non-vendor devices, so mImei may still be empty or
            // null here.
            fetchMdmInfo();
            mImei = imei;
        }

        return !TextUtils.isEmpty(mImei) ? mImei : "";
    }

    public static String getModel() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            model = "android";
        }
        return model;
    }

    public static String getDeviceName() {
        try {
            // When either field is non-empty both are joined, so an empty brand gives a leading
            // space; the Bluetooth name is only tried when both are empty.
            if (!TextUtils.isEmpty(Build.BRAND) || !TextUtils.isEmpty(Build.MODEL)) {
                return Build.BRAND + " " + Build.MODEL;
            }
            BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
            if (myDevice != null && !TextUtils.isEmpty(myDevice.getName())) {
                return myDevice.getName();
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return "android";
    }

    /**
     * Returns the cached serial, or tries the MDM manager once and returns its result, or an empty
     * string.
     */
    public static String getSerialNumber() {
        String snNo = serialNumber;
        if (TextUtils.isEmpty(snNo)) {
            Logger.info("DeviceInfo", "snNo null");
            fetchMdmInfo();
            if (TextUtils.isEmpty(serialNumber)) {
                return "";
            } else {
                return serialNumber;
            }
        } else {
            Logger.infoWithArgs("DeviceInfo", "snNo is %s", snNo);
            return snNo;
        }
    }

    /**
     * Sends a broadcast with action extra.mdm.request, Cmd 3, a timestamp, and the type as Option.
     * Any reply arrives later through ScannerResultReceiver, so the cache is not filled when this
     * returns.
     */
    public static void sendMdmRequest(Context context, int type) {
        try {
            Intent intent = new Intent("extra.mdm.request");
            intent.putExtra("Timestamp", new Date().getTime());
            intent.putExtra("Cmd", 3);
            intent.putExtra("Option", type);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Logger.logThrowable(e);
            Logger.info("DeviceInfo", "system error, get snNo failed");
        }
    }

    /**
     * For type 0, data longer than 12 characters becomes imei and shorter data becomes the serial:
     * a 15-character value goes to imei and a 10-character one to the serial. Type 1 always sets
     * the serial.
     */
    public static class ScannerResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("extra.mdm.respone".equals(action)) {
                Bundle bundle = intent.getExtras();
                int type = bundle.getInt("Type");
                String mdmData = intent.getStringExtra("Data");
                if (mdmData != null) {
                    Logger.infoWithArgs("DeviceInfo", "mdmData received type %s data %s", type, mdmData);
                    if (type == 0) {
                        if (mdmData.length() > 12) {
                            imei = mdmData;
                        } else {
                            serialNumber = mdmData;
                        }
                    }
                    if (type == 1) {
                        serialNumber = mdmData;
                    }
                }
            }
        }
    }

    public static Object getSystemService(String service) {
        return OperatorConfig.getInstance().getContext().getSystemService(service);
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    }


    /**
     * Only on vendor-brand devices: both cached fields are overwritten from the MDM protocol, with
     * the subtitle going to serialNumber and the title going to imei. NoSuchMethodError is an
     * Error, not an Exception, so it needs its own catch to be absorbed.
     */
    public static void fetchMdmInfo() {
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            return;
        }
        try {
            app.mdm.protocol.MdmProtocolManager mMdm = (MdmProtocolManager) MdmProtocolFactory.createManager(OperatorConfig.getInstance().getContext(), MdmProtocolManager.class, null);
            if (mMdm != null) {
                Logger.info("DeviceInfo", "mMdm=" + mMdm);
                serialNumber = mMdm.getProtocol().getSubtitle();
                imei = mMdm.getProtocol().getTitle();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }

    }

    /**
     * Defaults to true; nothing in this class reads it.
     */
    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        DeviceInfo.enabled = enabled;
    }
}
