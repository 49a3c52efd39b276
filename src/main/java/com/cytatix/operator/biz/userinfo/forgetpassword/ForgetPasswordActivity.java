/*
 * Resets a password with a verification code, in one of two modes chosen by whether a serialized
 * Staff came in the intent. With a staff, the account is picked from the staff's bound phone or
 * email, and its country label comes from the staff record. Without one, the user types a phone
 * number or email, using the tabs to switch between them, and picks a dial code from the country
 * dialog. Requesting a code shows a loading dialog, and onCodeSent dismisses it and starts a
 * 60-second resend countdown. Commit needs a four-character code and two matching passwords.
 */
package com.cytatix.operator.biz.userinfo.forgetpassword;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityForgetPasswordBinding;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.RegexUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.location.LocationUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import com.jakewharton.rxbinding2.widget.RxTextView;

public class ForgetPasswordActivity extends BaseMvpBindingActivity<ActivityForgetPasswordBinding, ForgetPasswordPresenter>
        implements View.OnClickListener {
    /**
     * Created on first use in showCountryPicker and reused after that.
     */
    private BottomListDialog countryDialog;
    /**
     * Non-null only while the account popup is open. It is set back to null on dismissal, which
     * lets the toggle in onClick tell whether the popup is showing.
     */
    private PopupWindow popupWindow;

    /**
     * 101 shows the phone row and reads etPhone, and 102 shows the email field and reads etEmail.
     * Used only when no staff was passed.
     */
    private int loginType = 101;
    /**
     * Dial code sent with a typed account. It starts as the intent's country extra and is replaced
     * by the telephoneCode of the default or selected country.
     */
    private String countryCode = "";

    private OneButtonDialog noAccountDialog;
    private OneButtonDialog setPasswordSuccessDialog;

    /**
     * Holds the staff phone, then the staff email, each added only when non-empty, so it contains
     * zero to two strings.
     */
    private List accounts;
    private Staff staff;

    @Override
    protected void onPreInit() {
        // A null result selects the typed-account mode below.
        staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
        // Only the value 24 switches the dialog buttons to the return-to-login text. Any other
        // value, including the default 23, uses the return-to-set-password text.
        int code = getIntent().getIntExtra("code", 23);
        accounts = new ArrayList();
        if (null != staff) {// 通过校验密码进来的
            binding.groupType.rgType.setVisibility(View.GONE);
            binding.llPhone.setVisibility(View.GONE);
            binding.etEmail.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(staff.staffPhone)) {
                accounts.add(staff.staffPhone);
            }
            if (!TextUtils.isEmpty(staff.staffEmail)) {
                accounts.add(staff.staffEmail);
            }
            // Built only in staff mode, which is why onPostInit null-checks it before attaching a
            // listener.
            noAccountDialog = new OneButtonDialog.Builder().setTitle(getString(R.string.no_bind_account))
                    .setBottomText(code == 24 ? getString(R.string.return_login)
                            : getString(R.string.return_set_password)).create(hostActivity);
            noAccountDialog.setCancelable(false);
        } else {
            binding.llAccount.setVisibility(View.GONE);
            binding.llPhone.setVisibility(View.VISIBLE);
            binding.etEmail.setVisibility(View.GONE);
            binding.groupType.rgType.setVisibility(View.VISIBLE);
            binding.groupType.tvPhoneLogin.setText(R.string.forget_by_phone);
            binding.groupType.tvEmailLogin.setText(R.string.forget_by_email);
            // The phone and country extras pre-fill the form. The country row shows the raw extra
            // until onDefaultCountryLoaded replaces it with a title.
            binding.etPhone.setText(getIntent().getStringExtra("phone"));
            countryCode = getIntent().getStringExtra("country");
            binding.tvCountry.setText(countryCode);
            EditTextUtils.moveCursorToEnd(binding.etPhone);
            // onDefaultCountryLoaded ignores a null country, which leaves the extra in place.
            LocationUtils.INSTANCE.loadCountries(this, true, this::onDefaultCountryLoaded);
        }
        setPasswordSuccessDialog = new OneButtonDialog.Builder().setTitle(getString(R.string.set_password_success_hint))
                .setBottomText(code == 24 ? getString(R.string.return_login)
                        : getString(R.string.return_set_password)).create(hostActivity);
        setPasswordSuccessDialog.setCancelable(false);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.ivSelectAccount, binding.tvGetCheckCode,
                binding.tvCommit, binding.tvCountryStaff, binding.tvCountry, binding.groupType.tvEmailLogin, binding.groupType.tvPhoneLogin);
        if (null != noAccountDialog) {
            noAccountDialog.setListener(this::onNoAccountClick);
        }
        if (null != setPasswordSuccessDialog) {
            setPasswordSuccessDialog.setListener(this::onSetPasswordSuccessClick);
        }
        bindPasswordValidation();
    }

    @Override
    protected void initData() {
        // Commit starts disabled. From then on, the combined watcher from bindPasswordValidation
        // decides its state.
        binding.tvCommit.setEnabled(false);
        if (null != staff) {
            // With no bound account, the dialog's only button goes back and the selector arrow is
            // hidden.
            if (accounts.size() == 0) {
                noAccountDialog.show();
                binding.ivSelectAccount.setVisibility(View.GONE);
            } else if (accounts.size() == 1) {
                binding.ivSelectAccount.setVisibility(View.GONE);
                binding.tvAccount.setText((String) accounts.get(0));
                EditTextUtils.showKeyboard(binding.etCheckCode);
            } else {
                // With two accounts, the phone is shown first and the arrow stays visible so the
                // user can switch to the email.
                binding.tvAccount.setText((String) accounts.get(0));
                EditTextUtils.showKeyboard(binding.etCheckCode);
            }
        }
        if (null != staff && !TextUtils.isEmpty(binding.tvAccount.getText().toString())
                && !binding.tvAccount.getText().toString().contains("@")
                && !TextUtils.isEmpty(staff.phoneCountry)) {
            binding.tvCountryStaff.setText(staff.phoneCountry);
            binding.tvCountryStaff.setVisibility(View.VISIBLE);
        } else {
            binding.tvCountryStaff.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRelease() {
        // Closes any open account popup before the base class releases the screen.
        dismissAccountPopup();
        super.onRelease();
    }

    private void dismissAccountPopup() {
        // Only a showing popup is dismissed and cleared. A hidden instance is left as it is.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_account:
                // The arrow toggles the popup, so a second tap closes it.
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                } else {
                    showAccountPopup();
                }
                break;
            case R.id.tv_get_check_code:
                String account;
                String country;
                // The loading dialog stays until onCodeSent or resetCheckCodeButton dismisses it.
                showLoadingDialog("");
                // Staff mode sends the chosen bound account and the country label text, which is
                // empty for an email account. Typed mode sends the phone or email field according
                // to loginType, together with countryCode.
                if (null != staff) {
                    account = binding.tvAccount.getText().toString().trim();
                    country = binding.tvCountryStaff.getText().toString();
                } else {
                    account = loginType == 101 ? binding.etPhone.getText().toString().trim() : binding.etEmail.getText().toString().trim();
                    country = countryCode;
                }
                presenter.sendResetCode(account, country);
                break;
            case R.id.tv_commit:
                String code = binding.etCheckCode.getText().toString().trim();
                String password1 = binding.etPassword1.getText().toString().trim();
                String password2 = binding.etPassword2.getText().toString().trim();
                // Password equality is checked only here. The enable rule looks only at lengths.
                boolean match = password1.equals(password2);
                if (!match) {
                    showMessage(getString(R.string.password_not_equal_hint));
                    break;
                }
                if (null != staff) {
                    account = binding.tvAccount.getText().toString().trim();
                    country = binding.tvCountryStaff.getText().toString();
                    // Staff mode applies no format check and passes the staff's id.
                    presenter.resetPasswordByCode(code, password1, account, country, staff.staffId);
                } else {
                    // An account passes if the phone pattern accepts it, for example
                    // "12345678901", whose 11 digits fall in the 9–15 range, with an optional
                    // leading + and a code of up to three digits. Otherwise the email pattern is
                    // tried. Failing both shows a toast, and the presenter is not called.
                    account = loginType == 101 ? binding.etPhone.getText().toString().trim() : binding.etEmail.getText().toString().trim();
                    // 判断手机号与邮箱的合法性
                    if (!RegexUtils.isMatch(account, "^(\\+\\d{1,3}[- ]?)?\\d{9,15}$")
                            && !RegexUtils.isMatch(account, "^([\\w-_]+(?:\\.[\\w-_]+)*)@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                        showToastResId(R.string.please_input_right_phone_or_email);
                        break;
                    }
                    country = countryCode;
                    // Typed mode sends 0L in place of a staff id.
                    presenter.resetPasswordByCode(code, password1, account, country, 0L);
                }
                break;
            case R.id.tv_country:
                showCountryPicker();
                break;

            case R.id.tv_phone_login:
                // switchLoginType clears all inputs. The focus request then lands on the field it
                // just made visible.
                switchLoginType(101);
                binding.etPhone.requestFocus();
                break;
            case R.id.tv_email_login:
                switchLoginType(102);
                binding.etEmail.requestFocus();
                break;
        }
    }

    public void showPopupAnchored(PopupWindow popupWindow,
                                  View anchor, int xOffset, int yOffset) {
        // Manual placement is used only on API 24+ for a popup whose height is not WRAP_CONTENT.
        // showAccountPopup sets WRAP_CONTENT, so it always takes the showAsDropDown branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && popupWindow.getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {

            int[] windowPos = new int[2];
            anchor.getLocationOnScreen(windowPos);

            // On API 25+ the height is cut to the space below the anchor. For example, display
            // height 1920, anchor top 600, anchor height 48 and yOffset 0 give 1920 - 600 - 48 - 0
            // = 1272.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                WindowManager windowManager = (WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                int height = display.getHeight();
                popupWindow.setHeight(height - windowPos[1] - anchor.getHeight() - yOffset);
            }
            // x is the absolute xOffset, not measured from the anchor. y is the anchor's bottom
            // plus yOffset, which is 648 in the example above.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset
                    , windowPos[1] + anchor.getHeight() + yOffset);
        } else {
            popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    public void bindPasswordValidation() {
        // combineLatest emits only after all three fields have emitted. RxTextView emits each
        // field's current text on subscribe, so the first check runs at once and then again on
        // every edit.
        addSubscription(Observable.combineLatest(RxTextView.textChanges(binding.etPassword1),
                RxTextView.textChanges(binding.etPassword2), RxTextView.textChanges(binding.etCheckCode),
                ForgetPasswordActivity::isInputValid).subscribe(this::updateCommitButton));
    }

    private static Boolean isInputValid(CharSequence password1, CharSequence password2, CharSequence checkCode) {
        // For example, code "1234" with passwords "abcd" and "abce" returns true, and the mismatch
        // is caught only on commit. Lengths are measured on the untrimmed text.
        return checkCode.toString().length() >= 4 && password1.toString().length() >= 4 && password2.toString().length() >= 4;
    }

    private void updateCommitButton(Boolean enabled) {
        binding.tvCommit.setEnabled(enabled);
    }

    private void onNoAccountClick(View v) {
        onBackPressed();
    }

    private void onSetPasswordSuccessClick(View v) {
        onBackPressed();
    }

    private void onAccountSelected(BaseQuickAdapter lv, View v, int position) {
        binding.tvAccount.setText((CharSequence) accounts.get(position));
        // Applies the same rule as initData to the tapped entry. The label is cleared when hidden,
        // so the code request and the commit, which both read it, send an empty country for an
        // email account.
        boolean showCountry = !((String) accounts.get(position)).contains("@")
                && !TextUtils.isEmpty(staff.phoneCountry);
        binding.tvCountryStaff.setText(showCountry ? staff.phoneCountry : "");
        binding.tvCountryStaff.setVisibility(showCountry ? View.VISIBLE : View.GONE);
        dismissAccountPopup();
    }

    private void showAccountPopup() {
        // A new popup is built each time it opens, with its adapter over the same accounts list.
        popupWindow = new PopupWindow(this);
        // Its width matches viewLine, which is also the anchor.
        popupWindow.setWidth(binding.viewLine.getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_choose_account, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_account);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(0, true));
        AccountAdapter adapter = new AccountAdapter(R.layout.item_of_choose_account, accounts);
        recyclerView.setAdapter(adapter);
        popupWindow.setContentView(popupView);
        adapter.setOnItemClickListener(this::onAccountSelected);
        showPopupAnchored(popupWindow, binding.viewLine, 0, 0);
    }

    private void showCountryPicker() {
        LocationUtils locationUtils = LocationUtils.INSTANCE;
        // If the country list is not loaded yet, it is fetched, and the callback calls this method
        // again to build the dialog. That relies on isCountryLoaded being true by then.
        if (!locationUtils.isCountryLoaded()) {
            locationUtils.fetchCountryList(this, countries -> {
                onLocationCountryLoaded(countries);
                return Unit.INSTANCE;
            });
            return;
        }
        // The dialog is built once from the loaded list, with filtering set up, and reused on
        // later taps.
        if (countryDialog == null) {
            countryDialog = new BottomListDialog<>(this, locationUtils.getCountryList(), getString(R.string.please_choose_country), R.style.BottomDialog);
            countryDialog.setOnItemSelectedListener((position, o) -> onCountrySelected(position, (Country) o));
            countryDialog.initFilter();
        }
        countryDialog.show();
    }

    private void switchLoginType(int loginType) {
        // Tapping the active tab does nothing, so typed input is kept.
        if (loginType == this.loginType) {
            return;
        }
        this.loginType = loginType;
        // Every field is cleared, which makes the combined validation disable commit again.
        binding.etPhone.setText("");
        binding.etEmail.setText("");
        binding.etPassword1.setText("");
        binding.etPassword2.setText("");
        binding.etCheckCode.setText("");
        binding.llPhone.setVisibility(this.loginType == 101 ? View.VISIBLE : View.GONE);
        binding.etEmail.setVisibility(this.loginType == 102 ? View.VISIBLE : View.GONE);
    }

    private Unit onDefaultCountryLoaded(Country country) {
        // Ignored in staff mode or when no default country is found. Otherwise the default's dial
        // code and title replace the intent's country extra.
        if (staff == null && country != null) {
            countryCode = country.telephoneCode;
            binding.tvCountry.setText(country.getTitle());
        }
        return Unit.INSTANCE;
    }

    private Unit onLocationCountryLoaded(Country country) {
        showCountryPicker();
        return Unit.INSTANCE;
    }

    private void onCountrySelected(int position, Country country) {
        // The item is read back from the dialog at position instead of using the country argument.
        // It is then recorded as the selected country in LocationUtils, and its telephoneCode is
        // stored.
        Country selectedCountry = (Country) countryDialog.getItem(position);
        LocationUtils.INSTANCE.setSelectedCountry(selectedCountry);
        countryCode = selectedCountry.telephoneCode;
        binding.tvCountry.setText(selectedCountry.getTitle());
    }

    public void showSetPasswordSuccess() {
        StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_PassportSubmit");
        // The success dialog's only button calls onBackPressed, which leaves this screen.
        setPasswordSuccessDialog.show();
    }

    private void startCountdown() {
        // interval(0, 1s) emits 0, 1, 2 and so on, starting at once, and take(61) stops after 60.
        // getRemainingSeconds turns these into 60 down to 0, so the label counts down for about 60
        // seconds before onComplete re-enables the button.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(ForgetPasswordActivity::getRemainingSeconds)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::disableCheckCodeButton)
                .subscribeWith(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered with addSubscription, together with the
                        // screen's other subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        showCountdown((Long) o);
                    }

                    public void showCountdown(Long t) {
                        // The remaining seconds come before the send_again string, for example 42
                        // followed by that text.
                        String text = t + getString(R.string.send_again);
                        binding.tvGetCheckCode.setText(text);
                    }

                    @Override
                    public void onComplete() {
                        binding.tvGetCheckCode.setEnabled(true);
                        binding.tvGetCheckCode.setText(R.string.send_sms_code);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void disableCheckCodeButton(Disposable disposable) {
        binding.tvGetCheckCode.setEnabled(false);
    }

    private static Long getRemainingSeconds(Long elapsedSeconds) {
        return 60L - elapsedSeconds;
    }

    /**
     * Called once a code has been sent. It removes the loading dialog and starts the countdown
     * that blocks resending.
     */
    public void onCodeSent() {
        dismissDialog();
        startCountdown();
    }

    /**
     * Restores the send button without a countdown and dismisses the loading dialog.
     */
    public void resetCheckCodeButton() {
        binding.tvGetCheckCode.setEnabled(true);
        binding.tvGetCheckCode.setText(R.string.send_sms_code);
        dismissDialog();
    }

    @Override
    protected ActivityForgetPasswordBinding createBinding() {
        return ActivityForgetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    /**
     * Menu providers offered to this activity are not registered.
     */
    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {
        //no-op
    }
}
