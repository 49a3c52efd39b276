/*
 * Connectivity checks and a reachability probe. Three methods read the active network from
 * ConnectivityManager, two of them through the context held by OperatorConfig. ping instead runs
 * the system ping command and judges success from its exit status and its output.
 */
package com.cytatix.operator.utils;

import app.core.OperatorConfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class NetworkUtils {

    public static NetworkInfo getNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) OperatorConfig.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager != null) {
            return manager.getActiveNetworkInfo();
        }
        return null;
    }

    /**
     * Only connected Wi-Fi and mobile networks are named. Any other connected type, or no active
     * network, gives "No Connection".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            int networkType = networkInfo.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                return "WiFi";
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                return "Mobile Data";
            }
        }

        return "No Connection";
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) OperatorConfig.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo ni = manager.getActiveNetworkInfo();
            return ni != null && ni.isConnected();
        }
        return false;
    }

    public static boolean ping(int count, int timeout, String ipAddress) {
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        boolean result = false;
        // A null or empty address falls back to the fixed address below.
        if (ipAddress == null || ipAddress.length() <= 0) {
            ipAddress = "223.5.5.5";
        }
        String cmd = "ping -c " + count + " -W " + timeout + " " + ipAddress;

        try {
            process = runtime.exec(cmd);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder buffer = new StringBuilder();
            String output;
            // Output is read to the end before waitFor, so the process cannot block on a full
            // output pipe. Lines are joined without separators.
            while ((output = in.readLine()) != null) {
                buffer.append(output);
            }

            int status = process.waitFor();
            // It will enter here if status is '0', i.e. ping successfully.
            if (status == 0) {
                result = true;
            } else if (buffer.indexOf("packet loss") != -1 && buffer.indexOf("100% packet loss") == -1) { // It will enter here if only some packets got lost.
                result = true;
            }
        } catch (IOException | InterruptedException e) {
            // Exec or wait failures are logged and leave the result false.
            Logger.logThrowable(e);
        } finally {
            if (process != null) {
                process.destroy();
            }
            runtime.gc();
        }
        return result;
    }
}
