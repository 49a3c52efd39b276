/*
 * Presenter for PayOrderActivity that shows a service order with its QR code and interprets
 * renewal scan results. loadServiceOrder opens a loading dialog, fetches the order detail, passes
 * the order together with leftTime and serverTime from the response's extend map to the view, and
 * then chains loadQrCode. The dialog stays open until the QR code is shown or fails to load.
 * checkRenewResult maps result codes to view callbacks, and in most branches it posts a
 * ServiceOrderUpdateEvent, which PortDetailPresenter subscribes to in order to reload its port.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ServerOrderScanResult;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.remote.model.ApiResp;
import com.paifa.operator.R;

import java.util.Objects;

import javax.inject.Inject;

import app.base.ResultCallback;
import app.base.ThreadManager;

public class PortOrderPresenter extends BasePresenter {

    private BasicDataManager pages;

    @Inject
    public PortOrderPresenter(BasicDataManager pages) {
        this.pages = pages;
    }

    /**
     * Dismisses the dialog before decoding; a null array throws at data.length, and that exception
     * is caught here, showing the same error toast as a failed download.
     */
    private void showQrCode(byte[] data) {
        ((PayOrderActivity)view).dismissDialog();
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            ((PayOrderActivity)view).showQrCode(bitmap);
        } catch (Exception e) {
            ((PayOrderActivity)view).showToastResId(R.string.load_sore_flower_code_error);
        }
    }

    public void loadServiceOrder(long id) {
        ((PayOrderActivity)view).showLoadingDialog("");
        addDisposable(pages.loadServiceOrderDetail(id, true, new ResultCallback<ApiResp<ServiceOrder>>() {
            // extend must hold leftTime and serverTime as decimal strings; a missing key throws
            // NullPointerException from requireNonNull and a malformed value throws
            // NumberFormatException, both before loadQrCode is reached.
            @Override
            public void onResult(ApiResp<ServiceOrder> apiResp) {
                ((PayOrderActivity)view).showOrder(apiResp.data, Long.parseLong(Objects.requireNonNull(apiResp.extend.get("leftTime"))),
                        Long.parseLong(Objects.requireNonNull(apiResp.extend.get("serverTime"))));
                // The QR code is requested only after the order has been shown, so the view never
                // displays a code without its order.
                loadQrCode(id);
            }

            // A failed detail load closes the dialog and leaves the screen through back
            // navigation.
            @Override
            public void onError(Throwable throwable) {
                ((PayOrderActivity)view).dismissDialog();
                ((PayOrderActivity)view).onBackPressed();
            }
        }));

    }

    public void loadQrCode(long id) {
        // Does not open a dialog of its own; both outcomes dismiss the one left open by
        // loadServiceOrder, and a failure shows the same toast that a decode failure shows.
        addDisposable(DIProvider.getStockManager().getSyncManager().getShareQrCode(id, 0L, 20000003L, "",
                new ResultCallback<byte[]>() {
                    @Override
                    public void onResult(byte[] data) {
                        showQrCode(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((PayOrderActivity)view).dismissDialog();
                        ((PayOrderActivity)view).showToastResId(R.string.load_sore_flower_code_error);
                    }
                }));
    }

    /**
     * The outcome depends on both resultType and result.result, and codes not matched below leave
     * the view unchanged. For example, with resultType 2 and result 3, lastTry false does nothing,
     * while lastTry true posts the update event and shows a dialog.
     */
    public void checkRenewResult(long corporationId, int resultType, long orderId, boolean renew) {
        addDisposable(pages.loadServerOrderScanResult(corporationId, resultType, orderId, new ResultCallback<ServerOrderScanResult>() {
            @Override
            public void onResult(ServerOrderScanResult result) {
                if (resultType == 1) {
                    // Code 2 under resultType 1 reports scan success without posting an update
                    // event.
                    if (result.result == 2) {
                        ((PayOrderActivity)view).onRenewScanSuccess();
                    } else if (result.result == 5) {
                        // The dialog here gets false as its second argument, while every other
                        // branch passes true.
                        ThreadManager.getInstance().postEvent(new BasicDataManager.ServiceOrderUpdateEvent());
                        ((PayOrderActivity)view).showRenewDialog(((PayOrderActivity)view).getString(R.string.renew_order_pat_time_expired), false);
                    }
                } else {
                    if (result.result == 4) {
                        ThreadManager.getInstance().postEvent(new BasicDataManager.ServiceOrderUpdateEvent());
                        ((PayOrderActivity)view).showRenewDialog(((PayOrderActivity)view).getString(R.string.renew_success), true);
                    } else if (result.result == 5) {
                        ThreadManager.getInstance().postEvent(new BasicDataManager.ServiceOrderUpdateEvent());
                        ((PayOrderActivity)view).showRenewDialog(((PayOrderActivity)view).getString(R.string.renew_failed), true);
                    } else if (result.result == 3 && result.lastTry) {
                        // The renew flag chooses between renew_no_pay_result and
                        // renwe_no_pay_result for the message.
                        ThreadManager.getInstance().postEvent(new BasicDataManager.ServiceOrderUpdateEvent());
                        ((PayOrderActivity)view).showRenewDialog(((PayOrderActivity)view).getString(renew ?
                                R.string.renew_no_pay_result : R.string.renwe_no_pay_result), true);
                    }
                }
            }

            // Failures are ignored, so the view shows nothing for them.
            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }
}
