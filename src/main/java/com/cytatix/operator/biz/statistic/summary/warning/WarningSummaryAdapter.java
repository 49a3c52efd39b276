/*
 * Binds one warning summary per row: the day through NumberFormatUtils.padTwoDigits, and pushCount
 * and saleoutCount as plain numbers in the "more" and "less" product fields. The row layout is
 * whatever layoutResId the caller passes.
 */
package com.cytatix.operator.biz.statistic.summary.warning;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.WarningSummary;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

@Deprecated
public class WarningSummaryAdapter extends BaseQuickAdapter<WarningSummary, BaseViewHolder> {
    public WarningSummaryAdapter(int layoutResId, @Nullable List<WarningSummary> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningSummary item) {
        helper.setText(R.id.tv_time, NumberFormatUtils.padTwoDigits(item.day));
        helper.setText(R.id.tv_warning_product_more, String.valueOf(item.pushCount));
        helper.setText(R.id.tv_warning_product_less, String.valueOf(item.saleoutCount));
    }
}
