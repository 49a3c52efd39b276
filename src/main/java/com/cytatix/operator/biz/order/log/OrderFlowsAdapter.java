/*
 * Binds each finance flow to a row: time and date from createTime, payment type, handler and
 * amount. The amount shows as its absolute value at the money scale, with any minus sign moved in
 * front of the currency symbol, so -12.5 is formatted from 12.5 and its symbol label becomes "-"
 * plus the symbol.
 */
package com.cytatix.operator.biz.order.log;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import java.util.List;

public class OrderFlowsAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

    /**
     * Read once per adapter, when the adapter is constructed.
     */
    protected int mMoneyScale = StoreDataUtils.getSaleConfigValue();

    OrderFlowsAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceFlow flow) {
        helper.setText(R.id.tv_time, DateUtils.formatTime(flow.createTime, "HH:mm"));
        helper.setText(R.id.tv_date, DateUtils.formatTime(flow.createTime, "yyyy-MM-dd"));
        helper.setText(R.id.tv_pay_way, flow.payTypeName);
        // The handler text is set when followName is non-empty, and cleared otherwise.
        if (!TextUtils.isEmpty(flow.followName)) {
            helper.setText(R.id.tv_handler_person, String.format(mContext.getString(R.string.format_operate_name), flow.followName));
        } else {
            // Rows are recycled, so clearing keeps the previous flow's handler text from
            // lingering.
            helper.setText(R.id.tv_handler_person, "");
        }
        helper.setText(R.id.tv_money, NumberFormatUtils.formatDecimal(Math.abs(flow.amount), mMoneyScale));
        helper.setText(R.id.tv_money_char, (flow.amount < 0 ? "-" : "") + LocaleUtils.getCurrencySymbol());
    }
}
