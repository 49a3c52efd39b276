/*
 * Shows warehouse rows with a check icon, a name and a subtitle that appears when status bit 2 is
 * set. Rebinds that carry a payload update only the check icon.
 */
package com.cytatix.operator.biz.staff.add;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Warehouse;
import com.paifa.operator.R;

import java.util.List;

public class ChooseWarehouseAdapter extends BaseQuickAdapter<Warehouse, BaseViewHolder> {
  public ChooseWarehouseAdapter(int layoutResId, @Nullable List<Warehouse> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder baseViewHolder, Warehouse warehouse) {
    baseViewHolder.getView(R.id.iv_select).setSelected(warehouse.selected);
    baseViewHolder.setText(R.id.tv_title, warehouse.warehouseName);
    // Same bit test the activity uses, so status 3 shows the subtitle and status 1 does not.
    baseViewHolder.setVisible(R.id.tv_subtitle, (warehouse.warehouseStatus & 2L) != 0);
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
    // An empty payload list means a full rebind through convert. Any payload refreshes only
    // iv_select from the item's selected field.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
    } else {
      holder.getView(R.id.iv_select).setSelected(getData().get(position).selected);
    }
  }
}
