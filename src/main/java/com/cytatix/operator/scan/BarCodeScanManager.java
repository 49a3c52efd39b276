/*
 * Connects a screen to the device's hardware barcode scanner and hands each decoded code to the
 * subclass through onScanResult. init picks the path by device model. Some models deliver results
 * as broadcasts, caught by a receiver registered on the stored context. Others get a scanner
 * object whose lifecycle follows onPause, onResume and onDestroy. The enabled flag, shared by
 * those calls and the receiver, drops broadcasts while paused; call init before the lifecycle
 * methods and onDestroy last so the receiver is unregistered.
 */
package com.cytatix.operator.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import app.core.OperatorConfig;
import app.scanner.BarcodeScanner;
import app.scanner.KeyLifecycleListener;
import app.scanner.LandiScanner;

import com.cytatix.operator.utils.DeviceProperties.DeviceChecks;

/**
 * 二维码管理
 *
 */

public abstract class BarCodeScanManager {

    private KeyLifecycleListener scanner = null;
    /**
     * Starts true, so broadcasts are delivered between init and the first onPause.
     */
    protected boolean enabled = true;
    public Context context;
    private BroadcastReceiver receiver;

    public BarCodeScanManager(Context context) {
        this.context = context;
    }

    /**
     * 扫描结果返回
     */
    public abstract void onScanResult(String barCode);

    /**
     * Sends one broadcast, or nothing when context is null. KB188V100 and KB2A3V100 devices get
     * the auto-exit action; every other device gets the BARCODEOUTPUT action with its extra set to
     * 1.
     */
    public static void stopScanner(Context context) {
        if (context == null) return;
        Intent intent;

        if (DeviceChecks.isKB188V100() || DeviceChecks.isKB2A3V100()) {
            intent = new Intent();
            //关闭扫码
            intent.setAction("com.android.iScan.antoExit");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            //action要与要发送的广播的action相同
            intent = new Intent("android.intent.action.BARCODEOUTPUT");
            intent.putExtra("android.intent.action.BARCODEOUTPUT", 1);
        }

        context.sendBroadcast(intent);
    }

    public KeyLifecycleListener getScanner() {
        return scanner;
    }

    /**
     * An AposA8 device takes both paths: it registers the SCANRESULT receiver and also gets a
     * LandiScanner. A device matching none of the checks gets neither, so scanner and receiver
     * stay null.
     */
    public void init(Bundle savedInstanceState) {
        IntentFilter filter;

        //注册广播接收者
        if (DeviceChecks.isIData() || DeviceChecks.isAposA8()) {
            filter = new IntentFilter("android.intent.action.SCANRESULT");
            registerScanReceiver(filter);
        } else if (DeviceChecks.isSunmi()) {
            filter = new IntentFilter("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
            registerScanReceiver(filter);
        } else if (DeviceChecks.isOinom()) {
            filter = new IntentFilter("com.rscja.android.DATA_RESULT");
            registerScanReceiver(filter);
        }

        if (DeviceChecks.isKB188V100() || DeviceChecks.isKB2A3V100()) {
            BarcodeScanner.getInstance().init(OperatorConfig.getInstance().getContext());
            scanner = BarcodeScanner.getInstance();
        }

        if (DeviceChecks.isAposA8()) {
            scanner = new LandiScanner();
        }

    }

    private void registerScanReceiver(IntentFilter filter) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Stays null for any action other than the three handled below, and a null or
                // empty result is dropped, so onScanResult only ever receives non-empty text.
                String result = null;
                if (enabled) {

                    if (!TextUtils.isEmpty(action)) {
                        if (action.equals("android.intent.action.SCANRESULT")) {
                            result = intent.getStringExtra("value");
                        } else if (action.equals("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED") ||
                                action.equals("com.rscja.android.DATA_RESULT")) {
                            result = intent.getStringExtra("data");
                        }

                        if (!TextUtils.isEmpty(result)) {
                            onScanResult(result);
                        }

                    }
                }
            }
        };
        this.context.registerReceiver(receiver, filter);
    }

    public void onDestroy() {
        if (this.scanner != null) {
            scanner.onDestroy();
        }

        // Skipped when init registered no receiver; otherwise unregisters on the same context used
        // to register.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public void onPause() {
        enabled = false;
        if (this.scanner != null) {
            scanner.onPause();
        }
    }

    public void onResume() {
        enabled = true;
        if (this.scanner != null) {
            scanner.onResume();
        }
    }
}
