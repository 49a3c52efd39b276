/*
 * Screen where the user types a new password twice and submits it through SetPasswordPresenter.
 * The int mode from the "set_password" extra drives its behaviour. Mode 7 also carries a
 * verification code that is sent with the password, shows a bottom hint and reports a change. Mode
 * 5 blocks the back button until a password has been saved. Commit stays disabled until both
 * fields pass the length check, which a combined text-change stream feeds. A click then compares
 * the two trimmed entries before submitting, and onPasswordSaved sets the passwordSet flag that
 * the back handler reads, then closes the page.
 */
package com.cytatix.operator.biz.login.setpassword;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySetPasswordBinding;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.paifa.operator.R;

import login.setpassword.SetPasswordPresenter;

import io.reactivex.Observable;

import com.jakewharton.rxbinding2.widget.RxTextView;

public class SetPasswordActivity extends BaseMvpBindingActivity<ActivitySetPasswordBinding, SetPasswordPresenter> implements View.OnClickListener {

    // 页面模式
    private int mode;
    // 验证码
    private String verifyCode = "";
    // 是否设置了登录密码
    private boolean passwordSet;

    /**
     * 尚未设置密码时需弹窗提示用户去设置
     */
    public static void showPasswordRequiredDialog(Activity activity, String password) {
        // TextUtils.isEmpty is true for null or "", so only a missing password opens the dialog.
        // That dialog is non-cancelable and has its left button hidden.
        if (TextUtils.isEmpty(password)) {
            ChooseDialog chooseDialog = ChooseDialog.createBuilder(activity)
                    .setCancelable(false).hideLeftButton().setMessageRes(R.string.no_login_password_hint1)
                    .setRightText(activity.getString(R.string.goto_setting))
                    .setRightListener(dialog -> openSetPasswordPage(activity, dialog))
                    .build();
            chooseDialog.show();
        }
    }

    private static void openSetPasswordPage(Activity activity, Dialog dialog) {
        Intent intent = new Intent(activity, SetPasswordActivity.class);
        // Opens the page in mode 5, where back is refused until a password has been saved.
        intent.putExtra("set_password", 5);
        activity.startActivity(intent);
    }

    @Override
    protected void onPreInit() {
        // A missing extra gives mode 5. With any mode other than 5 or 7, back is free, the
        // password is submitted without a code, and onPasswordSaved only sets the flag.
        mode = getIntent().getIntExtra("set_password", 5);
        if (mode == 7) {
            // verifyCode stays "" in other modes; in mode 7 it becomes null if the "code" extra is
            // absent, because getStringExtra returns null then.
            verifyCode = getIntent().getStringExtra("code");
        }
    }

    @Override
    protected void onPostInit() {
        // 检查密码的正确性
        bindPasswordValidation();

        setClickListeners(this, binding.tvCommit);
    }

    @Override
    protected void initData() {
        // The button starts disabled, and the validation stream bound in onPostInit switches it on
        // later.
        binding.tvCommit.setEnabled(false);
        binding.tvBottomHint.setVisibility(mode == 7 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // 此模式下必须完成设置密码才返回
        if (mode == 5 && !passwordSet) {
            showToastResId(R.string.no_login_password_hint1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit) {
            // Both entries are trimmed before comparing and submitting. For example, " abcd" and
            // "abcd " count as equal, and "abcd" is sent.
            String newPassword = binding.etPassword1.getText().toString().trim();
            String confirmPassword = binding.etPassword2.getText().toString().trim();
            if (!newPassword.equals(confirmPassword)) {
                showToastResId(R.string.password_not_equal_hint);
            } else {
                // Mode 7 sends the code captured in onPreInit along with the new password.
                if (mode == 7) {
                    presenter.submitNewPasswordWithCode(newPassword, verifyCode);
                } else {
                    presenter.submitNewPassword(newPassword);
                }
            }
        }
    }

    @Override
    protected ActivitySetPasswordBinding createBinding() {
        return ActivitySetPasswordBinding.inflate(getLayoutInflater());
    }

    public void onPasswordSaved() {
        // 标记此页面已经完成新密码设置操作
        passwordSet = true;

        // Both cases log the same event. Only mode 5 sets RESULT_OK; mode 7 shows the change
        // message instead.
        switch (mode) {
            case 5:
                // 记录事件
                StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_PassportSubmit");

                showMessage(getString(R.string.set_password_success));
                setResult(Activity.RESULT_OK);
                // This reaches super.onBackPressed only because passwordSet was set at the top of
                // the method; in mode 5 the flag must be set before this call, or back would just
                // show a toast.
                onBackPressed();
                break;
            case 7:
                // 记录事件
                StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_PassportSubmit");

                showMessage(getString(R.string.change_password_success));
                onBackPressed();
                break;
        }

    }

    @Override
    protected SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter();
    }

    /**
     * 绑定密码内容监听(密码，确认密码必填)
     */
    public void bindPasswordValidation() {
        // combineLatest emits once both fields have emitted. RxTextView.textChanges emits the
        // current text when subscribed, so the button state is computed right away and then again
        // on each edit. The subscription goes to addSubscription.
        addSubscription(Observable.combineLatest(RxTextView.textChanges(binding.etPassword1),
                RxTextView.textChanges(binding.etPassword2), SetPasswordActivity::isPasswordLengthValid)
                .subscribe(this::setCommitEnabled));
    }

    /**
     * Each field needs at least 4 characters after trimming. For example, "abc" keeps commit disabled, while
     * "abcd" enables it if the other field also qualifies.
     */
    private static Boolean isPasswordLengthValid(CharSequence password1, CharSequence password2) {
        return password1.toString().trim().length() >= 4 && password2.toString().trim().length() >= 4;
    }

    /**
     * Receives each result of isPasswordLengthValid and applies it to the commit button.
     */
    private void setCommitEnabled(Boolean enabled) {
        binding.tvCommit.setEnabled(enabled);
    }
}
