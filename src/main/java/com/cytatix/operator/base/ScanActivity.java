/*
 * Base activity that turns scans into actions. Hardware scans come through a BarCodeScanManager
 * built in initView. Camera or zxing scans come back through onActivityResult. Both paths pick the
 * callback registered by a ScanFragment, or getDefaultScanCallback when none is set, and pass the
 * text to handleScanResult. handleScanResult resolves https product links on two hosts into a
 * product lookup and an order-placing screen; any other text goes to the callback. Key events go
 * to the scanner first. Pause, resume and release are forwarded to scanManager.
 */
package com.cytatix.operator.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.scan.BarCodeScanManager;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import logging.Logger;
import app.base.ResultCallback;
import app.scanner.KeyLifecycleListener;

/**
 * 有扫码功能的基类
 * 持有ScanCallback方便传值
 */

public abstract class ScanActivity extends BaseBizActivity {
    /**
     * Set by ScanFragment through setScanCallback; the last fragment to call it wins. When it is
     * null, scans go to getDefaultScanCallback instead.
     */
    private KeyLifecycleListener.ScanCallback scanCallback;
    /**
     * Assigned only in initView. onPause, onResume and the key handlers use it without a null
     * check, so they rely on initView having run first.
     */
    public BarCodeScanManager scanManager;
    //根据商品id查询商品
    public void queryProductById(long barcode) {
        // A zero id skips any request and goes straight to the not-found toast.
        if(barcode != 0){
            showLoadingDialog(R.string.loading);
            // A missing module extra defaults to 1. Module 1 uses the product-manager lookup and
            // OrderPlacingActivity; any other value uses the stock lookup and
            // StockOrderPlacingActivity.
            if (getIntent().getIntExtra("module",1) == 1){
                addSubscription(DIProvider.getStockManager().getProductManager().getProductExtend(barcode, new ResultCallback() {
                    @Override
                    public void onResult(Object bean) {
                        handleProduct((ProductExtend) bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading dialog is closed and no toast is shown.
                        dismissDialog();
                    }

                    public void handleProduct(ProductExtend product) {
                        dismissDialog();
                        // A null bean and a bean without a product are both reported as not found.
                        if(product == null || product.product == null) {
                            showToastResId(R.string.not_found_product);
                        } else {
                            SaleOrderData saleProduct = product.saleProduct;
                            if(saleProduct != null){
                                saleProduct.getTotalQty();
                            }
                            OrderPlacingActivity.launchSimple(hostActivity,product,0,0,-1L,null,null);
                        }
                    }
                }));
            }else {
                addSubscription(DIProvider.getStockManager().getStockManager().getStockProductExtend(barcode, new ResultCallback() {
                    @Override
                    public void onResult(Object bean) {
                        handleProduct((ProductExtend) bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure handling as the module 1 branch: only the dialog is closed.
                        dismissDialog();
                    }

                    public void handleProduct(ProductExtend product) {
                        dismissDialog();
                        if(product == null || product.product == null) {
                            showToastResId(R.string.not_found_product);
                        } else {
                            SaleOrderData saleProduct = product.saleProduct;
                            if(saleProduct != null){
                                saleProduct.getTotalQty();
                            }
                            StockOrderPlacingActivity.launch(hostActivity,product,0,0,null);
                        }
                    }
                }));
            }

        }else {
            showToastResId(R.string.not_found_product);
        }

    }

    /**
     * Returns null, so unless a subclass overrides this, a scan that arrives while no fragment has
     * registered a callback is dropped.
     */
    public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
        return null;
    }

    /**
     * Returns null here. handleScanResult calls it for results that came from onActivityResult.
     */
    public KeyLifecycleListener.Marker getFallbackCallback() {
        return null;
    }

    //解析扫码结果
    protected void handleScanResult(String str, KeyLifecycleListener.ScanCallback scanCallback, boolean fromFallback) {
        if (!TextUtils.isEmpty(str)) {
            str = str.trim();
                //解析二维码
                Uri barCodeUri = Uri.parse(str);
                if (barCodeUri.getScheme() != null && barCodeUri.getScheme().equals("https")&&
                        ("catalog.example".equals(barCodeUri.getHost()) || "staging.example".equals(barCodeUri.getHost()))) {
                    // productId wins over item_id when both are present. An id that does not
                    // parse as a long is shown as not found.
                    String productId = barCodeUri.getQueryParameter("productId");
                    if (TextUtils.isEmpty(productId)) {
                        productId = barCodeUri.getQueryParameter("item_id");
                    }
                    // A link on one of these hosts that has neither parameter is not treated as a
                    // product link and reaches the callback as plain text.
                    if (!TextUtils.isEmpty(productId)) {
                        queryProductById(NumberUtils.parseLong(productId));
                        return;
                    }
                }
                // fromFallback is true only on the onActivityResult path.
                if (fromFallback) {
                    getFallbackCallback();
                }
                //防止空回调
                if (scanCallback != null) {
                    scanCallback.onScanned(str);
                }
        }
    }


    //ScanFragment调用传入扫码的回调
    public void setScanCallback(KeyLifecycleListener.ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    protected void setClickListeners(View.OnClickListener onClickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        scanManager = new BarCodeScanManager(this) {
            /**
             * 统一扫码回调
             */
            @Override
            public void onScanResult(String data) {
                // Hardware scans are handled only in session status 4 (signed in); in every other
                // status they are dropped here.
                if (DIProvider.getProductManager().getSessionExt().getSessionStatus() !=4) {
                    return;
                }
                // The callback is chosen at the moment each scan arrives, so switching fragments
                // changes the target without rebuilding scanManager.
                KeyLifecycleListener.ScanCallback cb = scanCallback == null ? getDefaultScanCallback() : scanCallback;

                // When the device is not enabled, the scan is dropped and a dialog is shown
                // instead.
                if (!DeviceInfo.getEnabled()) {
                    showNoWhiteListDialog();
                    return;
                }
                handleScanResult(data, cb, false);
            }
        };
        // Receives the launch intent's extras, which are null when the activity was started
        // without any.
        scanManager.init(getIntent().getExtras());
    }

    private void showNoWhiteListDialog() {
        String serial = DeviceInfo.getSerialNumber();
        String sn = getString(R.string.scan_no_white_hint1);
        // Uses the hint that includes the serial number only when one is available; otherwise the
        // generic hint is shown.
        if (!TextUtils.isEmpty(serial)) {
            sn = getString(R.string.scan_no_white_hint, serial);
        }
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(sn)
                .create(this);
        // The single button and back both close the dialog, so it carries no further action.
        dialog.setListener(v -> dialog.dismiss());
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Null-checked because scanManager exists only once initView has run.
        if (null != scanManager) {
            scanManager.onDestroy();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent, which includes most cancellations, is ignored.
        if (data == null) {
            return;
        }
        String result = "";
        // This result code is checked before the request code, so it wins whatever request started
        // the activity. The text is read from ScanHelper.EXTRA_SCAN_RESULT.
        if (resultCode == 102030) {
            result = data.getStringExtra(ScanHelper.EXTRA_SCAN_RESULT);
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {//处理zxing扫码结果
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                result = scanResult.getContents();
            }
        }
        KeyLifecycleListener.ScanCallback cb = scanCallback == null ? getDefaultScanCallback() : scanCallback;
        // If neither branch produced text, result stays empty or null and handleScanResult ignores
        // it.
        handleScanResult(result, cb, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner sees each key first; super gets the key only when there is no scanner or the
        // scanner does not consume it.
        try {
            KeyLifecycleListener scanner = scanManager.getScanner();
            if (scanner == null || !scanner.onKeyDown(keyCode, event)) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } catch (Exception e) {
            // Any exception, including one from a null scanManager, is logged, and the key is
            // reported as handled so super never sees it.
            Logger.logThrowable(e);
            return true;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            KeyLifecycleListener scanner = scanManager.getScanner();
            if (scanner == null || !scanner.onKeyUp(keyCode, event)) {
                return super.onKeyUp(keyCode, event);
            }
            return true;
        } catch (Exception e) {
            // Same rule as onKeyDown: a failure consumes the key after logging it.
            Logger.logThrowable(e);
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the scanner stop while the activity is in the background.
        scanManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the scanner each time the activity returns to the foreground.
        scanManager.onResume();
    }
}
