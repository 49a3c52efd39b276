/*
 * Lets the user choose between two spec display modes, stored as specShowMode 0 for the general
 * style and 1 for the table style, shown as two check boxes of which only one is checked. initData
 * loads the corporation setting and fills the boxes with their listeners detached, then reattaches
 * the listeners through onPostInit. Checking either box writes its mode into the setting and sends
 * the whole setting. Success adopts the returned setting and records a statistics event. Failure
 * restores the last stored mode. The setting and savedShowMode fields are shared by the load, save
 * and rollback paths.
 */
package com.cytatix.operator.biz.more.setting.specplaceorder;

import android.view.View;
import android.widget.CompoundButton;

import app.base.ResultCallback;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySpecPlaceOrderSettingBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

public class SpecPlaceOrderSettingActivity extends BaseBindingActivity<ActivitySpecPlaceOrderSettingBinding> implements
        View.OnClickListener {

    private CorporationSetting setting;

    /** The specShowMode last loaded from or stored on the server. */
    private int savedShowMode;

    @Override
    protected void onPostInit() {

        // Taps on the two row layouts go to onClick, which moves the check between the boxes.
        setClickListeners(this, binding.llGeneralStyle, binding.llTableStyle);

        // Each box listener acts only when its box becomes checked, so unchecking the other box
        // sends nothing.
        binding.cbGeneralStyle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onGeneralStyleChanged(buttonView, isChecked);
        });
        binding.cbTableStyle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onTableStyleChanged(buttonView, isChecked);
        });
    }

    @Override
    protected void initData() {
        loadSpecSetting();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_general_style) {
            // Unchecking first, then checking, means only one save is sent. If the general box is
            // already checked, setChecked(true) changes nothing, so the listener does not fire and
            // no request is made.
            binding.cbTableStyle.setChecked(false);
            binding.cbGeneralStyle.setChecked(true);
        } else if (id == R.id.ll_table_style) {
            binding.cbTableStyle.setChecked(true);
            binding.cbGeneralStyle.setChecked(false);
        }
    }

    @Override
    protected ActivitySpecPlaceOrderSettingBinding createBinding() {
        return ActivitySpecPlaceOrderSettingBinding.inflate(getLayoutInflater());
    }

    private void onGeneralStyleChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setting.specShowMode = 0;
            saveShowMode();
        }
    }

    private void onTableStyleChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setting.specShowMode = 1;
            saveShowMode();
        }
    }

    /**
     * Sends the whole setting. On error the local specShowMode and the boxes return to the last
     * stored mode.
     */
    private void saveShowMode() {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getSyncManager().updateCorporationSetting4(setting,
                new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting result) {
                onSettingSaved(result);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
                // Rolls the local mode back to the last value confirmed by the server. For
                // example, switching from 0 to 1 fails and both the mode and the boxes return to
                // 0.
                SpecPlaceOrderSettingActivity.this.setting.specShowMode = savedShowMode;
                // Listeners are detached so that restoring the boxes does not start another save;
                // onPostInit attaches them again.
                binding.cbGeneralStyle.setOnCheckedChangeListener(null);
                binding.cbTableStyle.setOnCheckedChangeListener(null);
                binding.cbGeneralStyle.setChecked(savedShowMode == 0);
                binding.cbTableStyle.setChecked(savedShowMode == 1);
                onPostInit();
            }

            public void onSettingSaved(CorporationSetting setting) {
                dismissDialog();
                // The stored mode follows the server's reply, which becomes the rollback target
                // for the next failed save.
                savedShowMode = setting.specShowMode;
                StatisticsUtils.onEvent("Set_Sale_MultiSpecMod");
                // Replaces the local setting, so the next save sends the server's copy with only
                // the mode changed.
                SpecPlaceOrderSettingActivity.this.setting = setting;
            }
        }));
    }

    public void loadSpecSetting() {
        showLoadingDialog(R.string.loading);
        addSubscription(DIProvider.getStockManager().getSyncManager().loadCorporationSetting(
                new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting result) {
                onSettingLoaded(result);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
                // Without a loaded setting there is nothing to edit, so the screen closes on load
                // failure.
                finish();
            }

            public void onSettingLoaded(CorporationSetting setting) {
                dismissDialog();
                SpecPlaceOrderSettingActivity.this.setting = setting;
                savedShowMode = setting.specShowMode;
                // Detaching the listeners keeps the initial fill from triggering a save of the
                // mode that was just loaded.
                binding.cbGeneralStyle.setOnCheckedChangeListener(null);
                binding.cbTableStyle.setOnCheckedChangeListener(null);
                binding.cbGeneralStyle.setChecked(SpecPlaceOrderSettingActivity.this.setting.specShowMode == 0);
                binding.cbTableStyle.setChecked(SpecPlaceOrderSettingActivity.this.setting.specShowMode == 1);
                onPostInit();
            }
        }));
    }
}
