/*
 * Drives a login screen where a user signs in, or registers an enterprise, by phone or email with
 * a password, or starts a WeChatApi sign-in once the terms toggle is on. Two fields shape the
 * screen: mode picks login (1) or enterprise registration (2), and accountType picks phone (101)
 * or email (102). onClick checks the agreement toggle and the input, then passes the chosen action
 * through requestPermissionThen before it reaches the presenter. On a language change, the typed
 * text is stored in the saved* fields and the configuration is applied again through
 * onConfigurationChanged, so initData can write that text back. A country picker backed by
 * LocationUtils, a hidden environment switch behind rapid taps, and a clock check against the
 * build time make up the rest.
 */
package com.cytatix.operator.biz.login;

import app.core.OperatorConfig;
import app.model.Action;
import app.wechat.api.WeChatApi;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.userinfo.forgetpassword.ForgetPasswordActivity;
import com.cytatix.operator.databinding.ActivityChooseLoginBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.InputFilterUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.RegexUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.location.LocationUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleBottomListDialog;
import com.cytatix.operator.widget.ClickSpan;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import me.jessyan.autosize.AutoSize;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.permissionx.guolindev.PermissionX;
import io.reactivex.Observable;

/**
 * Screen controller that handles the clicks of every view passed to setClickListeners in
 * onPostInit, plus its own text, focus and dialog callbacks.
 */
public class ChooseLoginActivity extends ChooseLoginHiltBaseActivity
        implements View.OnClickListener {

    /**
     * Field-injected presenter returned by createPresenter; the rest of the code reaches it
     * through the inherited presenter field.
     */
    @Inject ChooseLoginPresenter loginPresenter;
    /**
     * Supplies the terms-of-service and privacy addresses opened by the two clickable spans in
     * buildTermsSpannable.
     */
    @Inject KpOperatorApiManager apiManager;

    /**
     * Built on first use in showLanguagePicker and reused after that, keeping its selection
     * between openings.
     */
    private BottomListDialog languageDialog;
    /**
     * Built lazily from the country list in showCountryPicker; it is set back to null whenever the
     * countries are reloaded, so the next opening builds it from fresh data.
     */
    private BottomListDialog countryDialog;

    /**
     * Hold the typed phone, email and passwords across a language change; initData writes back
     * only non-empty values and then nulls each one, so a later initData does not restore stale
     * text.
     */
    private String savedPhone;
    private String savedEmail;
    private String savedPassword1;
    private String savedPassword2;

    /**
     * Read from the "switch_user" intent extra in onPreInit; when true, initData asks the
     * presenter to load the cluster config.
     */
    public boolean switchUser = false;
    /**
     * 1 means sign-in, 2 means enterprise registration with a second, confirming password;
     * switchMode flips between them.
     */
    private int mode = 1;
    /**
     * 101 shows the phone row and 102 shows the email field; onClick and the forgot-password extra
     * both branch on it.
     */
    private int accountType = 101;
    /**
     * Copy of the agreement toggle taken before a language change and put back on the toggle in
     * initData.
     */
    private boolean agreed = false;
    /**
     * Turned off by onLanguageSelected so that rebuilding the views after a language change does
     * not pop up the keyboard.
     */
    private boolean autoFocus = true;

    @Override protected ActivityChooseLoginBinding createBinding() {
        return ActivityChooseLoginBinding.inflate(getLayoutInflater());
    }

    // ── Initialization ──────────────────────────────────────────────────────

    @Override protected void onPreInit() {
        switchUser = getIntent().getBooleanExtra("switch_user", false);
    }

    @Override protected void onPostInit() {
        // tvSwitchServer is not registered here; its taps are counted separately in
        // observeServerSwitch.
        setClickListeners(this
                ,binding.tvLoginNext,binding.ivAgree,binding.tvSwitch,binding.tvForgetPassword
                ,binding.tvSelectLanguage, binding.groupType.tvPhoneLogin, binding.groupType.tvEmailLogin
                , binding.groupPhone.tvCountry, binding.llWechat);
        // Both text streams drive the same Next button, so whichever field changed last decides
        // whether it is enabled.
        addSubscription(RxTextView.textChanges(binding.groupPhone.etPhone)
                .subscribe(t -> onPhoneTextChanged(t)));
        addSubscription(RxTextView.textChanges(binding.etEmail)
                .subscribe(t -> onEmailTextChanged(t)));
        binding.etEmail.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(v, hasFocus));
    }

    private void onEmailFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            String input = binding.etEmail.getText().toString().trim();
            if (!TextUtils.isEmpty(input)) {
                String regex = "^([\\w-_]+(?:\\.[\\w-_]+)*)@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
                if (!RegexUtils.isMatch(input, regex)) {
                    showToastResId(R.string.please_input_right_email);
                    // The cursor move is posted 200 ms later on the view's queue, after the
                    // current focus change has been handled.
                    binding.etEmail.postDelayed(() -> focusEmailInput(),
                            200L);
                }
            }
        }
    }

    @Override protected void initData() {
        updateLanguageLabel();
        // Space filters and a 200-character cap on both fields; the email cap is set further down.
        binding.etEmail.setFilters(InputFilterUtils.getSpaceFilters());
        binding.groupPhone.etPhone.setFilters(InputFilterUtils.getSpaceFilters());
        EditTextUtils.limitInputLength(binding.groupPhone.etPhone, 200);

        // Restores the text stored by onLanguageSelected; nulling each saved field afterwards
        // makes the restore happen once per language change.
        if (!TextUtils.isEmpty(savedPhone)) {
            binding.groupPhone.etPhone.setText(savedPhone);
            savedPhone = null;
        }
        if (!TextUtils.isEmpty(savedPassword1)) {
            binding.etPassword1.setText(savedPassword1);
            savedPassword1 = null;
        }
        if (!TextUtils.isEmpty(savedPassword2)) {
            binding.etPassword2.setText(savedPassword2);
            savedPassword2 = null;
        }
        EditTextUtils.limitInputLength(binding.etEmail, 200);
        if (!TextUtils.isEmpty(savedEmail)) {
            binding.etEmail.setText(savedEmail);
            savedEmail = null;
        }
        if (!TextUtils.isEmpty(savedPassword1)) {
            binding.etPassword1.setText(savedPassword1);
            savedPassword1 = null;
        }
        if (!TextUtils.isEmpty(savedPassword2)) {
            binding.etPassword2.setText(savedPassword2);
            savedPassword2 = null;
        }
        binding.tvVersionName.setText(
                String.format(getString(R.string.version), "8.1.6.8"));
        // Starts disabled; the text-change subscriptions and onConfigurationChanged enable it once
        // a field holds text.
        binding.tvLoginNext.setEnabled(false);
        binding.tvTermsOfService.setText(buildTermsSpannable());
        // LinkMovementMethod is needed for the ClickSpan regions to receive taps.
        binding.tvTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());
        binding.ivAgree.setSelected(agreed);
        updateModeViews();
        observeServerSwitch();
        showTimeErrorDialog();

        // The presenter loads the cluster config only for a user switch.
        if (switchUser) {
            presenter.loadClusterConfig();
        }
        // Skipped after a language change, when onLanguageSelected has cleared autoFocus.
        if(autoFocus)
            binding.groupPhone.etPhone.postDelayed(this::focusPhoneInput, 200L);
        adjustHintSizes();

        // The country list is reloaded with the current language, and the cached dialog is dropped
        // so the picker does not show the old entries.
        countryDialog = null;
        LocationUtils.INSTANCE.loadCountries(this
                , true, country -> onCountryLoaded(country));

    }

    /**
     * Language ids 1 and 2 keep the hint size from the layout. Any other id rewraps the whole
     * phone and email hints in a 14 dp AbsoluteSizeSpan (dip flag true).
     */
    private void adjustHintSizes() {
        int id = LocaleUtils.resolveLanguageId();
        switch (id) {
            case 1:
            case 2:
                break;
            default:
                CharSequence hint =binding.groupPhone.etPhone.getHint();
                SpannableStringBuilder phoneNo = new SpannableStringBuilder(hint);
                // 新建一个属性对象,设置文字的大小
                AbsoluteSizeSpan size = new AbsoluteSizeSpan(14, true);
// 附加属性到文本
                phoneNo.setSpan(size, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.groupPhone.etPhone.setHint(phoneNo);

                hint =binding.etEmail.getHint();
                phoneNo = new SpannableStringBuilder(hint);
                // 新建一个属性对象,设置文字的大小
                size = new AbsoluteSizeSpan(14, true);
                // 附加属性到文本
                phoneNo.setSpan(size, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.etEmail.setHint(phoneNo);
                break;
        }
    }

    /**
     * Returns Unit because it serves as the Kotlin callback for loadCountries; a null country
     * leaves the current label as it is.
     */
    private Unit onCountryLoaded(Country country) {
        if (null==country)return Unit.INSTANCE;
        binding.groupPhone.tvCountry.setText(country.getTitle());
        return Unit.INSTANCE;
    }

// ── Overrides ───────────────────────────────────────────────────────────

    @Override public void onConfigurationChanged(Configuration newConfig) {
        // Recomputes density through AutoSize and rebuilds the views with initView. It then
        // enables Next if either field still holds non-blank text, so text restored after the
        // rebuild can be submitted.
        super.onConfigurationChanged(newConfig);
        AutoSize.autoConvertDensityOfGlobal(this);
        initView(null);
        String phNo = binding.groupPhone.etPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phNo)) {
            binding.tvLoginNext.setEnabled(true);
        }
        phNo = binding.etEmail.getText().toString().trim();
        if (!TextUtils.isEmpty(phNo)) {
            binding.tvLoginNext.setEnabled(true);
        }
    }

    /**
     * Empty override, so any menu provider registered through this three-argument overload is
     * dropped.
     */
    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {}

    /**
     * Non-cancelable message dialog with the left button hidden, so the user must close it with
     * the remaining button.
     */
    public void showErrorDialog(String msg) {
        ChooseDialog.createBuilder(this)
                .setMessage(msg)
                .setCancelable(false)
                .hideLeftButton()
                .buildAndShow();
    }

    // ── Mode switching ──────────────────────────────────────────────────────

    private void switchMode() {
        // Clears all four inputs before mode flips, so nothing typed for sign-in carries over into
        // registration or the other way round.
        binding.groupPhone.etPhone.setText("");
        binding.etEmail.setText("");
        binding.etPassword1.setText("");
        binding.etPassword2.setText("");
        mode = mode == 1 ? 2 : 1;
        updateModeViews();
    }

    private void updateModeViews() {
        // Any mode other than 2 gets the sign-in layout; mode 2 shows the confirming password and
        // its divider and hides forgot-password.
        boolean psdMode = mode != 2;
        if (!psdMode) {
            binding.tvSwitch.setText(R.string.user_account_login);
            binding.tvLoginNext.setText(R.string.registered_enterprise);
            binding.etPassword1.setHint(R.string.input_new_password);
            binding.etPassword2.setVisibility(View.VISIBLE);
            binding.linePassword2.setVisibility(View.VISIBLE);
            binding.tvForgetPassword.setVisibility(View.GONE);
        } else {
            binding.tvSwitch.setText(getString(R.string.register_user));
            binding.tvLoginNext.setText(R.string.login);
            binding.etPassword1.setHint(R.string.input_password1);
            binding.etPassword2.setVisibility(View.GONE);
            binding.linePassword2.setVisibility(View.GONE);
            binding.tvForgetPassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early when the type is unchanged, so tapping the current tab does not wipe the
     * inputs. A value other than 101 or 102 would hide both input rows.
     */
    private void switchAccountType(int accType) {
        if (accType == accountType) return;
        accountType = accType;
        binding.groupPhone.etPhone.setText("");
        binding.etEmail.setText("");
        binding.etPassword1.setText("");
        binding.etPassword2.setText("");
        binding.groupPhone.llPhone.setVisibility(accType == 101 ? View.VISIBLE : View.GONE);
        binding.etEmail.setVisibility(accType == 102 ? View.VISIBLE : View.GONE);
        if(autoFocus) {
            if (accType == 101) {
                // Shows the keyboard on the newly visible field 200 ms later, unless a language
                // change has turned autoFocus off.
                binding.groupPhone.etPhone.postDelayed(this::focusPhoneAfterSwitch, 200L);
            } else {
                binding.etEmail.postDelayed(this::focusEmailAfterSwitch, 200L);
            }
        }
    }

    private void focusPhoneAfterSwitch() {
        EditTextUtils.showKeyboard(binding.groupPhone.etPhone);
    }

    private void focusEmailAfterSwitch() {
        EditTextUtils.showKeyboard(binding.etEmail);
    }

    // ── Language picker ─────────────────────────────────────────────────────

    private void updateLanguageLabel() {
        // Maps LocaleUtils.resolveLanguageId ids 1 to 8 onto fixed native-script labels; any other
        // id leaves the label empty.
        String label;
        switch (LocaleUtils.resolveLanguageId()) {
            case 1:
                label = "简体中文";
                break;
            case 2:
                label = "繁體中文";
                break;
            case 3:
                label = "English";
                break;
            case 4:
                label = "P\u0443\u0441\u0441\u043a\u0438\u0439 \u044f\u0437\u044b\u043a";
                break;
            case 5:
                label = "Ti\u1ebfng Vi\u1ec7t";
                break;
            case 6:
                label = "Bahasa Malay";
                break;
            case 7:
                label = "Indonesia";
                break;
            case 8:
                label = "\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22";
                break;
            default:
                label = "";
                break;
        }
        binding.tvSelectLanguage.setText(label);
    }

    private void showLanguagePicker() {
        // The list is built only once: index 0 is follow-system, and each index is the language id
        // later passed to setLanguageId. The entry at LocaleUtils.getLanguageId() starts selected,
        // so that id must be between 0 and 5 or get throws.
        EditTextUtils.hideKeyboard(hostActivity);
        List<ListSelectBean> titles;
        if (languageDialog == null) {
            titles = new ArrayList<>();
            titles.add(new ListSelectBean(getString(R.string.follow_system),false));
            titles.add(new ListSelectBean("简体中文",false));
            titles.add(new ListSelectBean("繁體中文",false));
            titles.add(new ListSelectBean("English",false));
            titles.add(new ListSelectBean("P\u0443\u0441\u0441\u043a\u0438\u0439 \u044f\u0437\u044b\u043a",false));
            titles.add(new ListSelectBean("Ti\u1ebfng Vi\u1ec7t",false));
            ListSelectBean bean = titles.get(LocaleUtils.getLanguageId());
            bean.setSelected(true);
            languageDialog = new BottomListDialog<ListSelectBean>(hostActivity
                    ,titles,getString(R.string.switch_language)
                    ,true
                    ,R.style.BottomDialog);
            languageDialog.setOnItemSelectedListener((pos, t) -> onLanguageSelected(pos, (ListSelectBean) t));
        }

        // The title is set again on each show, so a cached dialog picks up the string for the
        // current language.
        languageDialog.setDialogTitle(getString(R.string.switch_language));

        languageDialog.show();
    }

    private void onLanguageSelected(int pos, ListSelectBean t) {
        // State is saved before the language switch because onConfigurationChanged rebuilds the
        // views through initView. Order matters: store the id, update the resources, then apply
        // the new configuration. After that the print-settings singleton is cleared, the countries
        // are reloaded in the new language, and the success toast is shown.
        autoFocus = false;
        agreed = binding.ivAgree.isSelected();
        savedPhone = binding.groupPhone.etPhone.getText().toString();
        savedEmail = binding.etEmail.getText().toString();
        savedPassword1 = binding.etPassword1.getText().toString();
        savedPassword2 = binding.etPassword2.getText().toString();
        LocaleUtils.setLanguageId(hostActivity, pos);
        Configuration updated = LocaleUtils.updateResourcesConfiguration(getContext());
        this.onConfigurationChanged(updated);

        PrintSettingHelper.getInstance().clearInstance();
        countryDialog = null;
        LocationUtils.INSTANCE.loadCountries(this
                , true, country ->  onCountryLoaded(country));
        showToastResId(R.string.set_language_success);
    }

    private void showCountryPicker() {
        // If the country list has not loaded, it is fetched first, and onCountryLocationReady
        // calls this method again to open the picker.
        LocationUtils util = LocationUtils.INSTANCE;

        if (!util.isCountryLoaded()) {
            util.fetchCountryList(this, country -> onCountryLocationReady(country));
            return;
        }

        // Built once with the list from LocationUtils and a filter; the instance is reused until
        // initData or onLanguageSelected set it to null.
        if (countryDialog == null) {
            countryDialog = new BottomListDialog(this, util.getCountryList(),
                    getString(R.string.please_choose_country),
                    R.style.BottomDialog);
            countryDialog.setOnItemSelectedListener((pos, country) -> onCountrySelected(pos, (Country) country));
            countryDialog.initFilter();
        }
        countryDialog.show();
    }

    private Unit onCountryLocationReady(Country country) {
        showCountryPicker();
        return Unit.INSTANCE;
    }

    /**
     * Takes the country from the dialog at the given position rather than from the callback
     * argument, and stores it in LocationUtils, where onClick reads its telephoneCode.
     */
    private void onCountrySelected(int which, Country country) {
        Country selected = (Country) countryDialog.getItem(which);
        LocationUtils.INSTANCE.setSelectedCountry(selected);
        binding.groupPhone.tvCountry.setText(selected.getTitle());
    }

    // ── Terms ───────────────────────────────────────────────────────────────

    private SpannableString buildTermsSpannable() {
        // The text is built from four strings: part 6, part 7, part 3, part 8. Part 7 opens the
        // terms of service, and everything from the end of part 3 to the end of the text opens the
        // privacy policy. For example, with lengths 5, 4, 3 and 6 the total is 18: characters 5 to
        // 9 hold the terms span, 9 to 12 are plain, and 12 to 18 hold the privacy span. Both
        // linked ranges share the same blue colour.
        int start = getString(R.string.login_and_agree_service_privacy6).length();
        int linkLen1 = getString(R.string.login_and_agree_service_privacy7).length();
        int midStart = start + linkLen1;
        int linkLen2 = getString(R.string.login_and_agree_service_privacy3).length();

        SpannableString span = new SpannableString(getString(R.string.login_and_agree_service_privacy6)
                + getString(R.string.login_and_agree_service_privacy7)
                + getString(R.string.login_and_agree_service_privacy3)
                + getString(R.string.login_and_agree_service_privacy8));

        ClickSpan tos = new ClickSpan() {
            @Override public void onClick(View v) {
                KPTermsOfServiceWebViewActivity.launch(hostActivity,
                        apiManager.getTermsOfService(), getString(R.string.terms_of_service), true);
            }
        };
        span.setSpan(tos, start, midStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.color_0A86FF)),
                start, midStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickSpan privacy = new ClickSpan() {
            @Override public void onClick(View v) {
                KPTermsOfServiceWebViewActivity.launch(hostActivity,
                        apiManager.getTermsOfPrivacy(), getString(R.string.terms_of_privacy), true);
            }
        };
        span.setSpan(privacy, midStart + linkLen2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.color_0A86FF)),
                midStart + linkLen2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    // ── Login actions ───────────────────────────────────────────────────────

    private void loginWithPhone(String phone, String countryCode) {
        // In sign-in mode the password goes straight to loginByAccount with no local checks. In
        // registration mode it must be non-empty, at least 4 characters and equal to the
        // confirmation: "abc" fails the length check, and "abcd" against "abce" fails the equality
        // check.
        String psd1 = binding.etPassword1.getText().toString();
        String psd2 = binding.etPassword2.getText().toString();
        if (mode == 1) {
            presenter.loginByAccount(phone, countryCode, psd1);
        } else if (TextUtils.isEmpty(psd1)) {
            showMessage(getString(R.string.please_input_password));
        } else if (psd1.length() < 4) {
            showMessage(getString(R.string.input_password_hint));
        } else if (!psd1.equals(psd2)) {
            showMessage(getString(R.string.password_not_equal_hint));
        } else {
            presenter.loginByCorp(phone, countryCode, psd1);
        }
    }

    /**
     * Same checks as loginWithPhone; email accounts pass an empty country code to the presenter.
     */
    private void loginWithEmail(String email) {
        String psd1 = binding.etPassword1.getText().toString();
        String psd2 = binding.etPassword2.getText().toString();
        if (mode == 1) {
            presenter.loginByAccount(email, "", psd1);
        } else if (TextUtils.isEmpty(psd1)) {
            showMessage(getString(R.string.please_input_password));
        } else if (psd1.length() < 4) {
            showMessage(getString(R.string.input_password_hint));
        } else if (!psd1.equals(psd2)) {
            showMessage(getString(R.string.password_not_equal_hint));
        } else {
            presenter.loginByCorp(email, "", psd1);
        }
    }

    private void startWeChatLogin() {
        // When WeChatApi reports the app installed, the presenter sends the auth request;
        // otherwise a separate WeChatLoginActivity is opened.
        if (WeChatApi.getInstance().isWxInstalled()) {
            presenter.sendWeChatAuth();
        } else {
            startActivity(new Intent(hostActivity, WeChatLoginActivity.class));
        }
    }

    // ── Permission helpers ──────────────────────────────────────────────────

    private void requestPermissionThen(Action next) {
        // While the "store_permission" flag is false, an explanation dialog appears. Accepting
        // stores the flag and requests storage permissions; declining runs next at once and leaves
        // the flag false, so the dialog shows again next time. Once the flag is set, next runs
        // directly without any permission request.
        SharedPreferences prefs = PrefsUtil.getDefaultPrefs();
        if (!prefs.getBoolean("store_permission", false)) {
            ChooseDialog.createBuilder(this)
                    .setTitleRes(R.string.apply_for_permission)
                    .setMessageRes(R.string.apply_for_permission_hint)
                    .setCancelable(false)
                    .setRightListener(dialog -> onStorePermissionGranted(next, dialog))
                    .setLeftListener(dialog -> onStorePermissionDenied(next, dialog))
                    .buildAndShow();
        } else {
            next.call();
        }
    }

    private void requestPermissionsThen(Action action) {
        // The outcome is ignored in onPermissionsResult, so the action runs whether or not the
        // permissions were granted.
        PermissionX.init(this)
                .permissions(PermissionConfig.storagePermissions())
                .request((ok, granted, denied) -> onPermissionsResult(action, ok, granted, denied));
    }

    private void onPhoneTextChanged(CharSequence t) {
        binding.tvLoginNext.setEnabled(!TextUtils.isEmpty(t.toString()));
    }

    private void onEmailTextChanged(CharSequence t) {
        binding.tvLoginNext.setEnabled(!TextUtils.isEmpty(t.toString()));
    }

    /**
     * Only moves the cursor to the end of the email field; unlike focusPhoneInput, it does not
     * show the keyboard.
     */
    private void focusEmailInput() {
        EditTextUtils.moveCursorToEnd(binding.etEmail);
    }

    private void focusPhoneInput() {
        EditTextUtils.showKeyboard(binding.groupPhone.etPhone);
    }

    private static void onPermissionsResult(Action action, boolean ok, List<String> granted, List<String> denied) {
        action.call();
    }

    private static void onStorePermissionDenied(Action action, Dialog dialog) {
        action.call();
    }

    /**
     * The flag is written before the system request, so the explanation dialog is not shown again
     * whatever the user grants.
     */
    private void onStorePermissionGranted(Action action, Dialog dialog) {
        PrefsUtil.getDefaultPrefs().edit().putBoolean("store_permission", true).apply();
        requestPermissionsThen(action);
    }

    private void observeServerSwitch () {
        // share() lets the buffer and its debounce boundary read one click stream. A batch closes
        // once 300 ms pass with no tap: six quick taps give a list of size 6 and open the dialog,
        // while five give nothing.
        Observable obs = RxView.clicks(binding.tvSwitchServer).share();
        // Count the taps that arrive within 300 ms of each other
        addSubscription(obs.buffer(obs.debounce(300L, TimeUnit.MILLISECONDS))
                .map(v -> ((List) v).size())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> showEnvironmentDialog((Integer)v)));
    }

    private void showTimeErrorDialog() {
        // If the device clock reads earlier than the build time from OperatorConfig, a
        // non-cancelable dialog appears whose button opens the system date settings.
        if (System.currentTimeMillis() < OperatorConfig.getInstance().getBuildTime()) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle("检测到系统时间错误，请尽快校准")
                    .setBottomText("去设置")
                    .create(this);
            dialog.setCancelable(false);
            dialog.setListener(v -> openDateSettings(dialog, v));
            dialog.show();
        }
    }

    private void openDateSettings(OneButtonDialog dialog, View v) {
        startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
        dialog.dismiss();
    }

    private void showEnvironmentDialog(Integer v) {
        // Needs more than five taps in one batch, so at least six.
        if (v > 5) {
            SimpleBottomListDialog dialog = new SimpleBottomListDialog(this);
            List<String> strings = Arrays.asList(
                    "release"
                    ,"release_foreign"
                    ,"release_dubai"
            );
            dialog.setItems(strings, (parent, view, position, id) -> onEnvironmentSelected(strings, dialog, parent, view, position, id));
            dialog.show();
        }
    }

    private static void onEnvironmentSelected(List<String> strings, SimpleBottomListDialog dialog, AdapterView<?> parent, View view, int position, long id) {

        // Reinitialises the shared API manager with the chosen build type and stores it under the
        // "build_type" preference.
        String buildType = strings.get(position);
        DIProvider.getApiManager().init(buildType);
        PrefsUtil.getDefaultPrefs().edit().putString("build_type", buildType).apply();
        ToastUtils.showShort("switch environment to\n" + buildType);
        dialog.dismiss();
    }

    @Override
    protected ChooseLoginPresenter createPresenter() {
        // Hands the base class the injected instance instead of constructing one.
        return loginPresenter;
    }

    @Override public void onClick(View v) {
        int vId =  v.getId();
        if (vId==R.id.iv_agree) {
            binding.ivAgree.setSelected(!binding.ivAgree.isSelected());
        }else if(vId==R.id.tv_select_language) {
            showLanguagePicker();
        } else if (vId==R.id.tv_login_next) {
            // Both Next and the WeChatApi entry require the agreement toggle; without it only a
            // toast appears.
            if(!binding.ivAgree.isSelected()){
                showToastResId(R.string.agree_terms_service_hint);
                return;
            }
            if(accountType==101) {
                String phone = binding.groupPhone.etPhone.getText().toString();
                LocationUtils lv = LocationUtils.INSTANCE;
                String countryCode = "";
                // With no country selected, the code is empty and is passed on as is.
                if (lv.getSelectedCountry() != null) {
                    countryCode = lv.getSelectedCountry()
                            .telephoneCode;
                }
                // countryCode is reassigned above, so it is not effectively final; this copy lets
                // the lambda capture it.
                final String cc = countryCode;
                requestPermissionThen(() -> loginWithPhone(phone, cc));
            }else if(accountType==102) {
                String inputEmail = binding.etEmail.getText().toString();
                // Same pattern as the focus check; a mismatch shows a toast and requests nothing.
                if(RegexUtils.isMatch(inputEmail, "^([\\w-_]+(?:\\.[\\w-_]+)*)@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                        requestPermissionThen(() -> loginWithEmail(inputEmail)
                    );
                }else
                    showToastResId(R.string.please_input_right_email);
            }
        } else if (vId==R.id.tv_switch) {
            switchMode();
        } else if (vId==R.id.ll_wechat) {
            if(!binding.ivAgree.isSelected()){
                showToastResId(R.string.agree_terms_service_hint);
                return;
            }
            requestPermissionThen(()->startWeChatLogin()
            );
        } else if (vId==R.id.tv_forget_password) {
            Intent intent = new Intent(hostActivity, ForgetPasswordActivity.class);
            // Passes code 24 and puts whichever field matches accountType under the "phone" key,
            // even when that field is the email.
            intent.putExtra("code", 24);
            intent.putExtra("phone",
                    accountType==101?
                            binding.groupPhone.etPhone.getText().toString()
                            :binding.etEmail.getText().toString());
            startActivity(intent);
        } else if (vId==R.id.tv_phone_login) {
            switchAccountType(101);
        } else if (vId==R.id.tv_country) {
            showCountryPicker();
        } else if (vId==R.id.tv_email_login) {
            switchAccountType(102);
        }
    }

    public void navigateRegisterCorp(LoginCorpResp resp) {
        RegisterCorpActivity.startWithFinish(hostActivity, resp, false);
    }

    public void navigateBindCorporation() {
        startActivity(new Intent(hostActivity, BindCorporationActivity.class));
    }
}
