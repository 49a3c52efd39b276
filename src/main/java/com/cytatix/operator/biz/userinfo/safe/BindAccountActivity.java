/*
 * Lets the user bind a new email or phone, or replace the current one, chosen by an int from the
 * intent: 10 and 12 work on email, 11 and 13 on phone, and 10 and 11 also show the staff's current
 * account. Each click checks the typed address, then passes it to the presenter, with the country
 * dial code for the phone types, either to request a verification code or to submit one. The
 * presenter reports back through the public callbacks, which start a 60-second resend countdown or
 * close the screen with RESULT_OK. Country dial codes come from the LocationUtils singleton, and
 * the picker dialog stores its choice there too.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityBindAccountBinding;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.InputFilterUtils;
import com.cytatix.operator.utils.RegexUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.location.LocationUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import io.reactivex.Observer;
import io.reactivex.Observable;

import com.jakewharton.rxbinding2.widget.RxTextView;

/**
 * 绑定邮箱手机
 */
public class BindAccountActivity extends BaseMvpBindingActivity<ActivityBindAccountBinding, BindAccountPresenter>
        implements View.OnClickListener {

    /**
     * 绑定类型: 10 更换邮箱, 11 更换手机, 12 绑定邮箱, 13 绑定手机
     */
    private int bindType = 11;
    /**
     * Read from the intent's serialized bytes; types 10 and 11 read its current email or phone in
     * initData.
     */
    private Staff staff;
    /**
     * Created on the first picker click and reused after that, so the country list it shows is the
     * one loaded at that moment.
     */
    private BottomListDialog<Country> countryDialog;

    @Override
    protected void onPreInit() {
        // A missing extra falls back to 11 (change phone).
        bindType = getIntent().getIntExtra("bind_account", 11);
        staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
        // Fills the dial code label as soon as a country is known; if the callback gets null, the
        // label keeps its layout text.
        LocationUtils.INSTANCE.loadCountries(this, true, country -> {
            if (country != null) {
                binding.tvCountry.setText(country.telephoneCode);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onPostInit() {
        // Subscribes the commit button to the three inputs before the click listeners are
        // attached.
        bindFormValidation();
        setClickListeners(this, binding.tvCommit, binding.tvGetCheckCode, binding.tvCountry);
    }

    @Override
    protected void initData() {
        // Starts disabled; the combineLatest subscription in bindFormValidation decides after
        // that.
        binding.tvCommit.setEnabled(false);
        binding.etEmail.setFilters(InputFilterUtils.getSpaceAndNewlineFilters());
        binding.etPhone.setFilters(InputFilterUtils.getSpaceAndNewlineFilters());

        // Each type shows either the email field or the phone row and sets the matching title and
        // hint. A value outside 10 to 13 matches no case and leaves the layout as inflated.
        switch (bindType) {
            case 12:
                binding.llChangeBind.setVisibility(View.GONE);
                binding.etEmail.setVisibility(View.VISIBLE);
                binding.llPhone.setVisibility(View.GONE);
                binding.topBar.setTitle(R.string.bind_email);
                binding.etEmail.setHint(R.string.input_email_address);
                break;
            case 13:
                binding.llChangeBind.setVisibility(View.GONE);
                binding.etEmail.setVisibility(View.GONE);
                binding.llPhone.setVisibility(View.VISIBLE);
                binding.topBar.setTitle(R.string.bind_phone);
                binding.etPhone.setHint(R.string.input_phone);
                break;
            case 10:
                binding.llChangeBind.setVisibility(View.VISIBLE);
                binding.etEmail.setVisibility(View.VISIBLE);
                binding.llPhone.setVisibility(View.GONE);
                String account = getString(R.string.current_email) + staff.staffEmail;
                binding.tvCurrentAccount.setText(account);
                binding.topBar.setTitle(R.string.change_email);
                binding.etEmail.setHint(R.string.input_new_email_address);
                break;
            case 11:
                binding.llChangeBind.setVisibility(View.VISIBLE);
                binding.etEmail.setVisibility(View.GONE);
                binding.llPhone.setVisibility(View.VISIBLE);
                String phone = staff.staffPhone;
                if (!TextUtils.isEmpty(staff.phoneCountry)) {
                    // For example, phoneCountry "+1" and staffPhone "5551234" give "(+1) 5551234";
                    // with no country code, only the number is shown.
                    phone = String.format("(%s) %s", staff.phoneCountry, phone);
                }
                String accountPhone = getString(R.string.current_phone) + phone;
                binding.tvCurrentAccount.setText(accountPhone);
                binding.topBar.setTitle(R.string.change_phone);
                binding.etPhone.setHint(R.string.input_new_phone);
                break;
        }
    }

    @Override
    protected BindAccountPresenter createPresenter() {
        return new BindAccountPresenter();
    }

    @Override
    public void onClick(View v) {
        // The country picker is handled before validation, so it opens even while the address
        // field is empty or invalid.
        if (v.getId() == R.id.tv_country) {
            showCountryDialog();
            return;
        }
        String phoneOrEmail;
        // Stays empty for the email types, so the presenter gets "" as the dial code.
        String countryTelCode = "";
        if (bindType == 13 || bindType == 11) {
            phoneOrEmail = binding.etPhone.getText().toString().trim();
            countryTelCode = binding.tvCountry.getText().toString();
            if (TextUtils.isEmpty(phoneOrEmail)) {
                showToastResId(R.string.please_input_phone);
                return;
            } else if (!RegexUtils.isMatch(phoneOrEmail, "^(\\+\\d{1,3}[- ]?)?\\d{9,15}$")) {
                showToastResId(R.string.please_input_right_phone2);
                return;
            }
        } else {
            phoneOrEmail = binding.etEmail.getText().toString().trim();
            if (TextUtils.isEmpty(phoneOrEmail)) {
                showToastResId(R.string.please_input_email);
                return;
            } else if (!RegexUtils.isMatch(phoneOrEmail,
                    "^([\\w-_]+(?:\\.[\\w-_]+)*)@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                showToastResId(R.string.please_input_right_email);
                return;
            }
        }

        // Both buttons use the same checked address. Commit also sends the trimmed code. The
        // button is enabled only at 4 or more characters, but the length is not checked again
        // here.
        switch (v.getId()) {
            case R.id.tv_commit:
                String checkCode = binding.etCheckCode.getText().toString().trim();
                presenter.submitCheckCode(checkCode, phoneOrEmail, countryTelCode);
                break;
            case R.id.tv_get_check_code:
                presenter.sendCheckCode(phoneOrEmail, countryTelCode);
                break;
        }
    }

    /**
     * If the list is not loaded yet, it fetches the list and calls itself again from the callback,
     * so the dialog opens once the fetch reports back.
     */
    private void showCountryDialog() {
        LocationUtils locationAPI = LocationUtils.INSTANCE;
        if (!locationAPI.isCountryLoaded()) {
            locationAPI.fetchCountryList(this, country -> {
                showCountryDialog();
                return Unit.INSTANCE;
            });
            return;
        }
        if (countryDialog == null) {
            countryDialog = new BottomListDialog<Country>(this, locationAPI.getCountryList(), getString(R.string.please_choose_country),
                    R.style.BottomDialog);
            countryDialog.setOnItemSelectedListener((index, item) -> {
                // The choice is stored on the shared LocationUtils as well as shown in the label
                // that onClick reads as the dial code.
                LocationUtils.INSTANCE.setSelectedCountry((Country) countryDialog.getItem(index));
                binding.tvCountry.setText(((Country) countryDialog.getItem(index)).telephoneCode);
            });
            countryDialog.initFilter();
        }
        countryDialog.show();
    }

    /**
     * 绑定表单验证
     */
    private void bindFormValidation() {
        addSubscription(Observable.combineLatest(RxTextView.textChanges(binding.etPhone),
                RxTextView.textChanges(binding.etEmail),
                RxTextView.textChanges(binding.etCheckCode),
                (phone, email, checkCode) ->
                        (!TextUtils.isEmpty(phone.toString()) || !TextUtils.isEmpty(email.toString())) &&
                                checkCode.toString().length() >= 4)
                .subscribe(enabled -> binding.tvCommit.setEnabled(enabled)));
    }

    /**
     * Starts the countdown, then moves focus to the code field.
     */
    public void onSmsCodeSent() {
        startCountdown();
        binding.etCheckCode.requestFocus();
    }

    /**
     * Restores the send button. It runs when the countdown completes and is also public.
     */
    public void resetGetCodeButton() {
        binding.tvGetCheckCode.setEnabled(true);
        binding.tvGetCheckCode.setText(R.string.send_sms_code);
    }

    /**
     * Email types (10, 12) log the email submit event and phone types (11, 13) log the phone
     * event, then the result is set to RESULT_OK before closing. CheckAccountActivity listens for
     * that result.
     */
    public void onBindSuccess() {
        switch (bindType) {
            case 12:
                StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_EmailSubmit");
                showMessage(getString(R.string.bind_email_success));
                break;
            case 10:
                StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_EmailSubmit");
                showMessage(getString(R.string.change_email_success));
                break;
            case 13:
                StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_TelSubmit");
                showMessage(getString(R.string.bind_phone_success));
                break;
            case 11:
                StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_TelSubmit");
                showMessage(getString(R.string.change_phone_success));
                break;
        }
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // interval emits 0, 1, 2… each second and take(61) stops after 0..60. map turns these into
        // 60..0, so the label counts from 60 down to 0 over 60 seconds.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(indexInSequence -> 60L - indexInSequence)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> binding.tvGetCheckCode.setEnabled(false))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable goes to addSubscription, like the form validation
                        // subscription.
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
                        // After the "0" tick, the button is enabled again with its send label.
                        resetGetCodeButton();
                    }
                });
    }

    private void showCountdown(Long second) {
        // The seconds number is put before the localized suffix, for example 42 followed by the
        // send_again string.
        String text = second + getString(R.string.send_again);
        binding.tvGetCheckCode.setText(text);
    }

    @Override
    protected ActivityBindAccountBinding createBinding() {
        return ActivityBindAccountBinding.inflate(getLayoutInflater());
    }
}
