/*
 * Confirms that the staff member can receive a code at their current phone (type 8) or email (any
 * other type) before letting them change it. Unlike the bind screen, it never reads typed input:
 * the address and dial code come from the serialized Staff. The presenter is asked to send or
 * check a code, and it calls back to start or reset the 60-second countdown or to report success.
 * The "other account" button opens BindAccountActivity in its change mode, and a RESULT_OK from
 * there also closes this screen with RESULT_OK.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCheckAccountBinding;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.Observable;

import com.jakewharton.rxbinding2.widget.RxTextView;

/**
 * @describe 账号验证
 */

public class CheckAccountActivity extends BaseMvpBindingActivity<ActivityCheckAccountBinding, CheckAccountPresenter>
        implements View.OnClickListener {

    /**
     * 验证类型: 8 验证手机, 其他验证邮箱
     */
    private int checkType = 8;
    /**
     * Deserialized from the intent in onPreInit and read for display, for every presenter call,
     * and when the bind screen is started.
     */
    private Staff staff;

    @Override
    protected void onPreInit() {
        // A missing extra falls back to 8, the phone check.
        checkType = getIntent().getIntExtra("check_account", 8);
        staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
    }

    @Override
    protected void onPostInit() {
        bindCodeValidation();
        setClickListeners(this, binding.tvCommit, binding.tvOtherAccount, binding.tvGetCheckCode);
    }

    @Override
    protected void initData() {
        binding.tvCommit.setEnabled(false);
        if (checkType == 8) {
            String phone = staff.staffPhone;
            if (!TextUtils.isEmpty(staff.phoneCountry)) {
                // Same label format as the bind screen, for example "(+1) 5551234".
                phone = String.format("(%s) %s", staff.phoneCountry, phone);
            }
            String account = getString(R.string.current_phone) + phone;
            binding.tvCurrentAccount.setText(account);
            binding.tvOtherAccount.setText(getString(R.string.other_phone));
            binding.topBar.setTitle(R.string.check_phone);
        } else {
            String account = getString(R.string.current_email) + staff.staffEmail;
            binding.tvCurrentAccount.setText(account);
            binding.tvOtherAccount.setText(getString(R.string.other_email));
            binding.topBar.setTitle(R.string.check_email);
        }
    }

    @Override
    protected CheckAccountPresenter createPresenter() {
        return new CheckAccountPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen, whatever the request code, so a successful bind or
        // change also ends the check.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                String checkCode = binding.etCheckCode.getText().toString().trim();
                if (checkType == 8) {
                    // The argument order here is (account, country, code), not the (code, account,
                    // country) order used on the bind screen. Email passes "" as the country.
                    presenter.submitCheckCode(staff.staffPhone, staff.phoneCountry, checkCode);
                } else {
                    presenter.submitCheckCode(staff.staffEmail, "", checkCode);
                }
                break;
            case R.id.tv_get_check_code:
                if (checkType == 8) {
                    presenter.sendCheckCode(staff.staffPhone, staff.phoneCountry);
                } else {
                    presenter.sendCheckCode(staff.staffEmail, "");
                }
                break;
            case R.id.tv_other_account:
                // Starts the bind screen in change mode: 11 (change phone) for type 8 and 10
                // (change email) otherwise. It passes the same serialized staff, and
                // onActivityResult handles the result.
                Intent intent = new Intent(hostActivity, BindAccountActivity.class);
                intent.putExtra("staff", SerializeUtils.serialize(staff));
                intent.putExtra("check_account", true);
                if (checkType == 8) {
                    intent.putExtra("bind_account", 11);
                } else {
                    intent.putExtra("bind_account", 10);
                }
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Starts the countdown, which disables the send button as it subscribes.
     */
    public void onSendCodeStarted() {
        startCountdown();
    }

    /**
     * Puts the send button back in its ready state with the send label, as when the countdown
     * completes.
     */
    public void onSmsCodeSent() {
        binding.tvGetCheckCode.setEnabled(true);
        binding.tvGetCheckCode.setText(R.string.send_sms_code);
    }

    /**
     * Logs the phone or email submit event to match checkType, then closes with RESULT_OK.
     */
    public void onCheckSuccess() {
        if (checkType == 8) {
            StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_TelSubmit");
            showMessage(getString(R.string.check_phone_success));
        } else {
            StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_EmailSubmit");
            showMessage(getString(R.string.check_email_success));
        }
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * 绑定验证码验证
     */
    private void bindCodeValidation() {
        // Commit is enabled only while the code has 4 or more characters; RxBinding's first
        // emission disables it for an empty field.
        addSubscription(RxTextView.textChanges(binding.etCheckCode)
                .subscribe(checkCode -> binding.tvCommit.setEnabled(checkCode.toString().length() >= 4)));
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Counts 60 down to 0 once a second: take(61) keeps the source ticks 0..60 and map
        // subtracts each from 60. On completion the button is re-enabled.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(indexInSequence -> 60L - indexInSequence)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> binding.tvGetCheckCode.setEnabled(false))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Long second) {
                        showCountdown(second);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        binding.tvGetCheckCode.setEnabled(true);
                        binding.tvGetCheckCode.setText(R.string.send_sms_code);
                    }
                });
    }

    private void showCountdown(Long second) {
        String text = second + getString(R.string.send_again);
        binding.tvGetCheckCode.setText(text);
    }

    @Override
    protected ActivityCheckAccountBinding createBinding() {
        return ActivityCheckAccountBinding.inflate(getLayoutInflater());
    }
}
