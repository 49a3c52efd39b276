/*
 * Renders sale statistic rows of two kinds picked by each entity's item type: 0 draws a title row,
 * 1 a content row. The isToday flag switches between two views. SaleSummaryFragment passes true
 * for a list of months, where the title row shows year totals. SaleParticularActivity passes false
 * for a list of days, where the title turnover is hidden. Profit headings and values depend on
 * product authority 32.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SaleSummaryEntity;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

@Deprecated
public class SaleSummaryAdapter extends BaseMultiItemQuickAdapter<SaleSummaryEntity, BaseViewHolder> {

    /**
     * True for the per-month list of SaleSummaryFragment, false for the per-day list of
     * SaleParticularActivity.
     */
    private boolean mIsToday;

    SaleSummaryAdapter(List<SaleSummaryEntity> data, boolean isToday) {
        super(data);
        mIsToday = isToday;
        // 1: 内容行, 0: 标题行
        addItemType(1, R.layout.item_of_sale_summary_content);
        addItemType(0, R.layout.item_of_sale_summary_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleSummaryEntity item) {
        switch (item.getItemType()) {
            case 0:

                // In the month list the title row carries the year and its turnover: receivable
                // alone without authority 32, receivable and profit together with it.
                if (mIsToday) {
                    helper.setGone(R.id.ll_month_turnover, true);
                    helper.setText(R.id.tv_year, String.format(mContext.getString(R.string.format_year), item.year));
                    if (!AuthorityChecker.hasProductAuthority(32L)) {
                        helper.setText(R.id.tv_month_turnover, String.format(mContext.getString(R.string.format_sale), NumberFormatUtils
                                .formatCompactDefault(item.receivable)));
                    } else {
                        helper.setText(R.id.tv_month_turnover, String.format(mContext.getString(R.string.sale_and_profit), NumberFormatUtils
                                        .formatCompactDefault(item.receivable),
                                NumberFormatUtils.formatCompactDefault(item.profit)));
                    }
                } else {
                    // In the day list the turnover block is hidden and no year text is set.
                    helper.setGone(R.id.ll_month_turnover, false);
                }
                // The profit heading follows the same authority 32 check as the profit values in
                // content rows.
                helper.setGone(R.id.tv_profit_title, AuthorityChecker.hasProductAuthority(32L));
                break;
            case 1:
                // The month list labels each row by its month, the day list by its day, using the
                // matching unit string.
                if (mIsToday) {
                    helper.setText(R.id.tv_time_unit, mContext.getString(R.string.month));
                    helper.setText(R.id.tv_time, NumberFormatUtils.padTwoDigits(item.month));
                } else {
                    helper.setText(R.id.tv_time_unit, mContext.getString(R.string.day));
                    helper.setText(R.id.tv_time, NumberFormatUtils.padTwoDigits(item.day));
                }
                helper.setText(R.id.tv_quantity, NumberFormatUtils.formatCompactDefault(item.quantity));
                helper.setText(R.id.tv_order_count, String.valueOf(item.orderCount));
                helper.setText(R.id.tv_receivable, NumberFormatUtils.formatCompactDefault(item.receivable));
                // Only visibility depends on authority 32; the profit text is written either way.
                helper.setGone(R.id.tv_profit, AuthorityChecker.hasProductAuthority(32L));
                helper.setText(R.id.tv_profit, NumberFormatUtils.formatCompactDefault(item.profit));
                break;
            default:
                break;
        }
    }
}
