/*
 * Scans a payment code and feeds it into the pending payment described by an OrderPayStatusResp
 * that arrives serialized in the intent. The scan callback posts the text to the main thread at
 * most once, guarded by a volatile flag. A non-empty code is written into the pay status before
 * the pay status screen starts and this one finishes. The back key is swallowed, so leaving
 * without paying goes through the close button. That button closes the pay order, starts any
 * prints requested by a sticky PrintOrderData event, removes that event and, for pay_from_type 1,
 * opens the order detail.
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
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.databinding.ActivityPayQrCodeScanBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.HandlerThreadProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.pojo.PrintOrderData;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SoundPlayer;
import com.paifa.operator.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayQRCodeActivity extends BaseBindingActivity<ActivityPayQrCodeScanBinding> implements QRCodeCaptureManager.ScanResultCallback {
    private QRCodeCaptureManager captureManager;
    private Handler handler;
    /**
     * Filled only by the sticky event handler; when no event has arrived it stays null and closing
     * starts no prints.
     */
    private PrintOrderData printOrderData;
    private HandlerThread scanThread;
    /**
     * Set on a result, so later results are dropped while it is handled. An empty result shows
     * parse_failure and clears it, so scanning continues.
     */
    private volatile boolean scanHandled = false;
    /**
     * Defaults to 1 when the extra is absent; 1 also opens order detail on close, and 3 switches
     * the flag passed to closePayOrder3 from 0 to 1.
     */
    private int payFromType;
    private OrderPayStatusResp payStatus;
    @Inject
    ReceiptManager orderService;

    @Override
    protected ActivityPayQrCodeScanBinding createBinding() {
        return ActivityPayQrCodeScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        binding.btnBack.setOnClickListener(this::onCloseClicked);
    }

    @Override
    protected void initData() {
        setStatusBarStyle(false, R.color.transparent, 0);
        int statusBarH = ScreenUtils2.getStatusBarHeight();

        // 开启使用声音播放,才播放此声音  0b100000 = 32
        if ((DIProvider.getStockManager().getSyncManager().getStaffConfig().voiceBroadcast & 0b100000) != 0) {
            SoundPlayer.getInstance().playSound("show_payment_code");
        }

        // clTip stays visible only when isVendorBrand returns true.
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            binding.clTip.setVisibility(View.GONE);
        }

        byte[] bytes = getIntent().getByteArrayExtra("order_pay_status");
        // payStatus is used without null checks in onAuthCodeScanned and close, so the caller must
        // supply these bytes.
        payStatus = SerializeUtils.deserialize(bytes);
        payFromType = getIntent().getIntExtra("pay_from_type", 1);
        // No injector fills this activity's fields; the remote print on close uses the app's one.
        orderService = DIProvider.getStockManager().getPrintManager();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlTop.getLayoutParams();
        layoutParams.setMargins(0, statusBarH, 0, 0);

        scanThread = HandlerThreadProvider.getInstance().createHandlerThread(getClass().getSimpleName());
        handler = new Handler(scanThread.getLooper());
        captureManager = new QRCodeCaptureManager(this, handler, binding.viewfinderView);
        captureManager.initializeFromIntent(getIntent(), null);
        captureManager.setResultCallback(this);
    }

    @Override
    public void onScanResult(Result rawResult) {
        if (rawResult != null) {
            postScanResult(rawResult.toString());
        } else {
            showToastResId(R.string.parse_failure);
        }

    }

    private void postScanResult(String result) {
        // Because the flag is volatile, a reset made on the main thread is seen by the next call
        // here, whichever thread it comes from.
        if (scanHandled) {
            return;
        }
        scanHandled = true;
        ThreadManager.getInstance().runOnMain(() -> onAuthCodeScanned(result));
    }

    private void onAuthCodeScanned(String result) {
        if (!TextUtils.isEmpty(result)) {
            // The same code goes into the pay status and into its nested clearDebtOrderRequest
            // before the whole object is handed to PayStatusActivity.
            payStatus.authCode = result;
            payStatus.clearDebtOrderRequest.authCode = result;
            PayStatusActivity.start(this, payStatus, payFromType);
            finish();
        } else {
            showToastResId(R.string.parse_failure);
            scanHandled = false;
        }
    }

    @Override
    public void onRelease() {
        if (captureManager != null) {
            // Guards let onRelease run even when initData never created the manager or the thread.
            captureManager.onDestroy();
        }
        if (scanThread != null) {
            scanThread.quit();
        }
        super.onRelease();
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    private void close() {
        FinanceManager db = DIProvider.getStockManager().getFinanceManager();
        // payFromType 3 maps to 1 and any other type maps to 0 in this argument; for example,
        // pay_from_type 1 sends 0.
        db.closePayOrder3(payStatus.orderId,
                payStatus.clearPayOrderId,
                null, null,
                payFromType == 3 ? 1 : 0, null);
    }

    private void onCloseClicked(View v) {
        close();
        // Each print flag is checked on its own, so one close can start local, cloud, remote and
        // delivery printing together.
        if (printOrderData != null) {
            if (printOrderData.isStartLocalPrint) {
                PrintEntryActivity.startPrintOrder(this, printOrderData.order, true);
            }
            if (printOrderData.isStartCloudPrint) {
                PrintEntryActivity.startPrintCloud(this, printOrderData.order.orderId, true);
            }
            if (printOrderData.isStartRemotePrint) {
                orderService.cloudPrint(printOrderData.order.orderId, 0, null);
            }

            if (printOrderData.isStartDeliverPrint) {
                DeliveryPrintEntryActivity.start(this, printOrderData.order.orderId,
                        printOrderData.deliverNum, false);
            }
        }
        // Removing the sticky event keeps a later subscriber from receiving this order's print
        // data.
        EventBus.getDefault().removeStickyEvent(PrintOrderData.PrintOrderDataEvent.class);

        // Only payFromType 1 opens order detail, but finish runs in every case.
        if (payFromType == 1) {
            Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
            intent.putExtra("order_id", payStatus.orderId);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The viewfinder gets each key first, and default handling runs only when it declines.
        return binding.viewfinderView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // decode is called before onResume on every resume.
        captureManager.decode();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Subscribe(sticky = true)
    public void onPrintOrderDataEvent(PrintOrderData.PrintOrderDataEvent event) {
        // With sticky set, the most recent event posted before subscription is still delivered
        // when the subscriber registers.
        printOrderData = event.data;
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
