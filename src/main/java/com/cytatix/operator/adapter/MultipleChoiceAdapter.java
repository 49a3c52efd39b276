package com.cytatix.operator.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import app.model.Selectable;

import java.util.List;

/**
 * Rows that each toggle on their own (item_of_multiple_choice). Under a select-all header the rows
 * are indented by their spaceView.
 */
public class MultipleChoiceAdapter<T extends Selectable> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final boolean hasHeader;

    public MultipleChoiceAdapter(@Nullable List<T> data, boolean hasHeader) {
        super(R.layout.item_of_multiple_choice, data);
        this.hasHeader = hasHeader;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.getView(R.id.iv_select).setSelected(item.getSelected());
        helper.setGone(R.id.spaceView, hasHeader);
    }
}
