/*
 * Lets the user pick warehouses from the sync manager's list and returns them under
 * "warehouseList". An optional "selectWarehouseTitle" extra replaces the top bar title.
 * "is_hidden_stop_warehouse" drops warehouses with status bit 2 set instead of moving them last,
 * and warehouses passed in are marked selected. initData builds the adapter over the same list,
 * and onPostInit needs that adapter. Each Warehouse's selected field holds the choice that the
 * activity and the adapter share.
 */
package com.cytatix.operator.biz.staff.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityChooseWarehouseBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseWarehouseActivity extends BaseBindingActivity<ActivityChooseWarehouseBinding> {

    private List<Warehouse> warehouses;
    private ChooseWarehouseAdapter adapter;
    /**
     * Comma-joined ids of the incoming warehouses; for example, ids 5 and 9 give "5,9". Stays
     * empty when none were passed.
     */
    private String initialWarehouseIds = "";

    @Override
    protected void onPreInit() {
        ConditionalRunner.runIfNotEmpty(getIntent().getStringExtra("selectWarehouseTitle"), this::updateTopBarTitle);

        // The list from getWarehouseList is changed in place by the loop below.
        warehouses = DIProvider.getStockManager().getSyncManager().getWarehouseList();

        // Warehouses flagged with status bit 2 are moved to the end, or left out if requested
        List<Warehouse> deactivatedWarehouseList = new ArrayList<>();
        for (Iterator<Warehouse> iterator = warehouses.iterator(); iterator.hasNext(); ) {
            Warehouse warehouse = iterator.next();
            // A bit test, not equality: status 3 (binary 11) counts as flagged, while status 1
            // does not.
            if ((warehouse.warehouseStatus & 2) != 0) {
                deactivatedWarehouseList.add(warehouse);
                iterator.remove();
            }
        }
        // When hiding is requested, flagged warehouses leave the list for good. A flagged
        // warehouse that was passed in is then never marked and never returned.
        if (!getIntent().getBooleanExtra("is_hidden_stop_warehouse", false)) {
            warehouses.addAll(deactivatedWarehouseList);
        }

        List<Warehouse> preSelectedWarehouseList = (List<Warehouse>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("warehouseList"));
        if (preSelectedWarehouseList != null && !preSelectedWarehouseList.isEmpty()) {
            StringBuilder selectedIds = new StringBuilder();
            // A comma follows every id except the last one.
            for (int i = 0; i < preSelectedWarehouseList.size(); i++) {
                selectedIds.append(preSelectedWarehouseList.get(i).warehouseId);
                if (i != preSelectedWarehouseList.size() - 1) {
                    selectedIds.append(",");
                }
            }
            initialWarehouseIds = selectedIds.toString();

            for (Warehouse warehouse : preSelectedWarehouseList) {
                for (Warehouse allWarehouse : warehouses) {
                    // The first warehouse whose id matches with == is marked, and then the inner
                    // loop stops.
                    if (warehouse.warehouseId == allWarehouse.warehouseId) {
                        allWarehouse.selected = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onPostInit() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            toggleWarehouseSelected(adapter, view, position);
        });
    }

    @Override
    protected void initData() {
        adapter = new ChooseWarehouseAdapter(R.layout.item_of_receive_way, warehouses);
        binding.rvWarehouse.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWarehouse.addItemDecoration(
                new ListDividerDecoration((R.drawable.h_line_d4d4d4_left_15dp), true)
        );
        binding.rvWarehouse.setHasFixedSize(true);
        binding.rvWarehouse.setItemAnimator(new DefaultItemAnimator());
        binding.rvWarehouse.setAdapter(adapter);
    }

    /**
     * Called from onPreInit through ConditionalRunner with the title extra.
     */
    private void updateTopBarTitle(String title) {
        binding.topBar.setTitle(title);
    }

    private void toggleWarehouseSelected(BaseQuickAdapter adapter, View view, int position) {
        warehouses.get(position).selected = !warehouses.get(position).selected;
        // The empty-string payload makes ChooseWarehouseAdapter refresh only the check icon.
        this.adapter.notifyItemChanged(position, "");
    }

    @Override
    protected ActivityChooseWarehouseBinding createBinding() {
        return ActivityChooseWarehouseBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onBackPressed() {
        List<Warehouse> selectWarehouseList = new ArrayList<>();
        for (Warehouse warehouse : warehouses) {
            if (warehouse.selected) {
                selectWarehouseList.add(warehouse);
            }
        }
        // TextUtils.join uses each Warehouse's string form; the list is returned only when this
        // string differs from initialWarehouseIds.
        String newSelectedIds = TextUtils.join(",", selectWarehouseList);
        // When the strings match, no result is set, so the caller gets the default cancelled
        // result.
        if (!newSelectedIds.equals(initialWarehouseIds)) {
            Intent intent = new Intent();
            intent.putExtra("warehouseList", SerializeUtils.serialize(selectWarehouseList));
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
