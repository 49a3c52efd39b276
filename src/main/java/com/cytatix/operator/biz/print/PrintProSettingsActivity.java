/*
 * Advanced print settings. A switch turns compat mode on and off, stored as the "open_compat_mode"
 * boolean in the default preferences. A row restarts the print service: it releases the service
 * now and binds it again 3000 ms later.
 */
package com.cytatix.operator.biz.print;

import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityPrintProSettingsBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

import app.base.ThreadManager;

/**
 * 高级设置
 */

/*打印机高级设置*/
public class PrintProSettingsActivity extends BaseBindingActivity<ActivityPrintProSettingsBinding> {


    @Override
    protected void onPostInit() {
        binding.rlRestartPrintService.setOnClickListener(this::onRestartPrintServiceClick);
    }

    @Override
    protected void initData() {
        binding.simpleTextActionBar.setTitle(R.string.print_pro_setting);
        // The saved state is applied before the listener is attached, so opening the screen
        // neither logs an event nor writes the preference.
        binding.switchCompatMode.setChecked(PrefsUtil.getDefaultPrefs().getBoolean("open_compat_mode", false));
        binding.switchCompatMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            StatisticsUtils.onEvent("Set_Print_AdvancedsetupMod");
            // apply writes the preference asynchronously and does not block the UI thread.
            PrefsUtil.getDefaultPrefs().edit().putBoolean("open_compat_mode", isChecked).apply();
        });
    }

    @Override
    protected ActivityPrintProSettingsBinding createBinding() {
        return ActivityPrintProSettingsBinding.inflate(getLayoutInflater());
    }

    //重启打印服务
    private void onRestartPrintServiceClick(View view) {
        DIProvider.getStockManager().getPrintManager().releasePrintService();
        // The delay separates the release from the rebind. bindPrintService is static, so the
        // delayed task holds no reference to this activity.
        ThreadManager.getInstance().scheduleDelayed(PrintProSettingsActivity::bindPrintService, 3000L);
        // The toast appears at once, before the delayed rebind runs.
        showToastMessage(getString(R.string.print_service_restarted));
    }

    private static void bindPrintService() {
        DIProvider.getStockManager().getPrintManager().bindPrintService();
    }
}
