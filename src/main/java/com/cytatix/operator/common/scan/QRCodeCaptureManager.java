/*
 * Extends the journeyapps CaptureManager with an optional result callback. Without a callback,
 * decode() keeps the base behaviour. With one, it arms a single-shot decode that beeps and then
 * posts the raw ZXing Result to the supplied handler. Each later scan needs another decode() call.
 */
package com.cytatix.operator.common.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

public class QRCodeCaptureManager extends CaptureManager {
    private final DecoratedBarcodeView barcodeView;
    private final BeepManager beepManager;
    /**
     * Thread on which callback results are delivered; QRCodeActivity supplies its decode thread's
     * handler.
     */
    private Handler handler;
    private ScanResultCallback resultCallback;

    public interface ScanResultCallback {
        void onScanResult(Result result);
    }

    QRCodeCaptureManager(Activity activity, Handler handler, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);

        this.barcodeView = barcodeView;
        this.handler = handler;

        beepManager = new BeepManager(activity);
    }

    void setResultCallback(ScanResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public void decode() {
        // decodeSingle stops after one result, which is why QRCodeActivity calls decode() again in
        // restartCapture and onResume.
        if (resultCallback == null) {
            super.decode();
        } else {
            barcodeView.decodeSingle(barcodeCallback);
        }
    }

    @Override
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        super.initializeFromIntent(intent, savedInstanceState);
        //识别到条码提示音
        if (intent != null && intent.getBooleanExtra("BEEP_ENABLED", true) == false) {
            beepManager.setBeepEnabled(false);
        }
    }

    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void possibleResultPoints(List resultPoints) {
        }

        @Override
        public void barcodeResult(final BarcodeResult result) {
            // The beep plays on the scanner's callback thread before the result is handed off to
            // the handler.
            beepManager.playBeepSoundAndVibrate();
            handler.post(() -> {
                handleDecodedResult(result);
            });
        }

        private void handleDecodedResult(BarcodeResult result) {
            // resultCallback is non-null here, because this callback is armed only when one is
            // set.
            resultCallback.onScanResult(result.getResult());
        }
    };

}
