/*
 * Shows the About screen: app flavor, build code and time, the current corporation and user,
 * device identifiers, terms and privacy links, and the update check. onPreInit reads corporation
 * and staff from DIProvider, and initData fills the views from them. loadRelease first sets the
 * new-version badge from the cached release and then refreshes it from the network; a tap on the
 * update row repeats the check manually and answers with a dialog. Long-pressing the device ID
 * copies it to the clipboard. apiManager is filled by GeneratedBaseActivity's injection and is
 * read only by the terms links.
 */
package com.cytatix.operator.biz.userinfo.about;

import app.core.OperatorConfig;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.ResultCallback;

import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.databinding.ActivityAboutBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ClickSpan;
import com.cytatix.operator.widget.NewVersionDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class AboutActivity extends GeneratedBaseActivity implements View.OnLongClickListener {

    /**
     * Package-visible rather than private so AboutActivityMembersInjector can assign it.
     */
    @Inject
    KpOperatorApiManager apiManager;

    private Staff staff;
    private Corporation corporation;
    /**
     * Formats month, day, hour and minute as two digits each, with no year, so version code 120
     * gives "(build 120-" followed by eight digits and ")".
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmm", LocaleUtils.getAppLocale());

    @Override
    protected ActivityAboutBinding createBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        corporation = DIProvider.getStockManager().getSyncManager().getCorporation();
        staff = DIProvider.getProductManager().getStaff();
    }

    @Override
    protected void initData() {
        // Industry corporations show their main industry name together with the flavor through a
        // format string; others show the flavor alone.
        if (corporation.isIndustryVersion()) {
            binding.tvVersionName.setText(getString(R.string.industry_name1, corporation.mainIndustryName,
                    OperatorConfig.getInstance().getFlavor()));
        } else {
            binding.tvVersionName.setText(OperatorConfig.getInstance().getFlavor());
        }

        String buildName = String.format("(build %s-%s)", OperatorConfig.getInstance().getVersionCode(), dateFormat.format(new Date(OperatorConfig.getInstance().getBuildTime())));
        binding.tvBuildName.setText(buildName);

        //公司信息
        if (corporation == null) {
            onBackPressed();
            return;
        }
        binding.sjiCurrentCorporation.setSettingText(corporation.corpName);
        binding.sjiRegisterNumber.setSettingText(corporation.adminPhone);
        binding.sjiCurrentUser.setSettingText(staff.staffName);
        // accountPhone is shown whenever it is non-empty, otherwise the staff email.
        String accountPhone = staff.staffPhone;
        if (!TextUtils.isEmpty(staff.phoneCountry)) {
            accountPhone = String.format("(%s) %s", staff.phoneCountry, accountPhone);
        }
        String account = TextUtils.isEmpty(accountPhone) ? staff.staffEmail : accountPhone;
        binding.sjiAccount.setSettingText(account);

        //设备信息
        if (TextUtils.isEmpty(DIProvider.getProductManager().getDevice().uuid)) {
            binding.tvDeviceId.setVisibility(View.GONE);
        } else {
            binding.tvDeviceId.setVisibility(View.VISIBLE);
            binding.tvDeviceId.setText(DIProvider.getProductManager().getDevice().uuid);
            binding.tvDeviceId.setOnLongClickListener(this);
        }
        // The serial number line is shown only on devices for which isVendorBrand is true.
        if (DeviceProperties.DeviceChecks.isVendorBrand()) {
            String serialNumber = DeviceInfo.getSerialNumber();
            binding.tvDeviceSn.setVisibility(View.VISIBLE);
            binding.tvDeviceSn.setText(serialNumber);
            binding.tvDeviceId.setOnLongClickListener(this);
        }

        binding.tvTermsOfService.setText(buildTermsText());
        // LinkMovementMethod is what routes taps on the TextView to the ClickSpan regions built
        // below.
        binding.tvTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());

        binding.rlUpdateVersion.setOnClickListener(this::onUpdateClick);

        loadRelease(false);
    }

    /**
     * Joins three strings and makes the first and third clickable. With lengths 5, 3 and 7,
     * serviceStart is 5 and privacyStart is 8: the terms span covers 0 to 5, characters 5 to 8
     * stay plain, and the privacy span covers 8 to 15. Each link gets the same blue color and
     * opens a web view on a URL from apiManager.
     */
    private SpannableString buildTermsText() {
        int serviceStart = getString(R.string.login_and_agree_service_privacy2).length();
        int privacyStart = serviceStart + getString(R.string.login_and_agree_service_privacy3).length();

        SpannableString spanString = new SpannableString(
                getString(R.string.login_and_agree_service_privacy2) +
                        getString(R.string.login_and_agree_service_privacy3) +
                        getString(R.string.login_and_agree_service_privacy4)
        );

        spanString.setSpan(new ClickSpan() {
            @Override
            public void onClick(View view) {
                KPTermsOfServiceWebViewActivity.launch(hostActivity, apiManager.getTermsOfService(), getString(R.string.terms_of_service), true);
            }
        }, 0, serviceStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.color_0A86FF)), 0, serviceStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spanString.setSpan(new ClickSpan() {
            @Override
            public void onClick(View view) {
                KPTermsOfServiceWebViewActivity.launch(hostActivity, apiManager.getTermsOfPrivacy(), getString(R.string.terms_of_privacy), true);
            }
        }, privacyStart, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.color_0A86FF)), privacyStart, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spanString;
    }

    /**
     * A manual check both reloads the release with a dialog answer and asks HttpServerManager to
     * check for updates right away.
     */
    private void onUpdateClick(View view) {
        loadRelease(true);
        HttpServerManager.INSTANCE.checkUpdateNow("AboutActivity");
    }

    /*************************  接口回调  ********************************/
    //长按事件,复制设备信息
    @Override
    public boolean onLongClick(View view) {
        // Copies the text of the long-pressed view, which must be a TextView for the cast.
        // Returning true consumes the long press.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(getString(R.string.text_copied), ((TextView) view).getText()));
        ToastUtils.showShortRes(R.string.text_copied);

        return true;
    }

    /**
     * A release with flag 3 opens a forced-upgrade dialog, and any other flag except 1 a normal
     * one. A null release, a missing entity or flag 1 all fall back to the up-to-date dialog.
     */
    private void showUpgradeDialog(AppRelease appRelease) {
        if (appRelease != null
                && appRelease.appReleaseEntity != null
                && appRelease.forceUpgradeFlag != 1) {
            boolean force = appRelease.forceUpgradeFlag == 3;
            NewVersionDialog.show(this, appRelease, force);
        } else {
            final OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(this.getString(R.string.this_is_new_version)).create(this);
            dialog.setListener(v -> dialog.dismiss());
            dialog.show();
        }
    }

    //检查新版本
    private void loadRelease(boolean manualCheck) {
        // The automatic check shows the cached badge at once; the manual check shows a loading
        // dialog instead. Either way the network result then goes to updateVersionView. On error
        // only the dialog is dismissed, so a failed manual check shows nothing further.
        if (!manualCheck) {
            updateVersionView(manualCheck, DIProvider.getStockManager().getCommonManager().getAppRelease());
        } else {
            showLoadingDialog(R.string.loading);
        }
        addSubscription(DIProvider.getStockManager().getCommonManager().checkAppUpdate2(new ResultCallback<AppRelease>() {
            @Override
            public void onSuccess(AppRelease appRelease) {
                // Also runs on the automatic path, where no loading dialog was shown.
                dismissDialog();

                updateVersionView(manualCheck, appRelease);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }
        }));
    }

    private void updateVersionView(boolean manualCheck, AppRelease appRelease) {
        if (!manualCheck) {
            // The badge appears only for a non-null release whose flag is not 1, the same test
            // that decides between an upgrade dialog and the up-to-date dialog.
            binding.tvNewVersion.setVisibility(appRelease != null && appRelease.forceUpgradeFlag != 1 ? View.VISIBLE : View.GONE);
        } else {
            showUpgradeDialog(appRelease);
        }
    }
}
