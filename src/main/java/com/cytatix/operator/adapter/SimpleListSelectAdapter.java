package com.cytatix.operator.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import app.model.Selectable;

import java.util.List;

/**
 * A list of titles in which the selected row shows its check mark (item_of_simple_list_select:
 * tv_title, iv_select).
 */
public class SimpleListSelectAdapter<T extends Selectable> extends BaseQuickAdapter<T, BaseViewHolder> {

    public SimpleListSelectAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setGone(R.id.iv_select, item.getSelected());
    }

    /**
     * Makes the row at position the only selected one.
     */
    public void select(int position) {
        List<T> items = getData();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }
}
