/*
 * Binds permission rows whose items are string resource ids, and hides the divider on the last
 * three rows.
 */
package com.cytatix.operator.biz.staff.add;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import java.util.List;

public class BossPermissionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

  public BossPermissionAdapter(int layoutResId, @Nullable List<Integer> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer s) {
    baseViewHolder.setText(R.id.tv_permission_name, s.intValue());
    int position = baseViewHolder.getBindingAdapterPosition();
    // Example: with 10 items, positions 0 to 6 show the line and positions 7 to 9 hide it, since
    // 10 minus 7 is 3, which is not above 3.
    baseViewHolder.setVisible(R.id.line, getData().size() - position > 3);
  }
}
