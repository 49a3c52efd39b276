/*
 * Lets the user share a WeChat mini program invitation for a customer after checking the
 * customer's phone number. initData reads the serialized customer from the intent and, when the
 * corp has a custom cloud enabled, asks the presenter for cloud info; if that request fails, the
 * screen closes. The share button validates the phone, builds the request parameters and calls
 * showCustomerData. The resulting code id comes back through showCloudError, which captures
 * ivInvalid as a bitmap and shares it through WeChatApi.
 */
package com.cytatix.operator.biz.customer.detail;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import app.wechat.api.WeChatApi;

import com.cytatix.operator.databinding.ActivityInvalidBindWeChatBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.RegexUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class InvalidBindWeChatActivity extends HiltInvalidBindWeChatActivity implements CloudInfoView {
    private CustomCloudInfo cloudInfo;
    private Customer customer;
    @Inject
    BasicDataManager userManager;
    @Inject
    WeChatBindPresenterImpl bindPresenter;

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.tvShare.setOnClickListener(this::onShareClick);
    }

    /**
     * Blank input and numbers that fail the pattern stop with a toast. The pattern allows an
     * optional plus with one to three digits and a dash or space, then 9 to 15 digits, so
     * 123456789 passes and 12345678 fails.
     */
    private void onShareClick(View view) {
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToastResId(R.string.please_replenish_customer_phone);
            return;
        }
        // 校验手机号是否有效
        if (!RegexUtils.isMatch(phone, "^(\\+\\d{1,3}[- ]?)?\\d{9,15}$")) {
            showToastResId(R.string.please_input_right_phone2);
            return;
        }

        // With a custom cloud enabled, sharing silently waits until showCloudInfo has stored
        // cloudInfo, since showCloudError reads its miniOriginalId.
        if (userManager.getCorpRead().isOpenCustomCloud() && cloudInfo == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // type is 3 in custom cloud mode and 1 otherwise; the customer ids come from the customer
        // deserialized in initData.
        params.put("type", userManager.getCorpRead().isOpenCustomCloud() ? 3 : 1);
        params.put("corpId", customer.customerEntity.corpId);
        params.put("customerId", customer.customerEntity.customerId);
        params.put("customerPhone", phone);
        params.put("corpName", userManager.getCorpRead().getCorpName());

        presenter.showCustomerData(params);
    }


    @Override
    protected void initData() {
        immersionBar.keyboardEnable(true).init();
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        binding.tvCorpName.setText(getString(R.string.invalid_bind_wechat_format1, userManager.getCorpRead().getCorpName()) + getString(R.string.invalid_bind_wechat_format2));
        // An empty stored phone leaves the field blank for the user to fill in.
        binding.etPhone.setText(TextUtils.isEmpty(customer.customerEntity.customerPhone) ? "" : customer.customerEntity.customerPhone);
        if (userManager.getCorpRead().isOpenCustomCloud()) {
            presenter.loadCloudInfo();
        } else {
            binding.tvMiniName.setText(R.string.super_buy);
            binding.ivMiniLogo.setImageResource(R.mipmap.kp_logo_invalid_bind);
        }
    }

    @Override
    protected ActivityInvalidBindWeChatBinding createBinding() {
        return ActivityInvalidBindWeChatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DetailMapView createPresenter() {
        return bindPresenter;
    }

    @Override
    public void showCloudNotBound() {
        finish();
    }

    @Override
    public void showCloudError(String nickName) {
        Bitmap bitmap = BitmapUtils.captureView(binding.ivInvalid);
        // Custom cloud mode shares the corp's own mini program by its original id; otherwise
        // shareMiniProgramPage is used without any cloud info.
        if (userManager.getCorpRead().isOpenCustomCloud()) {
            WeChatApi.getInstance().shareMiniProgram(nickName, cloudInfo.miniOriginalId, getString(R.string.invalid_bind_wechat_format3, userManager.getCorpRead().getCorpName()), "", bitmap);
        } else {
            WeChatApi.getInstance().shareMiniProgramPage(nickName, getString(R.string.invalid_bind_wechat_format3, userManager.getCorpRead().getCorpName()), "", bitmap, 6);
        }
    }

    @Override
    public void showCloudInfo(CustomCloudInfo cloudInfo) {
        this.cloudInfo = cloudInfo;
        binding.tvMiniName.setText(cloudInfo.miniName);
        ImageLoader2.getInstance().displayImageWithPlaceholders("user_header_img",
                cloudInfo.miniLogo, binding.ivMiniLogo, R.mipmap.kp_logo_invalid_bind, R.mipmap.kp_logo_invalid_bind, true);
    }
}
