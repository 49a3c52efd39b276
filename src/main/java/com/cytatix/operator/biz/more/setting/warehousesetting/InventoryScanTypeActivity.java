/*
 * Lets the user choose between two inventory scan modes (0 for direct add, 1 for opening the
 * inventory detail) and saves the choice to the corporation setting when the screen is left.
 * initData loads the stored mode and draws the check icons, and onClick changes only the in-memory
 * choice. onBackPressed saves when the choice differs from the last saved value, and on success it
 * reports RESULT_OK to the caller.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityInventoryScanEffectBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

public class InventoryScanTypeActivity extends BaseBindingActivity<ActivityInventoryScanEffectBinding> implements View.OnClickListener {

    /**
     * 盘点时是否直接加入盘点单
     */
    private int scanType = 0;

    /**
     * Last value known to be stored; onBackPressed compares scanType against it to decide whether
     * a save is needed.
     */
    private int savedScanType;

    private void saveScanType() {
        showLoadingDialog(R.string.saving);
        CorporationSetting corpSetting = DIProvider.getStockManager().getSyncManager().getCorporationSetting();
        corpSetting.inventoryScan = scanType;
        addSubscription(DIProvider.getStockManager().getSyncManager().updateCorporationSetting4(corpSetting, new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting data) {
                dismissDialog();
                StatisticsUtils.onEvent("Set_Sale_ScanQRMod");
                // Syncing savedScanType before calling onBackPressed again makes the second call
                // see no difference and finish through super; without it the save would repeat.
                savedScanType = scanType;
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onError(Throwable error) {
                // On failure the screen stays open with the unsaved choice, so pressing back again
                // retries the save.
                dismissDialog();
            }
        }));
    }

    /**
     * Values other than 0 or 1 leave both icons hidden but still become scanType.
     */
    private void updateScanTypeIcons(int type) {
        scanType = type;
        // 隐藏之前的选中图标
        binding.ivDirectAdd.setVisibility(View.GONE);
        binding.ivOpenInventoryDetail.setVisibility(View.GONE);

        // 显示点击的icon
        switch (type) {
            case 0:
                binding.ivDirectAdd.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.ivOpenInventoryDetail.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this,
                binding.llDirectAdd,
                binding.llOpenInventoryDetail);
    }

    @Override
    protected void initData() {
        scanType = StoreDataUtils.getCorpSettingRead().getInventoryScan();
        savedScanType = scanType;
        updateScanTypeIcons(scanType);
    }

    @Override
    protected ActivityInventoryScanEffectBinding createBinding() {
        return ActivityInventoryScanEffectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // An unchanged choice finishes without setting a result, so the caller does not reload.
        if (savedScanType != scanType) {
            saveScanType();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_direct_add:
                updateScanTypeIcons(0);
                break;
            case R.id.ll_open_inventory_detail:
                updateScanTypeIcons(1);
                break;
        }
    }
}
