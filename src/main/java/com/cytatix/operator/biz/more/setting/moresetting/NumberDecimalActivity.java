/*
 * Shows a single-choice list for the setting picked by the "number_decimal" extra and saves the
 * user's choice. For quantity decimals, price decimals and cost method (19, 20, 37), it loads the
 * corporation setting through NumberDecimalPresenter and marks the stored value in refreshOptions.
 * On a tap it sends the new value and closes with RESULT_OK once the presenter reports success.
 * For allocation mode (60) nothing is loaded or saved: the preselection comes from the
 * "allocation_position" extra, and the tapped row is returned to the caller.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityNumberDecimalBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import app.model.Selectable;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 数量小数位，价格小数位，成本计算方式，分摊方式的选择
 */

public class NumberDecimalActivity extends BaseMvpBindingActivity<ActivityNumberDecimalBinding, NumberDecimalPresenter> {

    /**
     * refreshOptions clears and refills this same list, because it is the list handed to the
     * adapter.
     */
    private List<Selectable> items;
    private SimpleListSelectAdapter adapter;
    // 19 数量小数位，20 价格小数位，37 成本计算方式，60 分摊方式
    private int decimalType = 19;
    /**
     * Stays null for type 60, whose case in refreshOptions never reads it.
     */
    private CorporationSetting corporationSetting;

    // 分摊方式
    private int allocationPosition;

    @Override
    protected void onPreInit() {
        // A missing extra opens the quantity-decimal list.
        decimalType = getIntent().getIntExtra("number_decimal", 19);
        if (decimalType == 60) {
            // The incoming value is one-based with 0 for none: extra 2 gives index 1, the second
            // row, and a missing extra gives -1.
            allocationPosition = getIntent().getIntExtra("allocation_position", 0) - 1;
        }

        items = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        // adapter is created in initData, which must run before this.
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onCostWayHintClick);
        adapter.setOnItemClickListener(this::onPrecisionItemClick);
    }

    @Override
    protected void initData() {
        // Only 19 and 20 hide the top bar's right button; for 37 it shows the hint icon that
        // onCostWayHintClick answers.
        switch (decimalType) {
            case 19:
                binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
                binding.topBar.setTitle(R.string.quantity_decimal);
                break;
            case 20:
                binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
                binding.topBar.setTitle(R.string.price_decimal);
                break;
            case 37:
                binding.topBar.setRightIcon(R.mipmap.cost_hint);
                binding.topBar.setTitle(R.string.calculate_cost_way);
                break;
            case 60:
                binding.topBar.setTitle(R.string.share_mode);
                break;
        }

        adapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, items);
        binding.rvNumberDecimal.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvNumberDecimal.setHasFixedSize(true);
        binding.rvNumberDecimal.setAdapter(adapter);
        binding.rvNumberDecimal.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        // Rows for 19, 20 and 37 depend on the stored setting, so they appear only when
        // onSettingLoaded runs.
        if (decimalType != 60) {
            presenter.loadCorporationSetting();
        } else {
            refreshOptions();
        }
    }

    @Override
    protected ActivityNumberDecimalBinding createBinding() {
        return ActivityNumberDecimalBinding.inflate(getLayoutInflater());
    }

    private void onCostWayHintClick(View view) {
        new OneButtonDialog.Builder()
            .setTitle(getString(R.string.calculate_cost_way_hint))
            .setTitleGravity(Gravity.START)
            .create(hostActivity).show();
    }

    private void onPrecisionItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < items.size(); i++) {
            Selectable selectable = items.get(i);
            selectable.setSelected(i == position);
            items.set(i, selectable);
        }
        this.adapter.notifyDataSetChanged();

        // The new value is written to the object from SerializeUtils.copyObject. If the save
        // fails, the presenter calls refreshOptions, which marks rows from corporationSetting
        // again.
        CorporationSetting setting = (CorporationSetting) SerializeUtils.copyObject(corporationSetting);
        switch (decimalType) {
            case 19:
                // Row index equals decimal places: tapping "0.00", row 2, stores 2.
                setting.qualityPrecision = position;
                presenter.saveDecimalPrecision(setting, false);
                break;
            case 20:
                setting.pricePrecision = position;
                presenter.saveDecimalPrecision(setting, true);
                break;
            case 37:
                // Cost types are one-based, so the second row stores 2.
                setting.costCalculationType = position + 1;
                presenter.updateCorporationSetting(setting);
                break;
            case 60:
                // Sends back the zero-based row index and closes; no server call is made for this
                // type.
                Intent intent = new Intent();
                intent.putExtra("allocation_position", position);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    protected NumberDecimalPresenter createPresenter() {
        return new NumberDecimalPresenter();
    }

    public void onSettingLoaded(CorporationSetting corporationSetting) {
        this.corporationSetting = corporationSetting;
        refreshOptions();
    }

    /**
     * Also called after a failed save, so the selection shown goes back to what corporationSetting
     * holds.
     */
    protected void refreshOptions() {
        items.clear();
        switch (decimalType) {
            case 19:
                items.add(new ListSelectBean("0", false));
                items.add(new ListSelectBean("0.0", false));
                items.add(new ListSelectBean("0.00", false));
                items.add(new ListSelectBean("0.000", false));
                items.add(new ListSelectBean("0.0000", false));
                items.add(new ListSelectBean("0.00000", false));
                // The stored precision is used as a row index, so it must be 0 to 5; any other
                // value makes get throw IndexOutOfBoundsException.
                items.get(corporationSetting.qualityPrecision).setSelected(true);
                break;
            case 20:
                items.add(new ListSelectBean("0", false));
                items.add(new ListSelectBean("0.0", false));
                items.add(new ListSelectBean("0.00", false));
                items.add(new ListSelectBean("0.000", false));
                items.add(new ListSelectBean("0.0000", false));
                items.add(new ListSelectBean("0.00000", false));
                items.get(corporationSetting.pricePrecision).setSelected(true);
                break;
            case 37:
                items.add(new ListSelectBean(getString(R.string.cost_product_fixed), false));
                items.add(new ListSelectBean(getString(R.string.cost_moving_weighted_average), false));
                items.add(new ListSelectBean(getString(R.string.cost_new_put_in_storage), false));
                // One-based types 1 to 3 map to rows 0 to 2.
                items.get(corporationSetting.costCalculationType - 1).setSelected(true);
                break;
            case 60:
                items.add(new ListSelectBean(getString(R.string.allocate_by_quantity), false));
                items.add(new ListSelectBean(getString(R.string.allocate_by_price), false));
                // -1 means the caller gave no choice, so both rows stay unselected.
                if (allocationPosition != -1) {
                    items.get(allocationPosition).setSelected(true);
                }
                break;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Called from the presenter's success callbacks; sets RESULT_OK before leaving.
     */
    public void onUpdateSucceeded() {
        setResult(RESULT_OK);
        onBackPressed();
    }
}
