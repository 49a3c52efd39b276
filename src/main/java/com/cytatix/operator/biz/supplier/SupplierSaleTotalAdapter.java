/*
 * Renders each `SaleTotalBean` as a title and a formatted number. The fragment hands it
 * `visibleTotals`, so it shows whatever `refreshTotals` last put in that list.
 */
package com.cytatix.operator.biz.supplier;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.entity.SaleTotalBean;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class SupplierSaleTotalAdapter extends BaseQuickAdapter<SaleTotalBean, BaseViewHolder> {
    public SupplierSaleTotalAdapter(int layoutResId, @Nullable List<SaleTotalBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SaleTotalBean item) {
        holder.setText(R.id.tv_title, item.title);
        // The number is a `Double`; the supplier count arrives here widened from `int` and goes
        // through the same compact formatting as the amounts.
        holder.setText(R.id.tv_number, NumberFormatUtils.formatCompactDefault(item.number));
    }
}
