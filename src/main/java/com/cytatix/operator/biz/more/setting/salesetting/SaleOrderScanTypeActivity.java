/*
 * Settings screen where the user picks one of four sales order scan modes. initData loads the
 * stored mode into scanType, the current pick, and into savedScanType, the last persisted value.
 * Tapping a row only moves the check mark and changes scanType. On back, a differing pick is saved
 * to the corporation setting through the sync manager. When the save succeeds, savedScanType
 * catches up and onBackPressed runs again, which now finishes the screen. For example, if stored 1
 * becomes 2, the save sends 2 and the second back press leaves. If the save fails, the dialog
 * closes and the screen stays open.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityScanEffectBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

public class SaleOrderScanTypeActivity extends BaseBindingActivity<ActivityScanEffectBinding>
        implements View.OnClickListener {

    /**
     * Mode currently shown as selected, from 0 to 3 when set by a click.
     */
    private int scanType;

    /**
     * Mode last read or saved; onBackPressed compares it with scanType.
     */
    private int savedScanType;

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llAddShoppingCart, binding.llAddShoppingCart2, binding.llOpenOrderPlacing,
                binding.llAddUp);
    }

    @Override
    protected void initData() {
        int saleOrderScan = BasicDataManager.getOrderSetting().saleOrderScan;
        scanType = saleOrderScan;
        savedScanType = saleOrderScan;
        updateScanTypeView(saleOrderScan);
    }

    @Override
    protected ActivityScanEffectBinding createBinding() {
        return ActivityScanEffectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        // Row to mode: cart 0, open order 1, add up 2, second cart 3; other views are ignored.
        switch (view.getId()) {
            case R.id.ll_add_shopping_cart:
                updateScanTypeView(0);
                break;
            case R.id.ll_open_order_placing:
                updateScanTypeView(1);
                break;
            case R.id.ll_add_up:
                updateScanTypeView(2);
                break;
            case R.id.ll_add_shopping_cart2:
                updateScanTypeView(3);
                break;
            default:
                break;
        }
    }

    private void updateScanTypeView(int scanType) {
        this.scanType = scanType;
        // All four marks are hidden first so only one can show; a stored value outside 0 to 3
        // leaves none visible but is still kept in scanType.
        binding.ivAddShoppingCart.setVisibility(View.GONE);
        binding.ivAddShoppingCart2.setVisibility(View.GONE);
        binding.ivOpenOrderPlacing.setVisibility(View.GONE);
        binding.ivAddUp.setVisibility(View.GONE);
        switch (scanType) {
            case 0:
                binding.ivAddShoppingCart.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.ivOpenOrderPlacing.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.ivAddUp.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.ivAddShoppingCart2.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // Unsaved selection: persist it first, leave the screen once saved
        if (savedScanType != scanType) {
            saveScanType();
        } else {
            super.onBackPressed();
        }
    }

    private void saveScanType() {
        showLoadingDialog(R.string.saving);
        CorporationSetting corporationSetting = DIProvider.getStockManager().getSyncManager()
                .getCorporationSetting();
        // Only saleOrderScan is changed on the setting object fetched from the sync manager before
        // it is sent.
        corporationSetting.saleOrderScan = scanType;
        addSubscription(
                DIProvider.getStockManager().getSyncManager().updateCorporationSetting4(corporationSetting,
                        new ResultCallback<CorporationSetting>() {
                            @Override
                            public void onResult(CorporationSetting result) {
                                dismissDialog();
                                StatisticsUtils.onEvent("Set_Sale_ScanQRMod");
                                // Must match scanType before onBackPressed, otherwise back would
                                // trigger another save instead of leaving.
                                savedScanType = scanType;
                                setResult(RESULT_OK);
                                onBackPressed();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // savedScanType is left unchanged, so the next back press tries
                                // the save again.
                                dismissDialog();
                            }
                        }));
    }
}
