/*
 * Shows two switches backed by bits of cloudStoreFlag: bit 0x2000 for scTourist and bit 0x200 for
 * scOldCustomer. A save runs whenever a switch no longer matches its bit. The setting is read in
 * onPreInit and replaced only by the server's reply after a successful save.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.mustpay;

import android.widget.CompoundButton;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityMustPayBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.SerializeUtils;

import app.base.ResultCallback;

public class MustPayActivity extends BaseBindingActivity<ActivityMustPayBinding> {
    private CorporationSetting setting;

    @Override
    protected void onPreInit() {
        setting = DIProvider.getStockManager().getSyncManager().getCorporationSetting();
    }

    @Override
    protected ActivityMustPayBinding createBinding() {
        return ActivityMustPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        binding.scTourist.setOnCheckedChangeListener(this::onTouristChanged);
        binding.scOldCustomer.setOnCheckedChangeListener(this::onOldCustomerChanged);
    }

    @Override
    protected void initData() {
        // For example, a cloudStoreFlag of 0x2200 turns both switches on, while 0x0200 turns on
        // only scOldCustomer.
        binding.scTourist.setChecked((setting.cloudStoreFlag & 0x2000L) != 0);
        binding.scOldCustomer.setChecked((setting.cloudStoreFlag & 0x200L) != 0);
    }

    private void onTouristChanged(CompoundButton buttonView, boolean isChecked){
        // Save only when the switch differs from the stored flag
        if ((isChecked && (setting.cloudStoreFlag & 0x2000L) == 0) ||
                (!isChecked && (setting.cloudStoreFlag & 0x2000L) != 0)){
            // Edits go to the object returned by copyObject, so this.setting keeps the last saved
            // value until onSaved replaces it.
            CorporationSetting setting = (CorporationSetting) SerializeUtils.copyObject(this.setting);
            // The tourist save sends operationFlag 1; the old-customer save sends 2.
            setting.operationFlag = 1L;
            // With cloudStoreFlag 0x2200, turning this switch off clears bit 0x2000 and sends
            // 0x0200.
            if (isChecked) setting.cloudStoreFlag |= 0x2000L;
            else setting.cloudStoreFlag &= ~0x2000L;
            saveSetting(setting);
        }
    }

    private void onOldCustomerChanged(CompoundButton compoundButton, boolean isChecked){
        if ((isChecked && (setting.cloudStoreFlag & 0x200L) == 0) ||
                (!isChecked && (setting.cloudStoreFlag & 0x200L) != 0)){
            CorporationSetting setting = (CorporationSetting) SerializeUtils.copyObject(this.setting);
            setting.operationFlag = 2L;
            if (isChecked) setting.cloudStoreFlag |= 0x200L;
            else setting.cloudStoreFlag &= ~0x200L;
            saveSetting(setting);
        }
    }

    private void saveSetting(CorporationSetting setting){
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getSyncManager().updateCorporationSetting4(setting, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                onSaved((CorporationSetting) result);
            }

            public void onSaved(CorporationSetting corporationSetting) {
                dismissDialog();
                // Reports RESULT_OK to the caller only once a save has succeeded.
                setResult(RESULT_OK);
                MustPayActivity.this.setting = corporationSetting;
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Redrawing from the unchanged setting flips the switch back. Its listener then
                // finds the switch matching its bit, so it does not save again.
                initData();
            }
        }));
    }
}
