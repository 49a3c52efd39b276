/*
 * Edits the cloud store's minimum order amount. It loads the corporation setting through
 * CloudStorePresenterImpl and shows the amount formatted to the price decimals. On Save it parses
 * the field back into the setting and asks the presenter to update it. Results arrive through the
 * CloudStoreView callbacks, which hide the dialog and, on load failure or save success, close the
 * screen.
 */
package com.cytatix.operator.biz.cloudstore;

import android.text.InputType;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityEditItemBinding;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

public class EditItemActivity extends BaseBindingActivity<ActivityEditItemBinding> implements CloudStoreView {
    private CloudStorePresenter presenter;
    private CorporationSetting corporationSetting;
    /**
     * Set on a successful save so that onBackPressed returns RESULT_OK to the caller.
     */
    private boolean saved = false;

    @Override
    public void onRelease() {
        super.onRelease();
        if (presenter != null) {
            presenter.addListener(this);
        }
    }

    @Override
    public void onUpdateError() {
        dismissDialog();
    }

    @Override
    public void onLoadError() {
        dismissDialog();
        // A failed or null load closes the screen.
        onBackPressed();
    }

    @Override
    public void onSaveSuccess() {
        StatisticsUtils.onEventPlaceholder("Set_OnlineStore_MinimumcostMod");
        dismissDialog();
        saved = true;
        showToastResId(R.string.save_succeed);
        onBackPressed();
    }

    @Override
    protected void initData() {
        // Input is limited to digits and capped at 8 characters.
        binding.etText.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditTextUtils.limitInputLength(binding.etText, 8);
        binding.simpleTextActionBar.setRightOnClickListener(o -> saveMinOrder(o));
        presenter = new CloudStorePresenterImpl();
        presenter.removeListener(this);
        showLoadingDialog(R.string.loading);
        presenter.loadSetting();
    }

    @Override
    public void onLoadSuccess(CorporationSetting item) {
        dismissDialog();
        corporationSetting = item;
        if (item == null) {
            onLoadError();
            return;
        }
        binding.etText.setText(NumberFormatUtils.formatDecimal(item.cloudStoreOrderMinMoney, getPriceDecimals()));
        EditTextUtils.moveCursorToEnd(binding.etText);
    }

    @SuppressWarnings("unused")
    private void saveMinOrder(Object o) {
        String value = binding.etText.getText().toString().trim();
        // The trimmed text is parsed into the amount. corporationSetting must come from a
        // successful load before this runs.
        corporationSetting.cloudStoreOrderMinMoney = NumberUtils.parseDouble(value);
        showLoadingDialog(R.string.saving);
        presenter.updateCorporationSetting(corporationSetting);
    }

    @Override
    protected ActivityEditItemBinding createBinding() {
        return ActivityEditItemBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        if (saved) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
