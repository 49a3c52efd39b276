/*
 * Shows a service order awaiting payment: it reads an order id and a flag from the launching
 * intent, asks the presenter to load the order, then renders the amount, a product summary, an
 * expiry time and a QR code that the presenter supplies. showOrder asks the presenter to check the
 * renew result and starts a once-per-second countdown. onRenewScanSuccess repeats that check with
 * different arguments, and showRenewDialog leaves the screen through onBackPressed. Saving the
 * share panel to the gallery only works once a QR bitmap has arrived. When the flag is set,
 * leaving the screen also logs the corporation out of the user session.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;

import com.cytatix.operator.base.SessionAlertHandler;
import com.cytatix.operator.databinding.ActivityPayOrderBinding;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class PayOrderActivity extends PayOrderActivityHilt implements View.OnClickListener {

    @Inject
    PortOrderPresenter presenter;
    @Inject
    SessionAlertHandler permissionChecker;

    private ServiceOrder serviceOrder;
    /**
     * Read from the "from_type" extra. When true, a back press logs out the corporation, and the
     * value is passed along to every checkRenewResult call.
     */
    private boolean fromType;
    /**
     * Set to 2 in onPreInit and used for every amount formatted on this screen.
     */
    private int decimalPlaces;
    private long orderId;
    /**
     * Kept so that onClick can refuse to save before a code arrives and so that onRelease can
     * recycle it.
     */
    private Bitmap qrBitmap;

    @Override
    protected ActivityPayOrderBinding createBinding() {
        return ActivityPayOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // The screen may be released before showQrCode ever ran, so the bitmap can still be null
        // here.
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        decimalPlaces = 2;
        fromType = getIntent().getBooleanExtra("from_type", false);
        // Defaults to 0 when the extra is missing, and that 0 is passed straight to
        // loadServiceOrder.
        orderId = getIntent().getLongExtra("order_id", 0);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.ivSave, binding.tvSave);
    }

    @Override
    protected void initData() {
        binding.tvMoneySymbol.setText(LocaleUtils.getYenSymbol());
        binding.tvShareSymbol.setText(LocaleUtils.getYenSymbol());
        presenter.loadServiceOrder(orderId);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the logout for the flagged case follows it.
        super.onBackPressed();
        if (fromType) {
            UserSession.getInstance().logoutCorporation();
        }
    }

    /**
     * Has the View parameter that the dialog listener needs, and routes through onBackPressed so
     * the logout rule applies here too.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Checked before the view id, so a click on any view shows the error toast until a QR code
        // has been delivered.
        if (qrBitmap == null) {
            showToastResId(R.string.data_error);
            return;
        }
        int vId = view.getId();
        if (vId != R.id.iv_save && vId != R.id.tv_save) {
            return;
        }

        // Captures the llShare view as it is currently drawn, so the saved image reflects whatever
        // the share texts and image hold at that moment.
        Bitmap bitmapShot = BitmapUtils.captureView(binding.llShare);
        FileUtil.saveBitmapToGallery(hostActivity, bitmapShot);
    }

    @Override
    protected PortOrderPresenter createPresenter() {
        return presenter;
    }

    /**
     * 展示二维码
     *
     * @param qrCode 二维码bitMap
     */
    public void showQrCode(Bitmap qrCode) {
        // The same bitmap backs both image views, so recycling it in onRelease affects both.
        qrBitmap = qrCode;
        binding.ivFlowerCode.setImageBitmap(qrCode);
        binding.ivShare.setImageBitmap(qrBitmap);
    }

    /**
     * 刷新订单信息
     *
     * @param order     订单
     * @param remainTime 剩余时间（单位毫秒）
     * @param serverCurrentTime 当前时间
     */
    public void showOrder(ServiceOrder order, long remainTime, long serverCurrentTime) {
        serviceOrder = order;
        // tvMoney gets the bare number, while tvPrice below gets the yen symbol prepended.
        binding.tvMoney.setText(NumberFormatUtils.formatDecimal(Double.valueOf(order.totalAmount), decimalPlaces));
        binding.tvCorporationName.setText(order.corpName);
        String money = LocaleUtils.getYenSymbol() + NumberFormatUtils.formatDecimal(order.totalAmount, decimalPlaces);
        binding.tvPrice.setText(money);

        StringBuilder sb = new StringBuilder();
        // Each known serviceExecType adds its label followed by "、". Types not listed add nothing.
        for (ServiceOrder.ProductsBean product : order.products) {
            switch (product.serviceExecType) {
                case 4:
                    sb.append(getString(R.string.open_cloud)).append("、");
                    break;
                case 5:
                    sb.append(getString(R.string.standard_version)).append("、");
                    break;
                case 7:
                    sb.append(getString(R.string.upgrade_basic)).append("、");
                    break;
                case 13:
                    String openLiveText = String.format(getString(R.string.open_live_detail), product.subProductName);
                    sb.append(openLiveText).append("、");
                    break;
                case 10:
                    sb.append(getString(R.string.cloud_renew_one_year)).append("、");
                    break;
                case 11:
                    String rewView = String.format(getString(R.string.number_format), getString(R.string.renew_one_year), product.quantity);
                    sb.append(rewView).append("、");
                    break;
                case 12:
                    String renewPortStr = String.format(getString(R.string.number_format), getString(R.string.buy_more_order_port), product.quantity);
                    sb.append(renewPortStr).append("、");
                    break;
                case 15:
                    sb.append(getString(R.string.pc_service)).append("、");
                    break;
                case 19:
                    sb.append(product.productName).append("、");
                default:
                    break;
            }
        }
        String productDetailStr = sb.toString();
        // Removes the trailing separator. For example, "A、B、" becomes "A、B". With no matching
        // products the text stays empty.
        if (sb.length() > 0) {
            productDetailStr = productDetailStr.substring(0, productDetailStr.length() - 1);
        }
        binding.tvProductDetail.setText(productDetailStr);
        binding.tvShareNumber.setText(productDetailStr);
        String moneyStr = NumberFormatUtils.formatDecimal(Double.valueOf(order.totalAmount), decimalPlaces);
        binding.tvShareMoney.setText(moneyStr);
        // The absolute expiry is the server time plus the remaining milliseconds. For example,
        // 1,000,000 + 600,000 gives 1,600,000, which is then formatted as a date.
        long expiredMinute = serverCurrentTime + remainTime;
        String time = DateUtils.formatTime(expiredMinute, "yyyy-MM-dd HH:mm");
        String timeStr = String.format(getString(R.string.renew_share_time), time);
        binding.tvShareTime.setText(timeStr);

        // Integer division turns milliseconds into whole seconds. For example, 90,500 becomes 90.
        long iRemainTime = (remainTime / 1000);
        // Mode 1 passes the remaining seconds. onRenewScanSuccess later uses mode 2 with 120.
        presenter.checkRenewResult(order.orderId, 1, iRemainTime, fromType);
        startCountdown(iRemainTime);
    }

    /**
     * 开始倒计时
     *
     * @param iRemainTime 剩余秒数
     */
    private void startCountdown(long iRemainTime) {
        // interval emits 0, 1, 2, … with the first tick immediately, and take keeps n+1 ticks. The
        // map turns them into n down to 0. For example, n = 90 shows 90 at once and reaches 0
        // after 90 seconds. Results are observed on the main thread because they update views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(iRemainTime + 1)
                .map(remainingSeconds -> iRemainTime - remainingSeconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to addSubscription instead of keeping it locally.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(Long data) {
                        updateCountdown(data);
                    }

                    private void updateCountdown(Long time) {
                        // Seconds are multiplied by 1000 because formatTime is given milliseconds
                        // here, together with an "mm:ss" pattern.
                        String sTime = "<font color=\"#000000\">" + String.format(getString(R.string.renew_timer_format), DateUtils.formatTime(time * 1000, "mm:ss")) + "</font>";
                        String scanStr = sTime + "<font color=\"#00BF30\">" + getString(R.string.renew_wechat_scan_pay) + "</font>";
                        binding.tvTimer.setText(Html.fromHtml(scanStr));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 展示扫码成功
     */
    public void onRenewScanSuccess() {
        showToastResId(R.string.renew_scan_success);
        // Reads serviceOrder, which only showOrder assigns, so this must run after an order has
        // been shown.
        presenter.checkRenewResult(serviceOrder.orderId, 2, 120, fromType);
    }

    /**
     * 续费结果通知
     *
     * @param message 提示内容
     */
    public void showRenewDialog(String message, boolean hasRealName) {
        // Does nothing while a general dialog is already showing, so dialogs do not stack.
        if (permissionChecker.isGeneralDialogShowing()) return;
        String jumpText;
        // Only the button text depends on hasRealName; both cases lead back through goBack.
        if (hasRealName) {
            jumpText = getString(R.string.confirm);
        } else {
            jumpText = getString(R.string.iknow);
        }
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(message)
                .setBottomText(jumpText)
                .create(hostActivity);
        // Not cancelable, so the button is the only way to close it.
        dialog.setCancelable(false);
        dialog.setListener(this::goBack);
        dialog.show();
    }
}
