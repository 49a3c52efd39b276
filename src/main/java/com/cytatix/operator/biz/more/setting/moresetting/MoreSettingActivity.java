/*
 * Shows and edits corporation and device settings, reading switch state from the default shared
 * preferences and DataManager and writing each change back as soon as it is made. onPreInit
 * creates the decimal list, onPostInit restores the local switches and wires their listeners, and
 * initData fills in values from BasicDataManager and hides items the staff member or corporation
 * may not use. Decimal pickers report back through ActivityLauncher callbacks that reload the
 * setting through the presenter. Turning the offline switch on runs a chain of checks, then a
 * dialog whose buttons OfflineSwitchListener handles. A burst of rapid taps on one label turns on
 * the hidden WebView debug section.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.kp.offline.OfflineManager;
import com.cytatix.operator.biz.more.location.MyLocationActivity;
import com.cytatix.operator.biz.more.setting.moresetting.dataCrush.DataCrushActivity;
import com.cytatix.operator.biz.more.setting.moresetting.revertProduct.RevertProductActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.common.CommonConstants;
import com.cytatix.operator.common.CommonHelper;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.databinding.ActivityMoreSettingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.RealmSchemaManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.WebViewCleaner;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.location.LocationUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import app.base.ThreadManager;
import app.model.Selectable;
import app.model2.MemoRecord;
import logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Settings screen for the corporation and the local device: decimal precision, offline mode, cache
 * clearing, inventory reset and a hidden WebView debug section. Switch state is kept partly in
 * DataManager and partly in the default shared preferences.
 */
public class MoreSettingActivity extends MoreSettingHiltActivity implements View.OnClickListener {

    @Inject
    MoreSettingPresenter presenter;

    /**
     * Holds the six decimal formats in order, so a precision value is also its index: 0 gives "0"
     * and 5 gives "0.00000".
     */
    private List decimalOptions;

    @Inject BasicDataManager corpManager;
    @Inject UserSession userManager;
    @Inject DataManager settingManager;
    @Inject AppManager offlineManager;
    @Inject DataManager dbManager;

    private static final String TAG = "MoreSettingActivity";

    /**
     * Package-visible so that OfflineSwitchListener logs under the same tag.
     */
    static String getTag() {
        return TAG;
    }

    @Override
    protected ActivityMoreSettingBinding createBinding() {
        return ActivityMoreSettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Rebuilds the list on every call; clearing first keeps repeated calls from adding duplicates.
     * Each precision is used directly as a list index, so it must be in 0–5: qualityPrecision 2
     * shows "0.00", and a value of 6 would throw IndexOutOfBoundsException.
     */
    public void showDecimalSettings(CorporationSetting data) {
        decimalOptions.clear();
        decimalOptions.add(new ListSelectBean("0", false));
        decimalOptions.add(new ListSelectBean("0.0", false));
        decimalOptions.add(new ListSelectBean("0.00", false));
        decimalOptions.add(new ListSelectBean("0.000", false));
        decimalOptions.add(new ListSelectBean("0.0000", false));
        decimalOptions.add(new ListSelectBean("0.00000", false));
        binding.sjiQuantityDecimal.setSettingText(((Selectable) decimalOptions.get(data.qualityPrecision)).getTitle());
        binding.sjiPriceDecimal.setSettingText(((Selectable) decimalOptions.get(data.pricePrecision)).getTitle());

    }

    @Override
    protected MoreSettingPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onPreInit() {
        // The list is only created here; showDecimalSettings fills it.
        decimalOptions = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        // One listener serves all of these items, and onClick dispatches on the view id.
        setClickListeners(this, binding.sjiVoiceBroadcast, binding.sjiQuantityDecimal, binding.sjiPriceDecimal,
                binding.sjiDataCrushAndRecover, binding.sjiRecoverProduct, binding.sjiCurrency, binding.sjiInventoryReset,
                binding.sjiClearCache, binding.sjiTraceAndLocation);
        binding.scOffLine.setOnCheckedChangeListener(this::onOffLineChecked);
        // The saved state is applied before the listener is attached, so restoring it does not
        // write the preference back or start or stop the HTTP server.
        binding.scUsingCache.setChecked(PrefsUtil.getDefaultPrefs().getBoolean("using_h5_offline", true));
        binding.scUsingCache.setOnCheckedChangeListener(this::onUsingCacheChanged);
        // The debug section starts hidden unless onDebugModeTriggered has already stored
        // webview_debug_mode as true.
        boolean webviewDebug = PrefsUtil.getDefaultPrefs().getBoolean("webview_debug_mode", false);
        binding.sjiHttpLog.setVisibility(webviewDebug ? View.VISIBLE : View.GONE);
        binding.sjiHttpLogLine.setVisibility(webviewDebug ? View.VISIBLE : View.GONE);
        binding.scShowDebugToast.setVisibility(webviewDebug ? View.VISIBLE : View.GONE);
        binding.scShowDebugToastLine.setVisibility(webviewDebug ? View.VISIBLE : View.GONE);
        binding.scLocalWeb.setVisibility(webviewDebug ? View.VISIBLE : View.GONE);
        binding.scLocalWebLine.setVisibility(webviewDebug ? View.VISIBLE : View.GONE);
        binding.sjiGoogleLine.setVisibility(webviewDebug ? View.VISIBLE : View.GONE);
        binding.sjiTraceAndLocation.setVisibility(webviewDebug ? View.VISIBLE : View.GONE);
        boolean usingDebugWeb = PrefsUtil.getDefaultPrefs().getBoolean("using_debug_web", false);
        // Restored before its listener is attached, for the same reason as the cache switch. While
        // debug web is on, the cache switch stays disabled, which matches what onLocalWebChanged
        // does.
        binding.scLocalWeb.setChecked(usingDebugWeb);
        if (usingDebugWeb) {
            binding.scUsingCache.setEnabled(false);
            String debugWebUrl = PrefsUtil.getDefaultPrefs().getString("debug_web_url", "");
            binding.seiUrl.setText(debugWebUrl);
        }

        // The URL field appears only when debug mode and debug web are both on. The cursor is
        // moved to the end of the stored URL so it can be edited at once.
        binding.seiUrl.setVisibility(webviewDebug && usingDebugWeb ? View.VISIBLE : View.GONE);
        if (binding.seiUrl.getVisibility() == View.VISIBLE) {
            EditTextUtils.moveCursorToEnd(binding.seiUrl.getEditText());
        }
        binding.scLocalWeb.setOnCheckedChangeListener(this::onLocalWebChanged);
        // As above, the saved value is set before the listener, so restoring it causes no write.
        binding.scShowDebugToast.setChecked(PrefsUtil.getDefaultPrefs().getBoolean("webview_debug_info_show", false));
        binding.scShowDebugToast.setOnCheckedChangeListener(MoreSettingActivity::onWebviewDebugInfoChanged);
        binding.sjiHttpLog.setOnClickListener(this::openHttpLog);

        // 连续快速点击计数，用于打开WebView调试模式
        Observable<Object> clicks = RxView.clicks(binding.tvWebvieDebug).share();
        // share() lets buffer and debounce use the same click stream. Each buffer closes once 300
        // ms pass with no click, so one burst becomes one list whose size is the tap count. For
        // example, six taps each less than 300 ms apart emit 6.
        addSubscription(clicks.buffer(clicks.debounce(300L, TimeUnit.MILLISECONDS))
                .map(List::size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDebugModeTriggered));
    }

    @Override
    protected void initData() {
        // The boss-only section is hidden for any staff member whose notBoss() is true.
        binding.llBoss.setVisibility(userManager.getStaffWorkable().notBoss() ? View.GONE : View.VISIBLE);

        // Asks the presenter to load the setting, then fills the screen at once from the values
        // BasicDataManager already holds.
        presenter.loadCorporationSetting();
        binding.sjiCurrency.setSettingText(getCurrencyName());
        showDecimalSettings(corpManager.getCorporationSetting());
        //数据打包恢复(是否允许员工使用)
        if ((corpManager.getCorporationSetting().departmentFlag & 0x80L) == 0L) {
            binding.sjiDataCrushAndRecover.setVisibility(View.GONE);
        }
        //开启离线模式
        binding.scOffLine.setChecked(Boolean.parseBoolean(settingManager.getStringOrDefault("local.offline.model", "false")));

        // Voice broadcast is shown only when the corporation's countryId equals 17230.
        if (corpManager.getCorporation().countryId != 17230L) {
            binding.sjiVoiceBroadcast.setVisibility(View.GONE);
        }

        // The label shows whether Google Play services are available on this device.
        binding.sjiTraceAndLocation.setSettingText(getString(LocationUtils.INSTANCE.isGooglePlayServiceAvailable() ?
                R.string.gms_version : R.string.no_gms_version));
    }

    @Override
    public void onBackPressed() {
        // A corporation-setting event is posted on every back press, before the activity finishes.
        ThreadManager.getInstance().postEvent((new BasicDataManager.CorporationSettingEvent()));

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sji_voice_broadcast:
                StatisticsUtils.onEventPlaceholder("Set_More_BroadcastClick");
                startActivity(new Intent(hostActivity, VoiceBroadcastActivity.class));
                break;
            case R.id.sji_quantity_decimal:
                // Quantity and price use the same picker and differ only in the number_decimal
                // extra: 19 here, 20 for price.
                ActivityLauncher.forSupportActivity(this)
                        .startActivityForResult(
                                new Intent(hostActivity, NumberDecimalActivity.class)
                                        .putExtra("number_decimal", 19),
                                (resultCode, data) -> onQuantityDecimalResult(resultCode, data)
                        );
                break;
            case R.id.sji_price_decimal:
                ActivityLauncher.forSupportActivity(this)
                        .startActivityForResult(
                                new Intent(hostActivity, NumberDecimalActivity.class)
                                        .putExtra("number_decimal", 20),
                                (resultCode, data) -> onPriceDecimalResult(resultCode, data)
                        );
                break;
            case R.id.sji_data_crush_and_recover:
                startActivity(new Intent(this, DataCrushActivity.class));
                break;
            case R.id.sji_recover_product:
                startActivity(new Intent(this, RevertProductActivity.class));
                break;
            case R.id.sji_currency:
                startActivity(new Intent(this, CurrencySettingActivity.class));
                break;

            case R.id.sji_inventory_reset:
                // The confirm view shows an agreement line with an icon whose selected state
                // serves as the checkbox.
                View view = getLayoutInflater().inflate(R.layout.item_agreement_confirm, null);
                ImageView ivAgree = view.findViewById(R.id.iv_agree);
                TextView tvAgreement = view.findViewById(R.id.tv_agreement);
                tvAgreement.setText(R.string.agreement_irreversible_tips);
                // setDismissOnClick(false) keeps the dialog open when the right button is pressed
                // without agreement. It is dismissed by hand only after resetInventory is called.
                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                        .setTitle(getString(R.string.inventory_reset_tips_title))
                        .setCustomView(view)
                        .setAutoTextSize(false)
                        .setDismissOnClick(false)
                        .create(hostActivity);
                // Tapping either the text or the icon flips the same selected flag.
                tvAgreement.setOnClickListener(v1 -> toggleAgreementCheck(ivAgree, v1));
                ivAgree.setOnClickListener(v1 -> toggleAgreementIcon(ivAgree, v1));
                dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                    @Override public void onRightClick(View v) {
                        // Without agreement, the reset is refused with a hint and the dialog stays
                        // open.
                        if (!ivAgree.isSelected()) {
                            showToastResId(R.string.read_and_check_agreement_hint);
                            return;
                        }
                        presenter.resetInventory();
                        dialog.dismiss();
                    }

                    @Override public void onLeftClick(View v) {
                    }
                });
                dialog.show();
                break;
            case R.id.sji_clear_cache:

                // The right button only starts the background clean-up; the toast appears after
                // that work ends.
                TwoButtonDialog clearCacheDialog = new TwoButtonDialog.Builder()
                        .setTitle(getString(R.string.clear_cache_tips_title))
                        .setContent(getString(R.string.clear_cache_tips_content))
                        .setRightText(getString(R.string.clear_cache_tips_confirm))
                        .setAutoTextSize(false)
                        .create(hostActivity);
                clearCacheDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                    @Override public void onRightClick(View v) {
                        clearCacheInBackground();
                    }

                    @Override public void onLeftClick(View v) {
                    }
                });
                clearCacheDialog.show();

                break;
            case R.id.sji_trace_and_location:
                MyLocationActivity.Companion.start(this);
                break;
            default:
                break;
        }
    }

    private static void toggleAgreementIcon(ImageView ivAgree, View v1) {
        ivAgree.setSelected(!ivAgree.isSelected());
    }

    private static void toggleAgreementCheck(ImageView ivAgree, View v1) {
        ivAgree.setSelected(!ivAgree.isSelected());
    }

    /**
     * Toasts have to be shown on the main thread, so the worker hands the result back there.
     */
    private void postClearCacheResult() {
        ThreadManager.getInstance().runOnMain(MoreSettingActivity::showClearCacheDone);
    }

    private static void showClearCacheDone() {
        Logger.error("UIThread", Thread.currentThread().getName());
        ToastUtils.showShortRes(R.string.clear_cache_hint);
    }

    /**
     * 清除缓存
     */
    private void clearCacheInBackground() {
        ThreadManager.getInstance().runOnWorker(this::clearCacheTask);
    }

    /**
     * Runs on a worker thread. It clears WebView data, then the cache, download and log
     * directories, and only after every deletion call has returned does it post the toast.
     */
    private void clearCacheTask() {
        Logger.error("BackgroundThread", Thread.currentThread().getName());
        WebViewCleaner.clearWebViewData(this);
        FileUtil.deleteFile(FileUtil.getCacheDir(), true);
        FileUtil.deleteFile(FileUtil.getDownloadDir(), true);
        FileUtil.deleteFile(FileUtil.getLogPath(), true);
        postClearCacheResult();
    }

    private String getCurrencyName() {
        // LocaleUtils supplies both the display names and the index of the selected currency.
        return LocaleUtils.getCurrencyDisplayNames(this).get(LocaleUtils.getCurrencyIndex());
    }

    @Override
    protected void onPause() {
        // Saving on every pause keeps URL edits even when the user leaves without pressing back.
        saveDebugUrlAndPost();
        super.onPause();
    }

    private void saveDebugUrlAndPost() {
        // The URL is stored only while the debug-web switch is on; otherwise the stored value is
        // left unchanged. The two events are posted on every pause either way.
        if (binding.scLocalWeb.isChecked()) {
            String debugWebUrl = binding.seiUrl.getText().toString();
            PrefsUtil.getDefaultPrefs().edit().putString("debug_web_url", debugWebUrl).apply();
        }
        EventBus.getDefault().post(new CommonConstants());
        EventBus.getDefault().post(new CommonHelper());
    }

    /**
     * Both decimal callbacks ignore the returned Intent and simply reload the setting on
     * RESULT_OK.
     */
    private void onQuantityDecimalResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.loadCorporationSetting();
        }
    }

    private void onPriceDecimalResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.loadCorporationSetting();
        }
    }

    /**
     * Only switching on is handled. Each failed check shows a toast and unchecks the switch, and
     * that re-enters this method with false, which does nothing. The checks run in order: sync
     * discontinued, no successful sync, no sync memo, no order authority, corporation type 1.
     */
    private void onOffLineChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // A stored value of 2 blocks offline mode; when nothing is stored, the default of "1"
            // lets the check pass.
            int value = Integer.parseInt(settingManager.getStringOrDefault("local.offline.sync.discontinue", "1"));
            if (value == 2) {
                showToastResId(R.string.off_line_product_data_big_hint);
                binding.scOffLine.setChecked(false);
                return;
            }
            // 有没有成功同步过的
            boolean loadSuccess = Boolean.parseBoolean(settingManager.getStringOrDefault("local.offline.sync.success2", "false"));
            if (!loadSuccess) {
                showToastResId(R.string.off_line_no_sync_data_hint);
                binding.scOffLine.setChecked(false);
                return;
            }

            // Looks up the first MemoRecord in store 2 whose id equals the current staff id. A
            // missing record counts as having no synced data.
            MemoRecord syncMemo = RealmSchemaManager.getInstance().queryFirst(2, MemoRecord.class, "id",
                    userManager.getStaffId());

            if (syncMemo == null) {
                showToastResId(R.string.off_line_no_sync_data_hint);
                binding.scOffLine.setChecked(false);
                return;
            }

            // 具有开单权限的员工才可以进入离线模式
            Staff staffCopy = userManager.getStaffWorkable();
            // The staff member must hold either order authority 32 or extended order authority
            // 32768. Someone with neither is refused.
            if (!staffCopy.hasOrderAuthority(32L) && !staffCopy.hasOrderExtendAuthority(32768L)) {
                showToastResId(R.string.off_line_no_auth_hint);
                binding.scOffLine.setChecked(false);
                return;
            }
            // A corporation whose corpType is 1 is refused.
            if (corpManager.getCorporation().corpType == 1) {
                showToastResId(R.string.off_line_trial_corp_hint);
                binding.scOffLine.setChecked(false);
                return;
            }
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.off_line_dialog_title))
                    .setContent(getString(R.string.off_line_dialog_content))
                    .setRightText(getString(R.string.enter_off_line))
                    .setAutoTextSize(false)
                    .setContentGravity(Gravity.START)
                    .create(hostActivity);
            // The dialog cannot be cancelled, so only its buttons close it. The left button
            // unchecks the switch, and the right button enters offline mode.
            dialog.setListener(new OfflineSwitchListener(this));
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    /**
     * Stores the choice, then starts the local HTTP server when it is checked and stops it when it
     * is not.
     */
    private void onUsingCacheChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsUtil.getDefaultPrefs()
                .edit()
                .putBoolean("using_h5_offline", isChecked)
                .apply();

        if (isChecked) {
            HttpServerManager.INSTANCE.start(this, this::onHttpServerStarted);
        } else {
            HttpServerManager.INSTANCE.stop();
        }
    }

    /**
     * The Kotlin callback must return Unit; nothing else is done once the server has started.
     */
    public Unit onHttpServerStarted() {
        return Unit.INSTANCE;
    }

    /**
     * While debug web is on, the cache switch is disabled and the URL field is shown. The choice
     * is stored immediately.
     */
    private void onLocalWebChanged(CompoundButton buttonView, boolean isChecked) {
        binding.scUsingCache.setEnabled(!isChecked);
        binding.seiUrl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.seiUrlLine.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        PrefsUtil.getDefaultPrefs().edit()
                .putBoolean("using_debug_web", isChecked)
                .apply();

        String url = PrefsUtil.getDefaultPrefs().getString("debug_web_url", "");
        if (TextUtils.isEmpty(url)) {
            String ipAddress = OfflineManager.INSTANCE.getLocalIp(this);
            url = "http://" + ipAddress + ":8000";
            binding.scShowDebugToast.setChecked(true);
        }
        // The field is filled even when the switch is off, so it already holds a URL when it is
        // shown again.
        binding.seiUrl.setText(url);
        if (isChecked) {
            binding.seiUrl.requestFocus();
            binding.seiUrl.getEditText().selectAll();
        }
    }

    private static void onWebviewDebugInfoChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsUtil.getDefaultPrefs().edit()
                .putBoolean("webview_debug_info_show", isChecked)
                .apply();
    }

    private void openHttpLog(View view) {
        startActivity(new Intent(this, HttpLogActivity.class));
    }

    /**
     * The argument is the tap count of one burst. Six or more taps turn debug mode on, and the
     * change is stored so the next onPostInit shows the section. A burst while debug mode is
     * already on only shows a toast.
     */
    private void onDebugModeTriggered(Integer integer) {
        if (integer > 5) {
            if (PrefsUtil.getDefaultPrefs().getBoolean("webview_debug_mode", false)) {
                ToastUtils.showShort("当前已是Webview调试模式");
                return;
            }
            ToastUtils.showShort("WebView调试模式已打开");
            PrefsUtil.getDefaultPrefs().edit().putBoolean("webview_debug_mode", true).apply();

            binding.sjiHttpLog.setVisibility(View.VISIBLE);
            binding.sjiHttpLogLine.setVisibility(View.VISIBLE);
            binding.scShowDebugToast.setVisibility(View.VISIBLE);
            binding.scShowDebugToastLine.setVisibility(View.VISIBLE);
            binding.scLocalWeb.setVisibility(View.VISIBLE);
            binding.scLocalWebLine.setVisibility(View.VISIBLE);
            binding.sjiGoogleLine.setVisibility(View.VISIBLE);
            binding.sjiTraceAndLocation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {

    }
}
