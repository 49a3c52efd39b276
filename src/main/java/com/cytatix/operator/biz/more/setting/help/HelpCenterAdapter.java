/*
 * RecyclerView adapter that shows each HelpItem in item_of_help_center by setting only its title
 * in tv_title.
 */
package com.cytatix.operator.biz.more.setting.help;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import java.util.List;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpItem, BaseViewHolder> {
  /**
   * Row type codes passed to HelpItem; 0 is Chinese and 1 is English, in the order
   * HelpCenterActivity adds them.
   */
  public static int HELP_CENTER_CN = 0;
  public static int HELP_CENTER_EN = 1;

  public HelpCenterAdapter(int layoutResId, @Nullable List<HelpItem> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, HelpItem item) {
    TextView tvTitle = helper.getView(R.id.tv_title);
    tvTitle.setText(item.getTitle());
  }
}
