/*
 * Screen for editing sale-price ratio settings: a base price type, a decimal precision, an
 * auto-update switch, one percentage row per enabled price type and an optional limited-price row.
 * initData asks the presenter to load the stored setting, and the presenter calls back
 * setPriceRatioSetting, which builds both picker dialogs and the row adapter from that response.
 * The chosen base price and precision are held in fields that the dialogs update. The save action
 * reads those fields and the adapter's rows to build a new setting, which it hands to the
 * presenter. A failed load or a successful save closes the screen.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import app.keyboard.NumberKeyboardHelper;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceAdapter;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.SelectableTitleItem;
import com.cytatix.operator.databinding.ActivitySalePriceScaleBinding;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SalePriceScaleActivity extends SalePriceScaleBaseActivity implements SalePriceScaleView {

    /**
     * Response from the last load; initPrecisionOptions and matchBasePriceType read its
     * numPrecision and basePriceCode, so it must be set before either of them runs.
     */
    private PriceRatioSettingResp priceRatioSetting;
    private BottomListDialog precisionDialog;
    /**
     * Currently chosen precision option; its index is what submitPriceRatio saves as numPrecision.
     */
    private SelectableTitleItem selectedPrecision;

    /**
     * Starts as the loaded base type, or the first list entry, and is replaced whenever the user
     * picks another type in the dialog.
     */
    private ProductSetting.PriceType basePriceType;
    private BottomListDialog basePriceDialog;
    private BatchModifyPriceAdapter adapter;
    /**
     * Stays null on known POS devices, where initData skips creating it, and is then passed to the
     * adapter as null.
     */
    private NumberKeyboardHelper keyboardHelper;

    /**
     * Filled during injection; createPresenter hands this instance to the base class as its
     * presenter.
     */
    @Inject
    SalePriceScalePresenterImpl presenterImpl;

    @Override
    public ActivitySalePriceScaleBinding createBinding() {
        return ActivitySalePriceScaleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SalePriceScalePresenter createPresenter() {
        return presenterImpl;
    }

    @Override
    public void onLoadFailed() {
        // Nothing can be edited without the loaded setting, so a load error leaves the screen.
        onBackPressed();
    }

    @Override
    protected void initData() {
        // The number keyboard helper is created only when the device is not a known POS model.
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            keyboardHelper = new NumberKeyboardHelper(this);
            keyboardHelper.setHideOnFocusLoss(true);
        }
        // Starts the asynchronous load; the rest of the set-up waits for setPriceRatioSetting.
        presenter.loadPriceRatioSetting();
    }

    @Override
    protected void onPostInit() {
        binding.actionBar.setRightOnClickListener(this::onSaveClick);
        binding.sjSelectBasePrice.setOnClickListener(this::onBasePriceClick);
        binding.tvPrecision.setOnClickListener(this::onPrecisionClick);
        binding.ivPrecisionArrow.setOnClickListener(this::onPrecisionArrowClick);
        binding.ivQuestion.setOnClickListener(this::onQuestionClick);
        binding.ivPriceAutoUpdateQuestion.setOnClickListener(this::onAutoUpdateQuestionClick);
    }

    @Override
    public void setPriceRatioSetting(PriceRatioSettingResp resp) {
        priceRatioSetting = resp;
        binding.switchPriceAutoUpdate.setChecked(resp.autoUpdate);
        // Base price options must be ready before the adapter is built, because
        // buildBatchPriceList and setBasePriceType both read basePriceType.
        initBasePriceOptions();
        initPrecisionOptions();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        adapter = new BatchModifyPriceAdapter(presenter.buildBatchPriceList(resp, basePriceType), keyboardHelper, 5, null);
        adapter.setBasePriceType(basePriceType);
        binding.recyclerView.setAdapter(adapter);
        // The listener is attached only after setChecked above, so showing the stored value does
        // not open the confirmation dialog.
        binding.switchPriceAutoUpdate.setOnCheckedChangeListener(autoUpdateListener);
    }

    /**
     * Builds options 0 to getPriceDecimals() (the price precision), and each option's index equals its number of
     * decimals. For example, a maximum of 2 gives "no decimals", 1 place and 2 places.
     */
    private void initPrecisionOptions() {
        List<SelectableTitleItem> dataList = new ArrayList<>();
        for (int i = 0; i <= getPriceDecimals(); i++) {
            String title = i == 0 ? getString(R.string.not_keep_the_decimal_places) : String.format(getString(R.string.preserved_decimal_place), i);
            SelectableTitleItem option = new SelectableTitleItem(title, i);
            dataList.add(option);
        }
        // A stored numPrecision past the last option falls back to option 0; e.g. with at most 2
        // decimals, a stored 3 shows "no decimals".
        selectedPrecision = dataList.get(priceRatioSetting.numPrecision < dataList.size() ? priceRatioSetting.numPrecision : 0);
        selectedPrecision.setSelected(true);
        binding.tvPrecision.setText(selectedPrecision.title);
        String addTitle = getString(R.string.please_choose);
        precisionDialog = new BottomListDialog<>(this, dataList, addTitle, R.style.BottomDialog);
        precisionDialog.setOnItemSelectedListener((p, i) -> onPrecisionSelected(p, (SelectableTitleItem) i));
    }

    private void initBasePriceOptions() {
        List<ProductSetting.PriceType> dataList = presenter.getPriceTypeList();
        // Each type whose code equals the stored basePriceCode becomes basePriceType, so if
        // several match the last one wins.
        dataList.stream().forEach(type -> matchBasePriceType(type));
        // When nothing matches, the first entry is used, which is the cost type the presenter puts
        // first.
        if (basePriceType == null) {
            basePriceType = dataList.get(0);
        }
        basePriceType.setSelected(true);
        binding.sjSelectBasePrice.setSettingText(basePriceType.priceTypeName);
        basePriceDialog = new BottomListDialog<>(this, dataList, getString(R.string.please_choose), R.style.BottomDialog);
        basePriceDialog.setOnItemSelectedListener((p, i) -> onBasePriceSelected(p, (ProductSetting.PriceType) i));
    }

    private void onPrecisionSelected(int position, SelectableTitleItem item) {
        selectedPrecision = item;
        binding.tvPrecision.setText(item.title);
    }

    private void onSaveClick(Object view) {
        submitPriceRatio();
    }

    private void onBasePriceClick(View view) {
        basePriceDialog.show();
    }

    private void onPrecisionClick(View view) {
        precisionDialog.show();
    }

    private void onPrecisionArrowClick(View view) {
        precisionDialog.show();
    }

    private void onQuestionClick(View view) {
        ChooseDialog.createBuilder(hostActivity)
                .hideLeftButton()
                .setTitleRes(R.string.modify_price_tip)
                .buildAndShow();
    }

    private void onAutoUpdateQuestionClick(View view) {
        ChooseDialog.createBuilder(hostActivity)
                .hideLeftButton()
                .setTitleRes(R.string.price_auto_update_tip)
                .buildAndShow();
    }

    private void matchBasePriceType(ProductSetting.PriceType type) {
        if (type.priceTypeCode == priceRatioSetting.basePriceCode) {
            basePriceType = type;
        }
    }

    private void onBasePriceSelected(int position, ProductSetting.PriceType priceType) {
        basePriceType = priceType;
        binding.sjSelectBasePrice.setSettingText(priceType.priceTypeName);
        // Every row takes the new base code and name, so the adapter shows the new base and the
        // rows carry it.
        List<BatchProductRequest.ChangePrice> dataList = adapter.getData();
        for (BatchProductRequest.ChangePrice item : dataList) {
            item.priceType = priceType.priceTypeCode;
            item.basePriceName = priceType.priceTypeName;
        }
        adapter.setBasePriceType(basePriceType);
    }

    private void submitPriceRatio() {
        PriceRatioSettingResp ratioSetting = new PriceRatioSettingResp();
        ratioSetting.numPrecision = selectedPrecision.index;
        // The cost entry has code -1, which is saved as 0; any other code is saved unchanged.
        ratioSetting.basePriceCode = Math.max(basePriceType.priceTypeCode, 0);
        ratioSetting.autoUpdate = binding.switchPriceAutoUpdate.isChecked();
        for (BatchProductRequest.ChangePrice item : adapter.getData()) {
            // Empty rows are skipped, so their ratio field in the new setting is never assigned.
            if (TextUtils.isEmpty(item.inputValue)) {
                continue;
            }
            if (item.priceIndex == -2) {
                // The limited price ratio must not exceed any selling price ratio
                double limitedPrice = NumberUtils.parseDouble(item.inputValue);
                for (BatchProductRequest.ChangePrice price : adapter.getData()) {
                    if (price.priceIndex == -1 || price.priceIndex == -2) {
                        continue;
                    }
                    double sellingPrice = NumberUtils.parseDouble(price.inputValue);
                    // Rows with index -1 or -2 are skipped above; e.g. limited 95 against a
                    // selling row of 90 clears the limited input, shows a toast, focuses that
                    // field and returns without saving, while limited 80 passes.
                    if (limitedPrice > sellingPrice) {
                        item.inputValue = "";
                        ToastUtils.showShortRes(R.string.change_limited_price_scale_error);
                        adapter.setLimitedPriceFocus(true);
                        return;
                    }
                }
            }
            // The typed value is divided by 100 with divide2, the reverse of the presenter's
            // formatRatio, so typing 85 stores 0.85.
            double v = DoubleUtils.divide2(NumberUtils.parseDouble(item.inputValue), 100D);
            // Codes 1 to 6 fill price1Ratio to price6Ratio and -2 fills salePriceRatio; any other
            // index is not stored.
            switch (item.priceIndex) {
                case 1:
                    ratioSetting.price1Ratio = v;
                    break;
                case 2:
                    ratioSetting.price2Ratio = v;
                    break;
                case 3:
                    ratioSetting.price3Ratio = v;
                    break;
                case 4:
                    ratioSetting.price4Ratio = v;
                    break;
                case 5:
                    ratioSetting.price5Ratio = v;
                    break;
                case 6:
                    ratioSetting.price6Ratio = v;
                    break;
                case -2:
                    ratioSetting.salePriceRatio = v;
                    break;
            }
        }
        // Reached only when every limited-price check passed.
        presenter.savePriceRatioSetting(ratioSetting);
    }

    @Override
    public void onSaveSucceeded() {
        // After a successful save the screen closes.
        onBackPressed();
    }

    private void onAutoUpdateChanged(CompoundButton buttonView, boolean isChecked) {
        showAutoUpdateDialog(isChecked);
    }

    /**
     * Kept in a field so onAutoUpdateConfirmed can detach and reattach this same instance.
     */
    CompoundButton.OnCheckedChangeListener autoUpdateListener = (buttonView, isChecked) -> onAutoUpdateChanged(buttonView, isChecked);

    private void showAutoUpdateDialog(boolean enable) {
        ChooseDialog.Builder builder = ChooseDialog.createBuilder(hostActivity);
        // The left button's action puts the switch back to the state it had before the change.
        builder.setLeftListener(dialog -> onAutoUpdateConfirmed(enable, dialog));
        // Back and outside taps cannot dismiss the dialog; the title depends on whether the switch
        // was turned on or off.
        builder.setCancelable(false);
        builder.setTitleRes(enable ? R.string.price_auto_update_hint : R.string.price_auto_update_hint1);
        builder.buildAndShow();
    }

    private void onAutoUpdateConfirmed(boolean isChecked, Dialog dialog) {
        // Revert the switch without triggering the listener again
        binding.switchPriceAutoUpdate.setOnCheckedChangeListener(null);
        // With isChecked true the switch returns to off, and with false it returns to on.
        binding.switchPriceAutoUpdate.setChecked(!isChecked);
        binding.switchPriceAutoUpdate.setOnCheckedChangeListener(autoUpdateListener);
    }
}
