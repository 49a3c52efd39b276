/*
 * Binds each DateRangeItem's title into a grid cell and marks the cell selected when the item is
 * selected and not custom. Style 1 picks the orange cell layout; any other value picks the blue
 * one.
 */
package com.cytatix.operator.common.date;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import java.util.List;

/**
 * Description : 选择时间段适配器
 */

public class DateRangeAdapter extends BaseQuickAdapter<DateRangeItem, BaseViewHolder> {

    public DateRangeAdapter(@Nullable List<DateRangeItem> data, int style) {
        super(style == 1 ? R.layout.item_of_new_date_rang_orange : R.layout.item_of_new_date_rang_blue, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DateRangeItem item) {
        helper.setText(R.id.tv_date_rang, item.getTitle());
        helper.getView(R.id.tv_date_rang).setSelected(item.isSelected() && item.getType() != 1); // 自定义日期不显示选中状态
    }

}
