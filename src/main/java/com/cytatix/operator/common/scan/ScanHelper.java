package com.cytatix.operator.common.scan;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.google.zxing.integration.android.IntentIntegrator;

import app.core.OperatorConfig;

/**
 * Opens the camera scanners. The general scanner (QRCodeActivity) is started through zxing's
 * IntentIntegrator with the scan type under "qrcode_type": a camera result comes back to the
 * caller's onActivityResult under IntentIntegrator.REQUEST_CODE, a code read from a gallery
 * picture under result code 102030 and EXTRA_SCAN_RESULT. While the app runs offline, the offline
 * scanner takes the codes itself. The express scanner returns its code under 102030 as well; the
 * pay scanner reads the customer's payment code and goes on to the payment itself.
 */
public class ScanHelper {
    /**
     * Extra holding the scanned text; the same key as zxing's own scan result.
     */
    public static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";
    public static final String EXTRA_RESULT = EXTRA_SCAN_RESULT;

    /**
     * Scans a code for the caller (type 1), or, offline, into the offline cart.
     */
    public static void startScan(Activity activity) {
        if (Boolean.TRUE.equals(OperatorConfig.isOfflineMode())) {
            capture(new IntentIntegrator(activity), OfflineQRCodeActivity.class).initiateScan();
        } else {
            startScan(activity, 1);
        }
    }

    /**
     * Scans with the given type, e.g. 2 payment or friend codes, 35 and 36 straight into the sale
     * and purchase carts, 61 product codes while adding a product.
     */
    public static void startScan(Activity activity, int type) {
        capture(new IntentIntegrator(activity), QRCodeActivity.class).addExtra("qrcode_type", type).initiateScan();
    }

    /**
     * The same from a fragment, whose onActivityResult then gets the result.
     */
    public static void startScan(Fragment fragment, int type) {
        capture(IntentIntegrator.forSupportFragment(fragment), QRCodeActivity.class).addExtra("qrcode_type", type).initiateScan();
    }

    /**
     * Scans an express waybill (true) or a cloud printer's device code (false).
     */
    public static void startScan(Activity activity, boolean express) {
        capture(new IntentIntegrator(activity), ExpressQRCodeActivity.class).addExtra("from_type", express).initiateScan();
    }

    public static void start(Activity activity) {
        startScan(activity);
    }

    public static void startScanForResult(Activity activity, int type) {
        startScan(activity, type);
    }

    /**
     * Scans the customer's payment code for the order whose payment state is given. payFromType
     * tells where the payment started: 1 checkout, 2 order receipt, 3 clearing a customer's debt.
     */
    public static void startScanPay(Activity activity, OrderPayStatusResp payStatus, int payFromType) {
        Intent intent = capture(new IntentIntegrator(activity), PayQRCodeActivity.class).createScanIntent();
        intent.putExtra("order_pay_status", SerializeUtils.serialize(payStatus));
        intent.putExtra("pay_from_type", payFromType);
        activity.startActivity(intent);
    }

    private static IntentIntegrator capture(IntentIntegrator integrator, Class<?> scanner) {
        return integrator.setCaptureActivity(scanner).setOrientationLocked(true).setBeepEnabled(true);
    }
}
