/*
 * Screen for cancelling a corporation account. It takes the staff member from the intent and the
 * corporation from the sync manager, then shows the admin contact. It wires four controls: request
 * a code, tick the terms box, open the terms page and log off. The injected presenter reports back
 * through the LogOffView methods to start the countdown, reset the code button or finish the
 * log-off. The final confirmation goes through ConfirmLogOffListener.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.databinding.ActivityLogOffBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import javax.inject.Inject;
import javax.inject.Provider;

public class LogOffActivity extends LogOffBaseActivity implements LogOffView {
    private Staff staff;
    private Corporation corporation;

    /**
     * Set by injection; createPresenter returns this field, so injection must have run before the
     * presenter is requested.
     */
    @Inject
    LogOffPresenterImpl presenter;

    @Inject
    Provider<UserSession> managerProvider;

    /**
     * Package-level accessors that let ConfirmLogOffListener read the private corporation and
     * staff fields.
     */
    static Corporation getCorporation(LogOffActivity activity) {
        return activity.corporation;
    }

    static Staff getStaff(LogOffActivity activity) {
        return activity.staff;
    }

    @Override
    protected LogOffPresenter createPresenter() {
        return presenter;
    }

    /**
     * Builds the logout terms page address from the configured webview base and adds the current
     * locale code as the language parameter, so code "en" ends in "?language=en".
     */
    private String getTermsUrl() {
        String localeCode = LocaleUtils.getLocaleCode();
        return KpOperatorApiManager.getInstance().getWebviewUrl() + "/home/terms_of_logout.html?language=" + localeCode;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

        // The staff member arrives as serialized bytes in the "staff" extra. If it can't be
        // restored, or no corporation is synced, the activity finishes, because initData and the
        // click handlers dereference both.
        byte[] staffBytes = getIntent().getByteArrayExtra("staff");

        staff = (Staff) SerializeUtils.deserialize(staffBytes);
        corporation = DIProvider.getStockManager().getSyncManager().getCorporation();
        if (staff == null || corporation == null) {
            finish();
            return;
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.tvGetVerificationCode.setOnClickListener(this::onGetCodeClick);
        binding.ivAgree.setOnClickListener(this::onAgreeClick);
        binding.tvServicePrivacy5.setOnClickListener(this::onPrivacyClick);
        binding.tvLogOff.setOnClickListener(this::onLogOffClick);
    }

    @Override
    protected void initData() {
        binding.tvCorpName.setText(String.format(getString(R.string.log_off_corp_name), corporation.corpName));

        String contact = corporation.adminPhone;
        // The country prefix is added only when both it and the phone are set, so "86" and "12345"
        // become "(86) 12345"; with no phone the admin email is shown instead.
        if (!TextUtils.isEmpty(corporation.phoneCountry) && !TextUtils.isEmpty(contact)) {
            contact = String.format("(%s) %s", corporation.phoneCountry, contact);
        }
        binding.tvVerificationCodePhone.setText(TextUtils.isEmpty(contact) ? corporation.adminEmail : contact);
        binding.tvServicePrivacy5.setText(String.format(getString(R.string.privacy_bracket), getString(R.string.login_and_agree_service_privacy5)));
    }

    /**
     * 获取验证码
     */
    private void onGetCodeClick(View view) {
        String phone = corporation.adminPhone;
        String email = corporation.adminEmail;
        String areaCode = corporation.phoneCountry;
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            showToastResId(R.string.please_input_iphone_or_email);
            return;
        }
        // The button stays disabled until the presenter either runs the countdown, which
        // re-enables it when it completes, or calls resetVerificationButton on failure. Both
        // contacts are passed and the presenter prefers the phone.
        binding.tvGetVerificationCode.setEnabled(false);
        ((LogOffPresenter) presenter).sendVerificationCode(phone, areaCode, email);
    }

    /**
     * 勾选协议
     */
    private void onAgreeClick(View view) {
        binding.ivAgree.setSelected(!binding.ivAgree.isSelected());
        // The log-off button is enabled only while the terms box is ticked.
        binding.tvLogOff.setEnabled(binding.ivAgree.isSelected());
    }

    /**
     * 查看协议
     */
    private void onPrivacyClick(View view) {
        KPTermsOfServiceWebViewActivity.launch(hostActivity, getTermsUrl(), getString(R.string.login_and_agree_service_privacy5), true);
    }

    /**
     * 注销账号
     */
    private void onLogOffClick(View view) {
        String verificationCode = binding.edtVerificationCode.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
            showToastResId(R.string.verification_code_tip);
            return;
        }
        // Nothing is cancelled at this point: the dialog only asks for confirmation, and
        // ConfirmLogOffListener sends the request with the code captured here.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(String.format(getString(R.string.log_off_dialog_tip))).setContent(String.format(getString(R.string.msg_title), corporation.corpName)).create(this);
        dialog.setListener(new ConfirmLogOffListener(this, verificationCode, dialog));
        dialog.show();
    }

    @Override
    public TextView getVerificationCodeView() {
        return binding.tvGetVerificationCode;
    }

    @Override
    public void onLogOffSuccess() {
        // Local corporation data is cleared before navigating. NEW_TASK with CLEAR_TASK removes
        // this screen and the rest of the back stack, so the user lands on the login chooser.
        managerProvider.get().logoutCorporation();
        ToastUtils.showShort(getString(R.string.log_off_success_tips));
        Intent intent = new Intent(this, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCodeSent() {
        ((LogOffPresenter) presenter).startCountdown();
        showKeyboardDelayed(binding.edtVerificationCode);
    }

    @Override
    protected ActivityLogOffBinding createBinding() {
        return ActivityLogOffBinding.inflate(getLayoutInflater());
    }

    @Override
    public void resetVerificationButton() {
        binding.tvGetVerificationCode.setEnabled(true);
        binding.tvGetVerificationCode.setText(R.string.send_sms_code);
    }
}
