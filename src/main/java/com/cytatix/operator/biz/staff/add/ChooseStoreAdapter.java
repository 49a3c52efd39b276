/*
 * Shows store rows with a check icon, a name and a subtitle that appears for status 2 stores.
 * Rebinds that carry a payload update only the check icon.
 */
package com.cytatix.operator.biz.staff.add;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Store;
import com.paifa.operator.R;

import java.util.List;

public class ChooseStoreAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {
  ChooseStoreAdapter(int layoutResId, @Nullable List<Store> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder baseViewHolder, Store store) {
    baseViewHolder.getView(R.id.iv_select).setSelected(store.selected);
    baseViewHolder.setText(R.id.tv_title, store.storeName);
    baseViewHolder.setVisible(R.id.tv_subtitle, store.storeStatus == 2);
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
    // An empty payload list means a full rebind through convert. Any payload, such as the empty
    // string the activity sends, touches only iv_select.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
    } else {
      holder.getView(R.id.iv_select).setSelected(getData().get(position).selected);
    }
  }
}
