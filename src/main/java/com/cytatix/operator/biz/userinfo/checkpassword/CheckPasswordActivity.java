/*
 * Lets the signed-in staff member re-enter their password and then change or delete it. Login is
 * enabled only once the input has at least four characters, and tapping it sends the trimmed text
 * to the presenter. showPasswordDialog stores the accepted password and opens a dialog that cannot
 * be cancelled. Change opens SetPasswordActivity with that password and leaves this screen, and
 * delete asks for confirmation through DeletePasswordListener, which reads the stored password.
 * The forgot-password link opens ForgetPasswordActivity with the current staff serialized.
 */
package com.cytatix.operator.biz.userinfo.checkpassword;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.userinfo.forgetpassword.ForgetPasswordActivity;
import com.cytatix.operator.databinding.ActivityCheckPasswordBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.ChangePasswordDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import image.ImageLoader2;

import password.CheckPasswordPresenter;

import com.jakewharton.rxbinding2.widget.RxTextView;

public class CheckPasswordActivity extends BaseMvpBindingActivity<ActivityCheckPasswordBinding, CheckPasswordPresenter> implements View.OnClickListener {

    /**
     * Empty until showPasswordDialog stores the checked password. Both the change-password intent
     * and the delete confirmation send this value.
     */
    private String password = "";
    private ChangePasswordDialog changePasswordDialog;

    /**
     * Static package-level accessor that DeletePasswordListener uses to read the stored password.
     */
    static String getPassword(CheckPasswordActivity activity) {
        return activity.password;
    }

    @Override
    protected void onPreInit() {
        // Built here because onPostInit attaches a listener to it, so the dialog must already
        // exist by then. It is not cancelable, so the user has to pick one of its choices to close
        // it.
        changePasswordDialog = new ChangePasswordDialog(hostActivity, R.style.BottomDialog);
        changePasswordDialog.setCancelable(false);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvForgetPassword, binding.tvLogin);
        changePasswordDialog.setListener(this::onChangePasswordClick);
        observePasswordInput();
    }

    public void observePasswordInput() {
        // RxTextView emits the current text on subscribe and again on each edit. The subscription
        // is registered with addSubscription.
        addSubscription(RxTextView.textChanges(binding.etPassword).subscribe(this::onPasswordChanged));
    }

    @Override
    protected void initData() {
        EditTextUtils.showKeyboard(binding.etPassword);
        Staff currentStaff = DIProvider.getProductManager().getStaff();
        ImageLoader2.getInstance().displayAvatarSmall(currentStaff.staffAvatar, binding.ivUserHead, StringUtils.getAbbreviation(currentStaff.staffName));
        binding.tvUserName.setText(currentStaff.staffName);
        // Login starts disabled, and onPasswordChanged enables it once four or more characters are
        // typed.
        binding.tvLogin.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_password:
                Intent intent = new Intent(hostActivity, ForgetPasswordActivity.class);
                Staff currentStaff = DIProvider.getProductManager().getStaff();
                // ForgetPasswordActivity reads this code with a default of 23. Because it is not
                // 24, that screen labels its dialog buttons with the return-to-set-password text.
                // The serialized staff switches that screen into its bound-account mode.
                intent.putExtra("code", 23);
                intent.putExtra("staff", SerializeUtils.serialize(currentStaff));
                startActivity(intent);
                break;
            case R.id.tv_login:
                // Only the trimmed text is sent to the presenter for checking.
                String password = binding.etPassword.getText().toString().trim();
                presenter.verifyPassword(password);
                break;
        }
    }

    public void showPasswordDialog(String password) {
        StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_PassportSubmit");
        this.password = password;
        changePasswordDialog.show();
    }

    private void onPasswordChanged(CharSequence password) {
        // For example, "abc" has length 3 and keeps login disabled, while "abcd" enables it.
        // Length is counted on the untrimmed text.
        binding.tvLogin.setEnabled(password.toString().length() >= 4);
    }

    private void onChangePasswordClick(ChangePasswordDialog.ClickType type) {
        switch (type) {
            case CHANGE_PASSWORD:
                Intent intent = new Intent(hostActivity, SetPasswordActivity.class);
                intent.putExtra("set_password", 7);
                // Passes the password accepted earlier under the key "code". onBackPressed then
                // leaves this screen.
                intent.putExtra("code", password);
                startActivity(intent);
                onBackPressed();
                break;
            case DELETE_PASSWORD:
                TwoButtonDialog smsDialog = new TwoButtonDialog.Builder()
                        .setTitle(getString(R.string.confirm_delete))
                        .setContent(getString(R.string.delete_password_hint)).create(hostActivity);
                smsDialog.setCancelable(false);
                smsDialog.show();
                // The listener is attached after show. Its right button asks the presenter to
                // modify the password using the stored value, and its left button clears the
                // input.
                smsDialog.setListener(new DeletePasswordListener(this));
                break;
            case CANCEL:
                // Clearing the text makes onPasswordChanged see length 0, so login is disabled
                // again.
                binding.etPassword.setText("");
                break;
            default:
        }
    }

    public void finishWithResult() {
        StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_PassportSubmit");
        // The result is set before leaving, so the calling screen receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    @Override
    protected ActivityCheckPasswordBinding createBinding() {
        return ActivityCheckPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CheckPasswordPresenter createPresenter() {
        return new CheckPasswordPresenter();
    }
}
