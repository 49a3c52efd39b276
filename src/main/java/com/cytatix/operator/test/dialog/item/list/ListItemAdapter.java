/*
 * Binds Selectable items into a list of clickable text labels. It picks an orange or blue row
 * layout from a style code, and while collapsed it shows no more than packCount rows. Selection
 * state and click handling stay with the caller, which listens for child clicks on the label.
 */
package com.cytatix.operator.test.dialog.item.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import java.util.List;

/**
 * Adapter for the list of items
 *
 */

public class ListItemAdapter<T extends Selectable> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final int style;
    private final int packCount;
    private boolean showMore;



    /**
     * Collapsed, the count is min(data size, packCount): 10 items with packCount 6 show 6, and 4
     * items show 4.
     */
    @Override
    public int getItemCount() {
        return showMore ? super.getItemCount() : Math.min(getData().size(), packCount);
    }

    public ListItemAdapter(@Nullable List<T> data, int style, int packCount) {
        // Style 1 picks the orange layout; every other value falls back to blue.
        super(style == 1 ? R.layout.item_of_filter_dialog_list_orange : R.layout.item_of_filter_dialog_list_blue, data);
        this.packCount = packCount;
        this.style = style;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_flow_type, item.getTitle());
        helper.getView(R.id.tv_flow_type).setSelected(item.getSelected());
        helper.setTextColor(R.id.tv_flow_type, ContextCompat.getColor(mContext, item.getSelected() ? R.color.kpBlue : R.color.color_888888));
        helper.addOnClickListener(R.id.tv_flow_type);
    }
}
