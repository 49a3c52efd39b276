package com.cytatix.operator.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import app.model.SortableItem;

import java.util.List;

/**
 * Inventory sort rows: sortType -1 sorts downwards, 1 upwards, 0 not at all. A sortable row shows its direction arrow; a plain row shows the check mark while
 * selected.
 */
public class InventorySelectSortAdapter extends BaseQuickAdapter<SortableItem, BaseViewHolder> {

    public InventorySelectSortAdapter(int layoutResId, @Nullable List<SortableItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortableItem item) {
        TextView title = helper.getView(R.id.tv_title);
        title.setText(item.getTitle());
        title.setTextColor(ContextCompat.getColor(helper.itemView.getContext(),
                item.getSelected() ? R.color.kpBlue : R.color.black));
        ImageView icon = helper.getView(R.id.iv_select);
        if (item.getSort()) {
            helper.setGone(R.id.iv_select, true);
            if (item.getSortType() == 0) {
                icon.setImageResource(R.mipmap.arrange_normal);
            } else if (item.getSortType() == -1) {
                icon.setImageResource(R.mipmap.arrange_down);
            } else {
                icon.setImageResource(R.mipmap.arrange_up);
            }
        } else {
            icon.setImageResource(R.mipmap.selected);
            helper.setGone(R.id.iv_select, item.getSelected());
        }
    }
}
