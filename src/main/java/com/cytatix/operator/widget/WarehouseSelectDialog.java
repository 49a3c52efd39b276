/*
 * Bottom dialog listing warehouses for one delivery mode, switched by two tabs. warehouses keeps
 * every entry given to the constructor. updateWarehouseList refills filteredWarehouses, the list
 * the adapter displays, with the Warehouse entries whose deliveryMode matches. Choosing a tab
 * changes deliveryMode, tells the listener and refilters. Tapping a row marks it selected, reports
 * it and closes the dialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.databinding.DialogBottomWarehouseBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.pojo.Warehouse;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 底部仓库选择对话框,继承BottomViewBindingDialog
 */
public class WarehouseSelectDialog extends BottomViewBindingDialog<DialogBottomWarehouseBinding> implements
    View.OnClickListener {

  private List warehouses = new ArrayList<Selectable>();
  /**
   * Shared with warehouseAdapter, so it is cleared and refilled in place, followed by
   * notifyDataSetChanged.
   */
  private List filteredWarehouses = new ArrayList<Selectable>();
  private int deliveryMode;
  private SimpleListSelectAdapter warehouseAdapter;
  private Selectable selectedWarehouse;
  private OnWarehouseSelectListener warehouseListener;

  public WarehouseSelectDialog(Context context, List defaultWarehouses, int deliveryMode) {
    super(context);

    this.deliveryMode = deliveryMode;
    // A null or empty list leaves warehouses empty, so every tab shows no rows.
    if (defaultWarehouses != null && defaultWarehouses.size() > 0) {
      warehouses.addAll(defaultWarehouses);
    }

    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    mTabEntities.add(new TabBean(context.getString(R.string.direct_outbound)));
    mTabEntities.add(new TabBean(context.getString(R.string.no_outbound)));
    binding.tabLayout.setTabData(mTabEntities);
    binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabReselect(int position) {

      }

      @Override
      public void onTabSelect(int position) {
        // Tab 0 (direct outbound) sets deliveryMode 1, and tab 1 (no outbound) sets 0.
        WarehouseSelectDialog.this.deliveryMode = position == 1 ? 0 : 1;
        if (warehouseListener != null) {
          // The listener gets the dialog's own warehouses list, so changes it makes to that list
          // are used by the refilter that follows.
          warehouseListener.onTabSelected(warehouses, WarehouseSelectDialog.this.deliveryMode);
        }
        updateWarehouseList();
      }
    });
    binding.rvContent.setLayoutManager(new LinearLayoutManager(context));
    binding.rvContent.setHasFixedSize(true);
    binding.rvContent.addItemDecoration(
        new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));
    warehouseAdapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select,
        filteredWarehouses);
    warehouseAdapter.setOnItemClickListener((adapter, view, position) -> {
      onItemSelected(adapter, view, position);
    });
    // Inverse of the tab mapping: any deliveryMode other than 0 opens tab 0 (for example, 1 or 2),
    // and 0 opens tab 1.
    int tab =
        deliveryMode != 0 ? 0 : 1;
    binding.tabLayout.setCurrentTab(tab);
    updateWarehouseList();
    binding.rvContent.setAdapter(warehouseAdapter);

    binding.ivClose.setOnClickListener(view -> {
      onCloseClicked(view);
    });
  }

  private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
    // Exactly one item, at position, ends selected; position and selectedWarehouse refer to
    // filteredWarehouses, not to the full warehouses list.
    for (int i = 0; i < filteredWarehouses.size(); i++) {
      Selectable item = (Selectable) filteredWarehouses.get(i);
      if (i == position) {
        item.setSelected(true);
        selectedWarehouse = item;
      } else {
        item.setSelected(false);
      }
      filteredWarehouses.set(i, item);
    }

    if (warehouseListener != null) {
      warehouseListener.onWarehouseSelected(position, selectedWarehouse);
    }
    warehouseAdapter.notifyDataSetChanged();
    dismissDialog();
  }

  private void onCloseClicked(View v) {
    dismissDialog();
  }

  private void updateWarehouseList() {
    filteredWarehouses.clear();
    // Entries that are not Warehouse instances are skipped, so they never appear in any tab.
    for (Object warehouseObj : warehouses) {
      if (warehouseObj instanceof Warehouse) {
        Warehouse warehouse = (Warehouse) warehouseObj;
        if (warehouse.deliveryMode == deliveryMode) {
          filteredWarehouses.add(warehouse);
        }
      }
    }
    warehouseAdapter.notifyDataSetChanged();
  }

  @Override
  protected DialogBottomWarehouseBinding inflateBinding(LayoutInflater from) {
    return DialogBottomWarehouseBinding.inflate(from);
  }

  /**
   * 仓库选择结果接口
   */
  public interface OnWarehouseSelectListener {

    void onWarehouseSelected(int index, Selectable selectedWarehouse);

    void onTabSelected(List warehouses, int deliveryMode);
  }

  /**
   * 设置 OnWarehouseSelectListener 接口对象
   *
   * @param warehouseListener 实现 OnWarehouseSelectListener 接口的对象
   */
  public void setOnWarehouseSelectListener(OnWarehouseSelectListener warehouseListener) {
    this.warehouseListener = warehouseListener;
  }

  @Override
  public void onClick(View v) {
  }
}
