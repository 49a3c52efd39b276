/*
 * Reports the outcome of saving a product to the offline cart back to OfflineQRCodeActivity.
 * Success shows a toast and restarts scanning, and an error restarts scanning without a message,
 * so the scanner paused by handleScannedText resumes either way.
 */
package com.cytatix.operator.common.scan;

import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.paifa.operator.R;

import app.base.ResultCallback;

class SaveCartCallback implements ResultCallback<OfflineShoppingCart> {
    private final OfflineQRCodeActivity activity;

    SaveCartCallback(OfflineQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(OfflineShoppingCart result) {
        this.onCartSaved(result);
    }

    public void onCartSaved(OfflineShoppingCart cart) {
        activity.showToastResId(R.string.save_succeed);
        activity.resumeScanning();
    }

    @Override
    public void onError(Throwable e) {
        activity.resumeScanning();
    }
}
