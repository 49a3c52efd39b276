/*
 * Drives the staff-switching login screen for the bound corporation: it shows the corporation
 * header, lists staff supplied by the presenter, and lets the user pick or search a staff member
 * and sign in with a typed password, a remembered password, no password, a verification code or
 * WeChat. Clicks go through onClick to the injected SwitchStaffPresenter, which calls back into
 * the public methods here (onStaffListLoaded, updateStaffList, onCodeSent, the dialog builders and
 * the navigation helpers). selectedStaff, savedPassword, staffList and the selected flag of
 * iv_drop are the shared state that bindStaffInfo and updateLoginViews turn into panel visibility.
 * On network loss, three entry points run the same offline gate over cached login times, the
 * cached staff record and the cached corporation config, and may offer offline mode.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.userinfo.forgetpassword.ForgetPasswordActivity;
import com.cytatix.operator.databinding.ActivitySwitchStaffBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.RealmSchemaManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffLoginTime;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ClickSpan;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import app.core.OperatorConfig;
import app.model2.MemoRecord;
import app.wechat.api.WeChatApi;
import image.ImageLoader2;
import json.JsonConverter;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered on the default EventBus in initData, which lets onNetworkOutageShowDialogEvent
 * receive outage events.
 */
public class SwitchStaffActivity extends SwitchStaffBaseActivity implements View.OnClickListener {

    @Inject
    SwitchStaffPresenter staffPresenter;

    @Inject
    KpOperatorApiManager apiManager;

    /**
     * Staff bound to the account row; stays null until a list item is tapped, onStaffListLoaded
     * preselects a staff with a nonzero loginTime, or selectStaff is called.
     */
    protected Staff selectedStaff;
    private SwitchStaffAdapter staffAdapter;
    /**
     * Raw list of Staff; positions reported by the adapter's item click index straight into it, so
     * its order must match what the adapter shows.
     */
    private List staffList;
    /**
     * Remembered password loaded from default preferences in bindStaffInfo; while non-empty, login
     * sends this value with the remember flag instead of the text field, which only shows a dot
     * placeholder.
     */
    private String savedPassword = "";

    /**
     * True only when every clause holds: the offline-model flag does not parse as true, the
     * offline-sync flag parses as true (both default to "false" when missing), the staff exists
     * and has order authority 32 or extended authority 32768, the corporation config exists with
     * corpType other than 1, and skipNetworkCheck is false. Every caller in this class passes
     * false. Example: flags "false"/"true", staff holding authority 32, corpType 0 gives true; the
     * same input with corpType 1 gives false. A true result guarantees staff and corpSyncResp are
     * non-null for the dialog callbacks.
     */
    private boolean isOfflineEntryAllowed(boolean skipNetworkCheck, Staff staff, CorpSyncResp corpSyncResp) {
        return !Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.model", "false"))
                && Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false"))
                && staff != null && (staff.hasOrderAuthority(32L) || staff.hasOrderExtendAuthority(32768L))
                && corpSyncResp != null && corpSyncResp.corporation.corpType != 1 && !skipNetworkCheck;
    }

    @Override
    protected ActivitySwitchStaffBinding createBinding() {
        return ActivitySwitchStaffBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        // Created before initData builds the adapter from it, so the adapter never receives a null
        // list.
        staffList = new ArrayList<Staff>();
    }

    @Override
    protected void onPostInit() {
        // One listener, this activity's onClick, serves every clickable view and dispatches on
        // view id.
        setClickListeners(this, binding.tvCropExit, binding.tvLogin
                , binding.ivDrop, binding.tvGetCheckCode,
                binding.ivWechat, binding.llRememberPassword,
                binding.tvForgetPassword, binding.ivClear,
                binding.etPassword, binding.rlStaff,
                binding.ivAgree, binding.tvReload);

        // Needs staffAdapter, which initData creates, to exist before this runs. Picking an item
        // closes the search box, resets the drop icon to its unselected state and rebinds the
        // account row for the new staff.
        staffAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedStaff = (Staff) staffList.get(position);
            binding.rlStaff.setVisibility(View.VISIBLE);
            binding.etSearch.setVisibility(View.GONE);
            binding.ivDrop.setImageResource(R.drawable.selector_login_select_staff);
            binding.ivDrop.setSelected(false);
            bindStaffInfo();
            //选择员工之后重新展示按钮
            updateLoginViews();
            // Asks the presenter to restore the full sorted list now that the search box is
            // hidden.
            presenter.sortStaffs();
        });

        // When the soft keyboard opens, the scroll view jumps to its bottom, where the password
        // and code fields sit.
        immersionBar.keyboardEnable(true).setOnKeyboardListener((isPopup, keyboardHeight) -> {
            if (isPopup) {
                binding.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }).init();

        // Every edit hides the password and code rows; bindStaffInfo shows the right ones again
        // once a staff is picked from the results.
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                binding.rlCheckCode.setVisibility(View.GONE);
                binding.rlPassword.setVisibility(View.GONE);

                // Empty or whitespace-only text returns to the collapsed state and the full sorted
                // list; any other text shows a delete icon on iv_drop and marks it selected, so
                // updateLoginViews opens the result list while the presenter searches with the
                // trimmed text.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.llForgetPassword.setVisibility(View.GONE);
                    binding.ivDrop.setImageResource(R.drawable.selector_login_select_staff);
                    binding.ivDrop.setSelected(false);
                    updateLoginViews();
                    presenter.sortStaffs();
                } else {
                    binding.ivDrop.setImageResource(R.mipmap.delete);
                    binding.ivDrop.setSelected(true);
                    updateLoginViews();
                    presenter.searchStaffs(s.toString().trim());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Registers for EventBus events; onNetworkOutageShowDialogEvent depends on this.
        EventBus.getDefault().register(this);

        // Without a corporation logo the logo is hidden and the name and account block get larger
        // top margins (34 and 75) to take up its space; with a logo they use 14 and 25.
        if (TextUtils.isEmpty(DIProvider.getProductManager().getSessionExt().getCorpLogo())) {
            binding.ivCorporationLogo.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) binding.tvCorporationName.getLayoutParams()).topMargin = getResources()
                    .getDimensionPixelOffset(R.dimen.dp_34);
            ((LinearLayout.LayoutParams) binding.rlAccount.getLayoutParams()).topMargin = getResources()
                    .getDimensionPixelOffset(R.dimen.dp_75);
        } else {
            binding.ivCorporationLogo.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) binding.tvCorporationName.getLayoutParams()).topMargin = getResources()
                    .getDimensionPixelOffset(R.dimen.dp_14);
            ((LinearLayout.LayoutParams) binding.rlAccount.getLayoutParams()).topMargin = getResources()
                    .getDimensionPixelOffset(R.dimen.dp_25);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivCorporationLogo.getLayoutParams();
        // Known POS devices get a smaller logo top margin (50) than other devices (90).
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_50);
        } else {
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_90);
        }

        // The same placeholder image serves while loading and on failure, so an empty logo URL
        // still shows the default enterprise image.
        ImageLoader2.getInstance().displayImageWithPlaceholders("avatar_small",
                DIProvider.getProductManager().getSessionExt().getCorpLogo(), (binding
                        ).ivCorporationLogo, R.mipmap.enterprise_default_image,
                R.mipmap.enterprise_default_image, true);

        binding.tvCorporationName.setText(DIProvider.getProductManager().getSessionExt().getCorpName());
        binding.tvVersionName.setText(String.format(getString(R.string.version),
                "8.1.6.8"));

        // Adapter is built here and wired to the recycler view; onPostInit registers its item
        // click listener.
        staffAdapter = new SwitchStaffAdapter(R.layout.item_of_switch_staff, staffList);
        binding.rvStaff.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvStaff.setHasFixedSize(true);
        binding.rvStaff.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvStaff.setAdapter(staffAdapter);
        // LinkMovementMethod is needed for the ClickSpans in the terms text to receive taps.
        binding.tvTermsOfService.setText(buildTermsSpannable());
        binding.tvTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());
        // Agreement starts unticked, so login and WeChat login show a hint until the user ticks
        // it.
        binding.ivAgree.setSelected(false);

        // Initial load with false; the same call backs the reload button, while the
        // forget-password path passes true.
        presenter.loadStaffList(false);
    }

    /**
     * Joins four string resources and makes the second and fourth pieces clickable and blue.
     * Offsets come from the piece lengths: with lengths 4, 6, 3 and 5, the terms span covers 4 to
     * 10 and the privacy span covers 13 to 18, the end of the text.
     */
    private SpannableString buildTermsSpannable() {
        int agree1Length = getString(R.string.login_and_agree_service_privacy1).length();
        int agree2Length = getString(R.string.login_and_agree_service_privacy2).length();
        int agree3Length = getString(R.string.login_and_agree_service_privacy3).length();
        SpannableString spannableString = new SpannableString(getString(R.string.login_and_agree_service_privacy1)
                + getString(R.string.login_and_agree_service_privacy2)
                + getString(R.string.login_and_agree_service_privacy3)
                + getString(R.string.login_and_agree_service_privacy4));
        ClickSpan clickSpan1 = new ClickSpan() {
            @Override
            public void onClick(View arg0) {
                // Opens the terms-of-service page using the URL supplied by the API manager.
                KPTermsOfServiceWebViewActivity.launch(hostActivity, apiManager.getTermsOfService(), getString(R.string.terms_of_service), true);
            }
        };
        spannableString.setSpan(clickSpan1, agree1Length, agree1Length + agree2Length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.color_0A86FF)), agree1Length, agree1Length + agree2Length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ClickSpan clickSpan2 = new ClickSpan() {
            @Override
            public void onClick(View arg0) {
                KPTermsOfServiceWebViewActivity.launch(hostActivity, apiManager.getTermsOfPrivacy(), getString(R.string.terms_of_privacy), true);
            }
        };
        // Runs to spannableString.length(), so the fourth piece is covered however long it is.
        spannableString.setSpan(clickSpan2, agree1Length + agree2Length + agree3Length, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.color_0A86FF)),
                agree1Length + agree2Length + agree3Length, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    protected SwitchStaffPresenter createPresenter() {
        return staffPresenter;
    }

    /**
     * Starts data loading in a fresh task, clearing the back stack, and finishes this screen.
     */
    public void goToDataLoading() {
        Intent intent = new Intent(this, DataLoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Passes the selected staff serialized into the "staff" extra along with code 24;
     * selectedStaff must be set first.
     */
    public void goToForgetPassword() {
        Intent intent = new Intent(hostActivity, ForgetPasswordActivity.class);
        intent.putExtra("code", 24);
        intent.putExtra("staff", SerializeUtils.serialize(selectedStaff));
        startActivity(intent);
    }

    /**
     * Destroys the activities tracked by AppManager, drops the sticky
     * OfflineCorpManager.FlagHolder event and switches OperatorConfig into offline mode, all
     * before the offline loading activity starts in a cleared task.
     */
    public void goToOfflineDataLoading() {
        AppManager.getInstance().destroyAll();
        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
        OperatorConfig.setOfflineMode(true);
        Intent intent = new Intent(hostActivity, OfflineDataLoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Returns to ChooseLoginActivity in a cleared task with the switch_user extra set to true,
     * then finishes.
     */
    public void goToChooseLogin() {
        Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("switch_user", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks run in order: terms ticked, a nonzero corporation id, a selected staff, then
            // a credential is sent with first argument 0. A zero corp id shows a non-cancelable
            // dialog whose button logs out.
            case R.id.tv_login:
                if (!binding.ivAgree.isSelected()) {
                    showToastResId(R.string.agree_terms_service_hint);
                    return;
                }
                if (DIProvider.getProductManager().getSessionExt().getCorpId() == 0L) {
                    OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(getString(R.string.corp_info_error_please_bind_corp_again)).create(hostActivity);
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.setListener(this::logoutFromDialog);
                    return;
                }
                if (selectedStaff == null) {
                    return;
                }

                // Staff with no stored password who are not the boss log in with an empty password
                // and no remember flag.
                if (TextUtils.isEmpty(selectedStaff.staffPassword) && selectedStaff.notBoss()) {
                    presenter.saveStaffCredential(0, selectedStaff, "", false);
                } else {
                    // With no remembered password the typed text is sent and remember is false;
                    // otherwise savedPassword is sent with remember true, since the field only
                    // shows dots.
                    if (TextUtils.isEmpty(savedPassword)) {
                        String password = binding.etPassword.getText().toString();
                        presenter.saveStaffCredential(0, selectedStaff, password, false);
                    } else {
                        presenter.saveStaffCredential(0, selectedStaff, savedPassword, true);

                    }
                }
                break;
            // Does nothing on an empty list. Otherwise swaps the account row for the search box,
            // prefilled with phone, else email, else name; the prefill fires the text watcher,
            // which starts a search.
            case R.id.rl_staff:
                if (staffList.size() == 0) {
                    return;
                }
                binding.rlStaff.setVisibility(View.GONE);
                binding.etSearch.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(selectedStaff.staffPhone)) {
                    binding.etSearch.setText(selectedStaff.staffPhone);
                } else if (!TextUtils.isEmpty(selectedStaff.staffEmail)) {
                    binding.etSearch.setText(selectedStaff.staffEmail);
                } else {
                    binding.etSearch.setText(selectedStaff.staffName);
                }
                EditTextUtils.moveCursorToEnd(binding.etSearch);
                EditTextUtils.showKeyboard(binding.etSearch);
                break;
            case R.id.ll_remember_password:
                binding.ivRememberPassword.setSelected(!binding.ivRememberPassword.isSelected());
                break;
            // Needs a phone or an email. The phone wins when present and is sent with
            // phoneCountry; otherwise the email is sent with an empty country. Example: empty
            // phone and email "a@b" sends ("a@b", "").
            case R.id.tv_get_check_code:
                if (selectedStaff == null) {
                    return;
                }
                if (TextUtils.isEmpty(selectedStaff.staffPhone) && TextUtils.isEmpty(selectedStaff.staffEmail)) {
                    showToastResId(R.string.no_email_and_phone_hint);
                    return;
                }
                presenter.verifyStaffLogin(TextUtils.isEmpty(selectedStaff.staffPhone) ? selectedStaff.staffEmail : selectedStaff.staffPhone,
                        !TextUtils.isEmpty(selectedStaff.staffPhone) ? selectedStaff.phoneCountry : "");
                break;
            // Goes through the presenter's staff load with true rather than opening
            // goToForgetPassword directly.
            case R.id.tv_forget_password:
                if (selectedStaff == null) {
                    return;
                }
                presenter.loadStaffList(true);
                break;
            case R.id.tv_crop_exit:
                confirmExit();
                break;
            // With search text, clearing it lets the watcher restore the collapsed list; with no
            // text, it toggles the dropdown open or closed unless the list is empty.
            case R.id.iv_drop:
                if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                    binding.etSearch.setText("");
                } else {
                    if (staffList.size() == 0) {
                        return;
                    }
                    binding.ivDrop.setSelected(!binding.ivDrop.isSelected());
                    updateLoginViews();
                }
                break;
            // Clearing forgets the remembered password, so the next login sends whatever is typed.
            case R.id.iv_clear:
                savedPassword = "";
                binding.etPassword.setText("");
                break;
            // Tapping a field that shows the remembered-password placeholder wipes both the field
            // and savedPassword so the user types a new one.
            case R.id.et_password:
                if (!TextUtils.isEmpty(savedPassword)) {
                    savedPassword = "";
                    binding.etPassword.setText("");
                }
                break;
            // When WeChat is installed the presenter authorizes through it; otherwise
            // WeChatLoginActivity opens with the corporation name, and this screen finishes only
            // if that activity returns RESULT_OK.
            case R.id.iv_wechat:
                if (!binding.ivAgree.isSelected()) {
                    showToastResId(R.string.agree_terms_service_hint);
                    return;
                }
                if (WeChatApi.getInstance().isWxInstalled()) {
                    presenter.authWithWeChat();
                } else {
                    Intent intent = new Intent(hostActivity, WeChatLoginActivity.class);
                    intent.putExtra("corporation", DIProvider.getProductManager().getSessionExt().getCorpName());
                    ActivityLauncher.forActivity(hostActivity).startActivityForResult(intent, (resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK) {
                            hostActivity.finish();
                        }
                    });
                }
                break;
            case R.id.tv_reload:
                presenter.loadStaffList(false);
                break;
            case R.id.iv_agree:
                binding.ivAgree.setSelected(!binding.ivAgree.isSelected());
                break;
        }
    }

    /**
     * Dialog listener for the zero-corporation-id case; the clicked view is ignored.
     */
    private void logoutFromDialog(View view) {
        presenter.logout();
    }

    /**
     * The iv_drop selected flag is the only input: when selected, the staff list shows and the
     * account and password blocks hide; when unselected, the reverse.
     */
    private void updateLoginViews() {
        binding.rvStaff.setVisibility(binding.ivDrop.isSelected() ? View.VISIBLE : View.GONE);
        binding.llAccount.setVisibility(binding.ivDrop.isSelected() ? View.GONE : View.VISIBLE);
        binding.llPassword.setVisibility(!binding.ivDrop.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * Exposes the code button so other code can change its text and enabled state.
     */
    public TextView getCheckCodeButton() {
        return binding.tvGetCheckCode;
    }

    /**
     * Event handler for network outage; it acts only when this screen is the latest activity and
     * shows nothing unless the offline gate passes.
     */
    @Subscribe
    public void onNetworkOutageShowDialogEvent(NetworkManager.EmptyNetworkHolderF event) {
        Activity activity = KpActivityManager.getInstance().getLatestActivity();
        if (!(activity instanceof SwitchStaffActivity)) {
            return;
        }
        // Uses only the first stored login-time entry; an empty list means no offline candidate.
        List<StaffLoginTime> staffLoginTimeList = DataManager.getInstance().getObjectList("local.corporation.login.login_time", StaffLoginTime.class);
        if (staffLoginTimeList.isEmpty()) {
            return;
        }
        // The staff comes from the local record store, and preProcessAuthority runs before the
        // authority checks in the gate.
        Staff staff = findStaffById(staffLoginTimeList.get(0).staffId);
        if (staff != null) {
            staff.preProcessAuthority();
        }
        CorpSyncResp corpSyncResp = loadCorpConfig();
        if (isOfflineEntryAllowed(false, staff, corpSyncResp)) {
            // Sets network hint code 2 only on the path that offers offline entry.
            OperatorConfig.setNetworkHintCode(2);
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.dialog_network_timeout_off_line))
                    .setTitleGravity(Gravity.START)
                    .setContent(getString(R.string.network_outage_please_check_and_enter_off_line_hint))
                    .setContentGravity(Gravity.START)
                    .setRightText(getString(R.string.enter_off_line))
                    .setLeftText(getString(R.string.i_know))
                    .create(this);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    // Entering offline sets session status 4, persists the session and stores the
                    // offline-model flag before switching screens; staff and corpSyncResp are
                    // non-null here because the gate required them.
                    UserSession.getInstance().setSessionStatus(4);
                    UserSession.getInstance().persistSession();
                    DataManager.getInstance().putObject("local.offline.model", Boolean.TRUE);
                    goToOfflineDataLoading();
                    Logger.errorWithArgs("SwitchStaffActivity", "switch staff enter service off line corpId:%s corpName:%s staffId:%s", corpSyncResp.corporation.corpId, corpSyncResp.corporation.corpName, staff.staffId);
                }

                @Override
                public void onLeftClick(View view) {
                    Logger.error("SwitchStaffActivity", "switch staff cancel enter service off line");
                }
            });
            // Non-cancelable, so the user must pick one of the two buttons.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Starts the presenter's countdown and raises the keyboard on the code field.
     */
    public void onCodeSent() {
        presenter.startCountdown();
        showKeyboardDelayed(binding.etCheckCode);
    }

    /**
     * Reports the remember-password checkbox state, which ll_remember_password toggles.
     */
    public boolean isRememberPasswordChecked() {
        return binding.ivRememberPassword.isSelected();
    }

    /**
     * Unlike the event handler, every failing case falls back to the plain outage dialog. When the
     * gate passes, the dialog offers offline entry, a network settings shortcut and a close
     * button.
     */
    public void handleNetworkOutage() {
        List<StaffLoginTime> staffLoginTimeList = DataManager.getInstance().getObjectList("local.corporation.login.login_time", StaffLoginTime.class);
        if (staffLoginTimeList.isEmpty()) {
            showNetworkOutageDialog();
            return;
        }
        Staff staff = findStaffById(staffLoginTimeList.get(0).staffId);
        if (staff != null) {
            staff.preProcessAuthority();
        }
        CorpSyncResp corpSyncResp = loadCorpConfig();
        if (!isOfflineEntryAllowed(false, staff, corpSyncResp)) {
            showNetworkOutageDialog();
            return;
        }

        OperatorConfig.setNetworkHintCode(2);
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.dialog_network_outage_please_check_and_enter_off_line))
                .setTitleGravity(Gravity.START)
                .setContent(getString(R.string.network_outage_please_check_and_enter_off_line_hint))
                .setContentGravity(Gravity.START)
                .setRightText(getString(R.string.enter_off_line))
                .setLeftText(getString(R.string.go_setting_network))
                .setShowCloseButton(true)
                .create(this);

        // The close button and the settings button both log a cancel; only the settings button
        // leaves the screen, opening wireless settings.
        dialog.setListener(new TwoButtonDialog.CloseButtonListener() {
            @Override
            public void onRightClick(View view) {
                UserSession.getInstance().setSessionStatus(4);
                UserSession.getInstance().persistSession();
                DataManager.getInstance().putObject("local.offline.model", Boolean.TRUE);
                goToOfflineDataLoading();
                Logger.errorWithArgs("SwitchStaffActivity", "switch staff enter service off line corpId:%s corpName:%s staffId:%s", corpSyncResp.corporation.corpId, corpSyncResp.corporation.corpName, staff.staffId);
            }

            @Override
            public void onLeftClick(View view) {
                Logger.error("SwitchStaffActivity", "switch staff cancel enter service off line");
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void onCloseClick(View view) {
                Logger.error("SwitchStaffActivity", "switch staff cancel enter service off line");
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Sets network hint code 1; the right button only dismisses and the left opens wireless
     * settings.
     */
    private void showNetworkOutageDialog() {
        OperatorConfig.setNetworkHintCode(1);
        TwoButtonDialog dialog1 = new TwoButtonDialog.Builder().setTitle(getString(R.string.network_outage_please_check))
                .setRightText(getString(R.string.i_know))
                .setLeftText(getString(R.string.go_setting_network)).create(this);
        dialog1.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onLeftClick(View view) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);
            }
        });
        dialog1.setCancelable(false);
        dialog1.show();
    }

    /**
     * Cancelable; the right button logs out through the presenter and the left does nothing.
     */
    public void confirmExit() {
        TwoButtonDialog linkDialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.confirm_exit))
                .setContent(getString(R.string.exit_crop_hintg)).create(hostActivity);
        linkDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.logout();
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
        linkDialog.show();
    }

    /**
     * Non-cancelable; its single button logs the corporation out and returns to the choose-login
     * screen.
     */
    public void showErrorDialog(String message) {
        OneButtonDialog dialog1 = new OneButtonDialog.Builder().setTitle(message).create(hostActivity);
        dialog1.setListener(view -> logoutAndGoToLogin(view));
        dialog1.setCancelable(false);
        dialog1.show();
    }

    /**
     * Logout comes before navigation so the choose-login screen opens with no bound corporation.
     */
    private void logoutAndGoToLogin(View view) {
        DIProvider.getProductManager().logoutCorporation();
        goToChooseLogin();
    }

    /**
     * Confirming sends the same staff, password and remember flag again, with first argument 1 in
     * place of the 0 used from onClick.
     */
    public void showConfirmLoginDialog(String message, Staff selectedStaff, String password, boolean isRememberPassword) {
        TwoButtonDialog loginDialog = new TwoButtonDialog.Builder()
                .setTitle(message)
                .setRightText(getString(R.string.confirm_login))
                .create(hostActivity);
        loginDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {

            @Override
            public void onRightClick(View view) {
                presenter.saveStaffCredential(1, selectedStaff, password, isRememberPassword);
            }

            @Override
            public void onLeftClick(View view) {
            }
        });
        loginDialog.setCancelable(false);
        loginDialog.show();
    }

    /**
     * Confirming resubmits the WeChat code with 1 as the second argument.
     */
    public void showWeChatConfirmDialog(String message, String code) {
        TwoButtonDialog loginDialog = new TwoButtonDialog.Builder()
                .setTitle(message)
                .setRightText(getString(R.string.confirm_login))
                .create(hostActivity);
        loginDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {

            @Override
            public void onRightClick(View view) {
                presenter.loginWithWeChatCode(code, 1);
            }

            @Override
            public void onLeftClick(View view) {
            }
        });
        loginDialog.setCancelable(false);
        loginDialog.show();
    }

    /**
     * Reads the cached corporation config; callers pass it to the offline gate, which checks it
     * for null.
     */
    public static CorpSyncResp loadCorpConfig() {
        return (CorpSyncResp) DataManager.getInstance().getObject("local.offline.corp.config", CorpSyncResp.class);
    }

    /**
     * Replaces the list contents; an empty result shows a footer view instead of rows, and old
     * footers are removed first so they don't pile up.
     */
    public void updateStaffList(List<Staff> staffs) {
        staffList.clear();
        staffAdapter.removeAllFooterView();
        if (staffs.size() != 0) {
            staffList.addAll(staffs);
        } else {
            View footView = getLayoutInflater().inflate(R.layout.layout_of_switch_staff_foot_view, binding.rvStaff, false);
            staffAdapter.addFooterView(footView);
        }
        staffAdapter.notifyDataSetChanged();
    }

    /**
     * Preselects the first staff only when nothing is selected yet and that staff has a nonzero
     * loginTime; otherwise shows the search box. The reload button shows only when the list stays
     * empty.
     */
    public void onStaffListLoaded(List<Staff> staffs) {
        staffList.clear();
        staffAdapter.removeAllFooterView();
        if (staffs.size() != 0) {
            staffList.addAll(staffs);
            if (selectedStaff == null) {
                if (((Staff) staffList.get(0)).loginTime != 0L) {
                    selectedStaff = (Staff) staffList.get(0);
                    bindStaffInfo();
                } else {
                    binding.rlStaff.setVisibility(View.GONE);
                    binding.etSearch.setVisibility(View.VISIBLE);
                }
            }
        }

        binding.tvReload.setVisibility(staffList.isEmpty() ? View.VISIBLE : View.GONE);
        staffAdapter.notifyDataSetChanged();
    }

    /**
     * Same reload rule as onStaffListLoaded, with a null list also counted as empty.
     */
    public void updateReloadVisibility() {
        binding.tvReload.setVisibility((staffList == null || staffList.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Locks the choice: the dropdown icon hides and the staff row stops accepting clicks.
     */
    private void selectStaff(Staff staff) {
        selectedStaff = staff;
        binding.ivDrop.setVisibility(View.GONE);
        binding.rlStaff.setEnabled(false);
        bindStaffInfo();
    }

    /**
     * Requires selectedStaff to be non-null. The avatar falls back to the name's abbreviation, and
     * the account line shows the phone, or the email when the phone is empty.
     */
    private void bindStaffInfo() {
        ImageLoader2.getInstance().displayAvatarSmall(selectedStaff.staffAvatar, binding.ivStaffLogo,
                StringUtils.getAbbreviation(selectedStaff.staffName));
        binding.tvStaffName.setText(selectedStaff.staffName);
        binding.tvStaffAccount.setText(TextUtils.isEmpty(selectedStaff.staffPhone) ?
                selectedStaff.staffEmail : selectedStaff.staffPhone);

        // Passwordless non-boss staff get no password field and no forget-password link; this
        // matches the empty-password branch in onClick.
        if (TextUtils.isEmpty(selectedStaff.staffPassword) && selectedStaff.notBoss()) {
            binding.rvStaff.setVisibility(View.GONE);
            binding.llAccount.setVisibility(View.VISIBLE);
            binding.llPassword.setVisibility(View.VISIBLE);
            binding.rlPassword.setVisibility(View.GONE);
            binding.rlCheckCode.setVisibility(View.GONE);
            binding.llForgetPassword.setVisibility(View.GONE);
        } else {
            binding.rvStaff.setVisibility(View.GONE);
            binding.llAccount.setVisibility(View.VISIBLE);
            binding.llPassword.setVisibility(View.VISIBLE);
            binding.rlPassword.setVisibility(View.VISIBLE);
            binding.rlCheckCode.setVisibility(View.GONE);
            binding.llForgetPassword.setVisibility(View.VISIBLE);

            // The remembered password is stored in default preferences under the staff id as a
            // string; a non-empty value ticks remember and puts a dot placeholder in the field.
            savedPassword = PrefsUtil.getDefaultPrefs().getString(String.valueOf(selectedStaff.staffId), "");
            boolean hasUnSavedPlainPass = !TextUtils.isEmpty(savedPassword);
            binding.ivRememberPassword.setSelected(hasUnSavedPlainPass);
            binding.etPassword.setText(hasUnSavedPlainPass ? "......" : "");
            EditTextUtils.moveCursorToEnd(binding.etPassword);
        }

    }

    /**
     * Re-enables the code button and restores its send-code label.
     */
    public void resetCheckCodeButton() {
        binding.tvGetCheckCode.setEnabled(true);
        binding.tvGetCheckCode.setText(R.string.send_sms_code);
    }

    /**
     * Takes the first record with a matching id from store 2 and parses its body as Staff; returns
     * null when there is none.
     */
    public static Staff findStaffById(long staffId) {
        MemoRecord memo = RealmSchemaManager.getInstance().queryFirst(2, MemoRecord.class, "id", staffId);
        if (memo == null) {
            return null;
        }
        return JsonConverter.parseObject(memo.readBody(), Staff.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it does nothing here; every other key is reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the unavailable dialog when there are no login times or the gate fails. Otherwise it
     * offers offline entry for the most recent staff, naming them in the content.
     */
    public void handleOfflineEntry(boolean needSelectStaff) {
        List<StaffLoginTime> staffLoginTimeList = DataManager.getInstance().getObjectList("local.corporation.login.login_time", StaffLoginTime.class);
        if (staffLoginTimeList.isEmpty()) {
            showOfflineNotAvailableDialog();
            return;
        }
        Staff staff = SwitchStaffActivity.findStaffById(staffLoginTimeList.get(0).staffId);
        if (staff != null) {
            staff.preProcessAuthority();
        }
        CorpSyncResp corpSyncResp = SwitchStaffActivity.loadCorpConfig();
        if (isOfflineEntryAllowed(false, staff, corpSyncResp)) {
            TwoButtonDialog linkDialog = new TwoButtonDialog.Builder()
                    .setTitle(hostActivity.getString(R.string.enter_service_off_line_hint1))
                    .setContent(hostActivity.getString(R.string.enter_service_off_line_hint2, staff.staffName))
                    .setRightText(hostActivity.getString(R.string.enter_service_off_line))
                    .create(hostActivity);
            linkDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    UserSession.getInstance().setSessionStatus(4);
                    UserSession.getInstance().persistSession();
                    DataManager.getInstance().putObject("local.offline.model", Boolean.TRUE);
                    goToOfflineDataLoading();
                    Logger.errorWithArgs("SwitchStaffActivity", "switch staff enter service off line corpId:%s corpName:%s staffId:%s", corpSyncResp.corporation.corpId, corpSyncResp.corporation.corpName, staff.staffId);
                }

                @Override
                public void onLeftClick(View view) {
                    Logger.error("SwitchStaffActivity", "switch staff cancel enter service off line");
                }
            });
            linkDialog.setCancelable(false);
            linkDialog.show();
            // Selection happens after the dialog is shown and whichever button is pressed, so the
            // account row shows that staff and stays locked.
            if (needSelectStaff) {
                selectStaff(staff);
            }
        } else {
            showOfflineNotAvailableDialog();
        }
    }

    /**
     * Cancelable informational dialog saying offline login isn't available.
     */
    private void showOfflineNotAvailableDialog() {
        OneButtonDialog dialog1 = new OneButtonDialog.Builder().setTitle(getString(R.string.login_service_off_line_hint)).create(hostActivity);
        dialog1.show();
    }
}
