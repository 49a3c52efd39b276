/*
 * Runs a camera scanner whose decoding is driven through a QRCodeCaptureManager bound to its own
 * HandlerThread, and whose results come back through the ScanResultCallback. A non-null result is
 * turned into text and posted to the main thread, where finishWithResult either returns it or
 * shows a toast. The capture manager is created in initData, so onResume, onPause,
 * onRequestPermissionsResult and onSaveInstanceState rely on initData having run first. An intent
 * flag picks the hint text, and the buttons close the screen, open an image chooser or toggle the
 * torch.
 */
package com.cytatix.operator.common.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.base.ThreadManager;

import com.google.zxing.Result;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityExpressScanBinding;
import com.cytatix.operator.manager.HandlerThreadProvider;
import com.cytatix.operator.utils.ScreenUtils2;
import com.paifa.operator.R;

/**
 * Scanner screen that hands the decoded text back to its caller as result code 102030 under the
 * ScanHelper.EXTRA_SCAN_RESULT extra. Empty text only shows a toast and keeps the screen open.
 */
public class ExpressQRCodeActivity extends BaseBindingActivity<ActivityExpressScanBinding> implements QRCodeCaptureManager.ScanResultCallback,
        View.OnClickListener {
    /**
     * Used without null checks by the lifecycle overrides; only onRelease guards against it never
     * having been created.
     */
    private QRCodeCaptureManager captureManager;
    private HandlerThread scanThread;
    /**
     * Starts false, so the first torch tap turns the light on and relabels the button to the off
     * text.
     */
    private boolean torchOn;

    @Override
    protected ActivityExpressScanBinding createBinding() {
        return ActivityExpressScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.btnBack, binding.tvGallery, binding.tvTorch, binding.ivIcon, binding.tvInput);
    }

    @Override
    protected void initData() {
        setStatusBarStyle(false, R.color.transparent, 0);
        getImmersionBar()
                .fitsSystemWindows(false)
                .init();
        // fitsSystemWindows(false) lets content draw under the status bar, so the top bar is
        // pushed down by exactly the status bar height.
        int statusBarH = ScreenUtils2.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlTop.getLayoutParams();
        layoutParams.setMargins(0, statusBarH, 0, 0);

        // A missing extra defaults to true, which selects the express bar code hint; false selects
        // the cloud print device hint.
        boolean fromType = getIntent().getBooleanExtra("from_type", true);
        binding.tvHint.setText(fromType ? R.string.plz_scan_express_bar_code : R.string.please_scan_cloud_print_device_code);

        // The handler given to the capture manager runs on this new thread's looper, not on the
        // main thread.
        scanThread = HandlerThreadProvider.getInstance().createHandlerThread(getClass().getSimpleName());
        Handler scanHandler = new Handler(scanThread.getLooper());
        captureManager = new QRCodeCaptureManager(this, scanHandler, binding.viewfinderView);
        captureManager.initializeFromIntent(getIntent(), null);
        captureManager.setResultCallback(this);
    }

    private void postScanResult(String result) {
        // Moves to the main thread before setting the activity result and finishing.
        ThreadManager.getInstance().runOnMain(() -> finishWithResult(result));
    }

    private void finishWithResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(ScanHelper.EXTRA_SCAN_RESULT, result);
            setResult(102030, resultIntent);
            finish();
        } else {
            showToastResId(R.string.parse_failure);
        }
    }

    @Override
    public void onScanResult(Result rawResult) {
        // A null Result shows the toast directly, without the main-thread hop that a non-null one
        // gets.
        if (rawResult != null) {
            postScanResult(rawResult.toString());
        } else {
            showToastResId(R.string.parse_failure);
        }

    }

    @Override
    public void onRelease() {
        // The null checks let onRelease run even when initData never created the manager or the
        // thread.
        if (captureManager != null) {
            captureManager.onDestroy();
        }
        if (scanThread != null) {
            scanThread.quit();
        }
        super.onRelease();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The icon, the manual input text and the back button all close the screen without
            // setting any result.
            case R.id.iv_icon:
            case R.id.tv_input:
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_gallery:
                Intent innerIntent = new Intent();
                innerIntent.setAction(Intent.ACTION_PICK);
                innerIntent.setType("image/*");
                Intent wrapperIntent = Intent.createChooser(innerIntent, getString(R.string.choose_qrcode_image));
                startActivityForResult(wrapperIntent, 49374);
                break;
            case R.id.tv_torch:
                // The flag flips first, so the branch and the label both read the new state; the
                // label names what the next tap will do.
                torchOn = !torchOn;
                if (torchOn) {
                    binding.viewfinderView.setTorchOn();
                } else {
                    binding.viewfinderView.setTorchOff();
                }
                binding.tvTorch.setText(torchOn ? R.string.btn_torch_off : R.string.btn_torch_on);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The viewfinder gets the first chance at each key, and default handling runs only when it
        // returns false.
        return binding.viewfinderView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // decode is called before onResume on every resume, including the first one after
        // initData.
        captureManager.decode();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }
}
