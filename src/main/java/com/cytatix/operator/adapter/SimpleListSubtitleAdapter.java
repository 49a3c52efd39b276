package com.cytatix.operator.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import app.model.TitledItem;

import java.util.List;

/**
 * Rows of a title with a subtitle under it (item_of_list_subtitle: tv_title, tv_subtitle).
 */
public class SimpleListSubtitleAdapter<T extends TitledItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    public SimpleListSubtitleAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_subtitle, item.getSubtitle());
    }
}
