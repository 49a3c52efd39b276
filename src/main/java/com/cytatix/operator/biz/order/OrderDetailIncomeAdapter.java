/*
 * Renders an order's finance flow records, one row per record, with its date as subtitle and its
 * amount as title.
 */
package com.cytatix.operator.biz.order;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.paifa.operator.R;

import java.util.List;

public class OrderDetailIncomeAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {
    /**
     * Decimal places for amounts, fixed at 2 here rather than read from the store configuration.
     */
    protected int mMoneyScale = 2;

    public OrderDetailIncomeAdapter(@Nullable List<FinanceFlow> data) {
        super(R.layout.item_of_order_detail_income_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceFlow item) {
        helper.setText(R.id.tv_sub_title, DateUtils.formatTime(item.createTime, "yyyy/MM/dd"));
        // Negative amounts are refunds: the refund label is prefixed and the absolute value shown,
        // so -12.5 reads as refund label, currency symbol, then 12.5 formatted to mMoneyScale
        // decimals.
        helper.setText(R.id.tv_title, (item.amount < 0 ? mContext.getString(R.string.refund_label) : "") + LocaleUtils.getCurrencySymbol() + NumberFormatUtils.formatDecimal(Math.abs(item.amount), mMoneyScale));
    }
}
