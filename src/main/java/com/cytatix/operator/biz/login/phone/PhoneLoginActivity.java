/*
 * Runs the verification-code step of a phone or email sign-in or sign-up. On start it asks the
 * presenter for the account's corporation, which calls back onCorpSelected, and that sends the
 * first code. A successful send starts a 60-second countdown on the resend button, and a failed
 * send re-enables the button. Typed digits are mirrored into four cells, and the login button goes
 * to login or verifyCode depending on fromType.
 */
package com.cytatix.operator.biz.login.phone;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.login.selectcorporation.SelectCorporationActivity;
import com.cytatix.operator.databinding.ActivityPhoneLoginBinding;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observer;

/**
 * 手机号或者邮箱登录
 */
public class PhoneLoginActivity extends PhoneLoginBaseActivity<ActivityPhoneLoginBinding, PhoneLoginPresenter> implements View.OnClickListener {
    /**
     * 账号
     */
    private String account;
    /**
     * 区号
     */
    private String countryCode;

    /**
     * 地区
     */
    private String phoneCountry;

    /**
     * Set by onCorpSelected from the presenter's lookup. login treats a finishStatus of 1 as a new
     * corporation and a null value as not new.
     */
    private LoginCorpResp loginCorp;

    /**
     * The four digit cells and their placeholder images, filled in matching order by initData.
     * updateCodeDigits indexes both lists with the same i, so they must stay the same size.
     */
    private List<TextView> codeViews;
    private List<ImageView> codeImages;

    /**
     * 来源 注册 登录 1-登录 2-注册
     */
    private int fromType;

    @Inject
    PhoneLoginPresenter presenter;

    @Override
    protected ActivityPhoneLoginBinding createBinding() {
        return ActivityPhoneLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog has one button and cannot be cancelled, and dismissing it backs out of this
     * screen through onBackPressed.
     */
    public void showErrorDialog(String msg) {
        ChooseDialog alertDiaog = ChooseDialog.createBuilder(this).setMessage(msg).setCancelable(false).hideLeftButton().build();
        alertDiaog.setOnDismissListener(dialog -> PhoneLoginActivity.this.onDialogDismissed(dialog));
        alertDiaog.show();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        onBackPressed();
    }

    public void goRegisterCorp(LoginCorpResp loginCorpResp) {
        RegisterCorpActivity.start(hostActivity, loginCorpResp);
    }

    @Override
    protected PhoneLoginPresenter createPresenter() {
        return presenter;
    }

    public void enableResend() {
        binding.tvGetCheckCode.setEnabled(true);
        binding.tvGetCheckCode.setText(R.string.send_again1);
    }

    public void goBindCorporation(boolean isNewCorp) {
        startActivity(new Intent(hostActivity, BindCorporationActivity.class));
    }

    /**
     * EventBus delivers this between registration in initData and unregistration in onRelease, and
     * it empties the typed code.
     */
    @Subscribe
    public void clearSmsCode(SelectCorporationActivity.LogoutEvent event) {
        binding.etCheckCode.setText("");
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        account = getIntent().getStringExtra("account");
        countryCode = getIntent().getStringExtra("country_code");
        phoneCountry = getIntent().getStringExtra("phone_country");
        codeViews = new ArrayList<>();
        codeImages = new ArrayList<>();
        // A missing from_type defaults to 1, which this class treats as the login flow; any other
        // value takes the register path.
        fromType = getIntent().getIntExtra("from_type", 1);
    }

    @Override
    protected void onPostInit() {
        binding.llCode.setOnClickListener(this);
        binding.tvGetCheckCode.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        // Routes every text change of the code field to updateCodeDigits. If a change arrives
        // before initData fills the cell lists, the loop there does nothing.
        addSubscription(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.etCheckCode)
                .subscribe(this::updateCodeDigits));
    }

    /**
     * Shows typed characters in their cells and placeholder images in the untyped ones, and
     * selects the image at the next free slot. For "12", cells 0 and 1 show 1 and 2, images 2 and
     * 3 show, and image 2 is selected. The button is enabled only at exactly four characters.
     */
    private void updateCodeDigits(CharSequence charSequence) {
        int length = charSequence.length();
        binding.tvLogin.setEnabled(length == 4);
        for (int i = 0; i < codeViews.size(); i++) {
            codeViews.get(i).setText(i < length ? String.valueOf(charSequence.charAt(i)) : "");
            codeViews.get(i).setVisibility(i < length ? View.VISIBLE : View.GONE);
            codeImages.get(i).setVisibility(i < length ? View.GONE : View.VISIBLE);
            codeImages.get(i).setSelected(i == length);
        }
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        codeViews.add(binding.tvNumber1);
        codeViews.add(binding.tvNumber2);
        codeViews.add(binding.tvNumber3);
        codeViews.add(binding.tvNumber4);
        codeImages.add(binding.ivNumber1);
        codeImages.add(binding.ivNumber2);
        codeImages.add(binding.ivNumber3);
        codeImages.add(binding.ivNumber4);
        binding.tvAccount.setText(getString(R.string.sms_code_send, account));
        binding.tvLogin.setText(fromType == 1 ? R.string.login : R.string.register);
        updateCodeDigits("");
        presenter.fetchCorpInfo(account);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_code:
                EditTextUtils.showKeyboard(binding.etCheckCode);
                break;
            case R.id.tv_get_check_code:
                // Disabled before the request so it cannot be tapped twice. The presenter
                // re-enables it on failure or starts the countdown on success.
                binding.tvGetCheckCode.setEnabled(false);
                presenter.sendVerificationCode(account, phoneCountry, fromType);
                break;
            case R.id.tv_login:
                String code = binding.etCheckCode.getText().toString().trim();
                if (fromType == 1) {
                    // isNewCorp is true only when the lookup returned a corporation with
                    // finishStatus 1.
                    presenter.login(account, countryCode, code, loginCorp != null && loginCorp.finishStatus == 1);
                } else {
                    presenter.verifyCode(account, countryCode, code);
                }
                break;
            default:
                //do nothing
        }
    }

    public void startCountdown() {
        // interval emits 0 to 60 over 61 ticks, and the map turns these into 60 down to 0.
        // doOnSubscribe disables the button first, the text runs from 60 seconds to 0, and
        // onComplete then restores the resend text.
        io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(PhoneLoginActivity::countdownValue)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(PhoneLoginActivity.this::disableSendButton)
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        updateCountdownText((Long) o);
                    }

                    public void updateCountdownText(Long value) {
                        String text = value + getString(R.string.second);
                        binding.tvGetCheckCode.setText(text);
                    }

                    @Override
                    public void onComplete() {
                        binding.tvGetCheckCode.setEnabled(true);
                        binding.tvGetCheckCode.setText(R.string.send_again1);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
        showKeyboardDelayed(binding.etCheckCode);
    }

    private static Long countdownValue(Long second) {
        return 60 - second;
    }

    private void disableSendButton(Disposable disposable) {
        binding.tvGetCheckCode.setEnabled(false);
    }

    /**
     * Called with the lookup result. Keeps it for login and sends the first code right away, so no
     * tap is needed for the initial send.
     */
    public void onCorpSelected(LoginCorpResp loginCorp) {
        EditTextUtils.showKeyboard(binding.etCheckCode);
        this.loginCorp = loginCorp;
        presenter.sendVerificationCode(account, phoneCountry, fromType);
    }
}
