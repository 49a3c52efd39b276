/*
 * Edits one supplier's default price ratios and number precision, then returns the result to the
 * caller. The supplier arrives serialized in the "setting_supplier_data" extra. onPreInit decodes
 * it and builds the rows. initData shows the rows in a list whose text edits write into that same
 * supplier object. Submitting or clearing serializes a supplier back under the same extra key with
 * result code 10017.
 */
package com.cytatix.operator.biz.supplier.priceset;

import app.keyboard.NumberKeyboardHelper;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.databinding.ActivitySupplierDefualtPriceSetBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SupplierDefaultPriceSetActivity extends SupplierDefaultPriceSetBaseActivity implements BaseView {

    @Inject
    SupplierDefaultPriceSetPresenter presenter;

    @Inject
    BasicDataManager dataManager;

    private SupplierDefaultPriceSetAdapter adapter;
    private SettingSupplier settingSupplier;
    /**
     * Filled in place in onPreInit and handed to the adapter, so the adapter and the submit check
     * see the same rows.
     */
    private List<PriceSetItem> priceItems = new ArrayList<>();
    /**
     * The index in this list is the numPrecision value: 0, 1 or 2.
     */
    private List<CommonListSelect> precisionOptions;

    @Override
    protected SupplierDefaultPriceSetContract createPresenter() {
        return presenter;
    }

    @Override
    protected void onPreInit() {
        precisionOptions = new ArrayList<>();
        precisionOptions.add(new CommonListSelect(getString(R.string.num_precision_0)));
        precisionOptions.add(new CommonListSelect(getString(R.string.num_precision_1)));
        precisionOptions.add(new CommonListSelect(getString(R.string.num_precision_2)));
        settingSupplier = (SettingSupplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("setting_supplier_data"));

        List<PriceSetItem> items = PriceSetItem.createItems(this, dataManager.getProductSettingRead().getPriceTypeAuthorityList(), settingSupplier);
        // Cleared and refilled rather than reassigned, so anything holding this list object keeps
        // seeing the current rows.
        priceItems.clear();
        priceItems.addAll(items);
    }

    @Override
    protected void onPostInit() {
        binding.ivQuestion.setOnClickListener(this::showPriceTip);
        binding.tvOk.setOnClickListener(this::submitPrices);
        binding.tvNoSet.setOnClickListener(this::clearPrices);
        binding.tvNumPrecision.setOnClickListener(this::onNumPrecisionClick);
    }

    @Override
    protected void initData() {
        NumberKeyboardHelper keyboardHelper = new NumberKeyboardHelper(this, binding.keyboardWrap.getRoot());
        adapter = new SupplierDefaultPriceSetAdapter(this, keyboardHelper, priceItems);
        binding.rvPriceSetting.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPriceSetting.setItemAnimator(new DefaultItemAnimator());
        binding.rvPriceSetting.setAdapter(adapter);

        // Clamps an out-of-range precision to 0 before it is used as a list index; a stored 5 or
        // -1 becomes 0, while 2 stays.
        if (settingSupplier.numPrecision < 0 || settingSupplier.numPrecision >= precisionOptions.size()) {
            settingSupplier.numPrecision = 0;
        }
        binding.tvNumPrecision.setText(precisionOptions.get(settingSupplier.numPrecision).getTitle());
    }

    @Override
    protected ActivitySupplierDefualtPriceSetBinding createBinding() {
        return ActivitySupplierDefualtPriceSetBinding.inflate(getLayoutInflater());
    }

    /**
     * 清空 供应商默认金额设置
     */
    private void clearPrices(View view) {
        // Works on a copy so the supplier being edited here stays unchanged; the caller receives
        // precision 0 and every ratio set to null.
        SettingSupplier settingSupplier = (SettingSupplier) SerializeUtils.copyObject(this.settingSupplier);
        settingSupplier.numPrecision = 0;
        settingSupplier.costRatio = null;
        settingSupplier.salePriceRatio = null;
        settingSupplier.price1Ratio = null;
        settingSupplier.price2Ratio = null;
        settingSupplier.price3Ratio = null;
        settingSupplier.price4Ratio = null;
        settingSupplier.price5Ratio = null;
        settingSupplier.price6Ratio = null;
        Intent data = new Intent();
        data.putExtra("setting_supplier_data", SerializeUtils.serialize(settingSupplier));
        // Uses the same result code and extra key as submitPrices, so the caller handles clear and
        // submit the same way.
        setResult(10017, data);
        closeScreen();
    }

    /**
     * 小数位数
     */
    private void onNumPrecisionClick(View view) {
        showNumPrecisionPopup(binding.tvNumPrecision);
    }

    private void selectNumPrecision(int position, CommonListSelect item) {
        CommonListSelect listSelect = precisionOptions.get(position);
        // Only updates the in-memory supplier; nothing is returned until the user submits.
        settingSupplier.numPrecision = position;
        binding.tvNumPrecision.setText(listSelect.getTitle());
    }

    private void showNumPrecisionPopup(View view) {
        // Marks the current choice as selected before the popup lists the options.
        if (precisionOptions.size() >= settingSupplier.numPrecision && settingSupplier.numPrecision >= 0) {
            CommonListSelect select = precisionOptions.get(settingSupplier.numPrecision);
            select.setSelected(true);
        }
        ConfigBuilder.create(this)
                .setOffset((int) getResources().getDimension(R.dimen.dp_3), (int) getResources().getDimension(R.dimen.dp_12))
                .setStyle(1)
                .setItems(precisionOptions)
                .setOnItemClickListener((position, item) -> selectNumPrecision(position, (CommonListSelect) item))
                .show(view);
    }

    /**
     * 提示对话框
     */
    private void showPriceTip(View view) {
        ChooseDialog.createBuilder(this)
                .hideLeftButton()
                .setTitleRes(R.string.modify_price_title_tip)
                .setMessageRes(R.string.modify_price_content_tip)
                .buildAndShow();
    }

    private void submitPrices(View view) {
        boolean inValidPrice = false;
        for (PriceSetItem item : priceItems) {
            // Read from the supplier that the adapter's text watcher updates through
            // setValueByKey, so it follows the limited-price row as edited; null counts as 0.
            Double salePrice = settingSupplier.salePriceRatio == null ? 0d : settingSupplier.salePriceRatio;
            Double price = item.getValue() == null ? 0d : item.getValue();

            // Only price-type rows are checked; the cost and limited-price rows are skipped.
            if (!"costRatio".equals(item.getRatioKey()) && !"salePriceRatio".equals(item.getRatioKey())) {
                // 价格不能低于限价
                if (salePrice > price) {
                    inValidPrice = true;
                    break;
                }
            }
        }

        if (inValidPrice) {
            ToastUtils.showShortRes(R.string.copy_prod_submit_tip);
            return;
        }

        Intent data = new Intent();
        // The edited supplier itself is returned, including its numPrecision and the ratios
        // written by the rows.
        data.putExtra("setting_supplier_data", SerializeUtils.serialize(settingSupplier));
        setResult(10017, data);
        closeScreen();
    }
}
