/*
 * Binds in-stock summary entities in two layouts: item type 1 is a data row and type 0 is a year
 * title row. The isToday flag picks the mode. With true, as in the summary list, data rows show
 * the month and title rows show the year and its payable amount. With false, as in the month
 * detail screen, data rows show the day.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

/**
 * 开单概况（明细）的Adapter
 */
@Deprecated
public class InStockSummaryAdapter extends BaseMultiItemQuickAdapter<InStockSummary.InStockSummaryEntity,
        BaseViewHolder> {
    private boolean mIsToday;

    InStockSummaryAdapter(List<InStockSummary.InStockSummaryEntity> data, boolean isToday) {
        super(data);
        mIsToday = isToday;
        // These type values match the type field that InStockSummaryFragment and
        // InStockParticularActivity set on each entity before handing the list over.
        addItemType(1, R.layout.item_of_in_stock_summary_content);
        addItemType(0, R.layout.item_of_in_stock_summary_title);
    }

    @Override
    protected void convert(BaseViewHolder holder, InStockSummary.InStockSummaryEntity item) {

        switch (item.getItemType()) {
            case 1:
                if (mIsToday) {
                    holder.setText(R.id.tv_time_unit, mContext.getString(R.string.month));
                    holder.setText(R.id.tv_time, NumberFormatUtils.padTwoDigits(item.month));
                } else {
                    holder.setText(R.id.tv_time_unit, mContext.getString(R.string.day));
                    holder.setText(R.id.tv_time, NumberFormatUtils.padTwoDigits(item.day));
                }

                // Payable amount and quantity go through the compact default format, while the
                // order count is shown as its plain integer value.
                holder.setText(R.id.tv_in_stock_money, NumberFormatUtils.formatCompactDefault(item
                        .payableAmount));
                holder.setText(R.id.tv_in_stock_quantity, NumberFormatUtils.formatCompactDefault(item.quantity));
                holder.setText(R.id.tv_in_stock_order_count, String.valueOf(item.orderCount));
                break;

            case 0:
                // In today mode the turnover block is switched with true and filled with the year
                // and the formatted payable amount; in detail mode it is switched with false and
                // left unfilled.
                if (mIsToday) {
                    holder.setGone(R.id.ll_month_turnover, true);
                    holder.setText(R.id.tv_year, String.format(mContext.getString(R.string.format_year), item.year));
                    holder.setText(R.id.tv_month_turnover, String.format(mContext.getString(R.string
                            .format_in_stock_money), NumberFormatUtils.formatCompactDefault(item
                            .payableAmount)));
                } else {
                    holder.setGone(R.id.ll_month_turnover, false);
                }

                break;

            default:
                break;
        }
    }
}
