/*
 * Screen that chooses what the cloud store shows for sales: nothing, sales or times, stored as one
 * of three cloudStoreFlag bits. It registers itself with a CloudStorePresenterImpl, loads the
 * setting and marks the matching row. Row taps only move the mark. The save button writes the
 * choice into the flag and asks the presenter to update. A successful save returns RESULT_OK and
 * closes; a failed load closes at once.
 */
package com.cytatix.operator.biz.cloudstore;

import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityShowSaleBinding;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

public class ShowSaleActivity extends BaseBindingActivity<ActivityShowSaleBinding> implements CloudStoreView, View.OnClickListener {
    private CloudStorePresenter presenter;
    private CorporationSetting setting;
    private int selectedType = 0; // 0空白，１显示销量， 2显示次数

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llBlank, binding.llDisplaySales, binding.llDisplayTimes);
    }

    @Override
    protected void initData() {
        binding.topBar.setRightOnClickListener(this::onSaveClicked);

        presenter = new CloudStorePresenterImpl();
        // removeListener stores this activity as the presenter's view. It must run before
        // loadSetting, because the callbacks call the view without a null check.
        presenter.removeListener(this);
        showLoadingDialog("");
        presenter.loadSetting();
    }

    private void onSaveClicked(Object o) {
        saveSetting();
    }


    // cloudStoreFlag: 0x20 空白, 0x40 显示销量, 0x80 显示次数
    private void saveSetting() {
        // Exactly one of the three bits ends up set, and all other bits are kept. Example: flag
        // 0x60 with selectedType 2 becomes 0x40, then 0x00, then 0x80.
        setting.cloudStoreFlag = (selectedType == 0) ? (setting.cloudStoreFlag | 0x20L) :
                (setting.cloudStoreFlag & ~0x20L);
        setting.cloudStoreFlag = (selectedType == 1) ? (setting.cloudStoreFlag | 0x40L) :
                (setting.cloudStoreFlag & ~0x40L);
        setting.cloudStoreFlag = (selectedType == 2) ? (setting.cloudStoreFlag | 0x80L) :
                (setting.cloudStoreFlag & ~0x80L);
        showLoadingDialog(R.string.saving);
        presenter.updateCorporationSetting(setting);
    }

    private void selectType(int type) {
        selectedType = type;
        // All marks are hidden first so that only the chosen row shows one; an unknown type leaves
        // none shown.
        binding.ivBlank.setVisibility(View.GONE);
        binding.ivDisplaySales.setVisibility(View.GONE);
        binding.ivDisplayTimes.setVisibility(View.GONE);
        switch (type) {
            case 0:
                binding.ivBlank.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.ivDisplaySales.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.ivDisplayTimes.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (presenter != null) {
            // addListener disposes the presenter's pending requests, so no callback reaches this
            // activity after release.
            presenter.addListener(this);
        }
    }

    @Override
    public void onUpdateError() {
        dismissDialog();
    }

    @Override
    public void onLoadSuccess(CorporationSetting data) {
        dismissDialog();
        // A null result is handled as a failed load and closes the screen.
        if (data == null) {
            onLoadError();
            return;
        }
        setting = data;
        // Bits are checked in the order 0x20, 0x40, 0x80. If none is set, no mark shows and
        // selectedType stays 0, so saving without a tap sets 0x20.
        if ((setting.cloudStoreFlag & 0x20L) != 0) {
            selectType(0);
        } else if ((setting.cloudStoreFlag & 0x40L) != 0) {
            selectType(1);
        } else if ((setting.cloudStoreFlag & 0x80L) != 0) {
            selectType(2);
        }
    }

    @Override
    public void onLoadError() {
        dismissDialog();
        onBackPressed();
    }

    @Override
    public void onSaveSuccess() {
        StatisticsUtils.onEventPlaceholder("Set_OnlineStore_ShowvolumeMod");

        dismissDialog();
        showToastResId(R.string.save_succeed);
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    protected ActivityShowSaleBinding createBinding() {
        return ActivityShowSaleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_blank:
                selectType(0);
                break;
            case R.id.ll_display_sales:
                selectType(1);
                break;
            case R.id.ll_display_times:
                selectType(2);
                break;
            default:
                break;
        }
    }
}
