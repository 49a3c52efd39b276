/*
 * Binds each SummaryItem into a row of the given layout, putting the title in tv_title and the
 * value in tv_value. Data may start null, with rows supplied later through setNewData.
 */
package com.cytatix.operator.widget.summary;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import java.util.List;

/**
 * Description: 详情
 */
public class SummaryItemAdapter extends BaseQuickAdapter<SummaryItem, BaseViewHolder> {

    public SummaryItemAdapter(int layoutResId, @Nullable List<SummaryItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummaryItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_value, item.getValue());
    }
}
