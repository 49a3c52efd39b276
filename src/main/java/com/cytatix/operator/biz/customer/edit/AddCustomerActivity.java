/*
 * Screen that shows a QR image for adding customers and opens the customer editor from its add
 * button. initData picks one of two image sources using the corp's custom-cloud flag. Each source
 * first reads a Base64 string cached under a staff-scoped key, and only when that string is empty
 * does it fetch bytes through BasicDataManager with a loading dialog shown. The custom-cloud
 * source takes two requests in order: loadCustomCodeId yields a codeId, then fetchQrCode loads the
 * image bytes for it. Every path ends in showQrImage.
 */
package com.cytatix.operator.biz.customer.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cytatix.operator.databinding.ActivityAddCustomerBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.CodecUtils;
import com.paifa.operator.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.base.ResultCallback;
import com.jakewharton.rxbinding2.view.RxView;

public class AddCustomerActivity extends AddCustomerActivityBase {

    @Inject
    BasicDataManager customerRepo;

    @Inject
    UserSession sessionManager;

    @Override
    protected ActivityAddCustomerBinding createBinding() {
        return ActivityAddCustomerBinding.inflate(getLayoutInflater());
    }

    /**
     * Decodes the image bytes into the QR view; data.length throws on null input, and any
     * exception here becomes the load-error toast instead of a crash.
     */
    private void showQrImage(byte[] data) {
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            binding.ivWechat.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            showToastResId(R.string.load_sore_flower_code_error);
        }
    }

    /**
     * The click event argument is ignored; each accepted click starts a new EditCustomerActivity.
     */
    private void openEditCustomer(Object o) {
        startActivity(new Intent(this, EditCustomerActivity.class));
    }

    @Override
    protected void onPostInit() {
        // throttleFirst passes the first click and drops the rest for one second, so taps at 0 ms
        // and 400 ms open one editor, not two.
        addSubscription(RxView.clicks(binding.tvAddCustomer)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe((Object o) -> openEditCustomer(o))
        );
    }

    @Override
    protected void initData() {
        // 判断客户云功能是否开启， 如果开启，则与客户云相关联
        if (customerRepo.getCorpRead().isOpenCustomCloud()) {
            String cache = customerRepo.getLocalString(sessionManager.getStaffId(), "local.custom_cloud_join.wxa.image2");
            if (TextUtils.isEmpty(cache)) {
                // The dialog stays open after loadCustomCodeId succeeds; only this onError or
                // fetchQrCode's callbacks dismiss it.
                showLoadingDialog("");
                Map<String, Object> params = new HashMap<>();
                params.put("type", 3);
                params.put("corpId", sessionManager.getSessionExt().getCorpId());
                params.put("staffId", sessionManager.getSessionExt().getStaffId());
                addSubscription(customerRepo.loadCustomCodeId(params, new ResultCallback<FlowerCodeIdResp>() {
                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        showToastResId(R.string.load_sore_flower_code_error);
                    }

                    @Override
                    public void onResult(FlowerCodeIdResp result) {
                        fetchQrCode(result.codeId);
                    }
                }));
            } else {
                // The cached value is Base64 text, so it is decoded back to bytes before display.
                showQrImage(CodecUtils.decodeBase64(cache));
            }
        } else {
            String cache = customerRepo.getLocalString(sessionManager.getStaffId(), "local.add_customer.wxa.image2");
            if (TextUtils.isEmpty(cache)) {
                showLoadingDialog("");
                // The key passed here is the same one read by the cache lookup just above.
                addSubscription(customerRepo.getShareQrCode(sessionManager.getStaffId(), 0L, 20000004L, "local.add_customer.wxa.image2", new ResultCallback<byte[]>() {
                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        showToastResId(R.string.load_sore_flower_code_error);
                    }

                    @Override
                    public void onResult(byte[] result) {
                        dismissDialog();
                        showQrImage(result);
                    }
                }));
            } else {
                showQrImage(CodecUtils.decodeBase64(cache));
            }
        }

    }

    /**
     * Second step of the custom-cloud path, reached only from the codeId callback; it closes the
     * dialog opened in initData on either outcome and passes the key that the custom-cloud cache
     * lookup reads.
     */
    private void fetchQrCode(String codeId) {
        addSubscription(customerRepo.loadQrCode(codeId, "local.custom_cloud_join.wxa.image2", sessionManager.getSessionExt().getStaffId(), new ResultCallback<byte[]>() {

            @Override
            public void onError(Throwable t) {
                dismissDialog();
                showToastResId(R.string.load_sore_flower_code_error);
            }

            @Override
            public void onResult(byte[] result) {
                dismissDialog();
                showQrImage(result);
            }
        }));
    }
}
