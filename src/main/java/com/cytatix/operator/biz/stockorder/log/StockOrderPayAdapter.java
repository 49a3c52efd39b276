/*
 * Fills one row per finance flow of an order. The row shows the creation time split into time and
 * date, the pay type name, the handling person's name formatted through a string resource, and the
 * amount formatted with the money scale beside the locale currency symbol.
 */
package com.cytatix.operator.biz.stockorder.log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class StockOrderPayAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

    /**
     * The money scale is read once, when the adapter is constructed.
     */
    protected int mMoneyScale = DIProvider.getStockManager().getSyncManager().getDefaultTypeA();

    /**
     * The caller supplies the layout, and it must contain all six view ids that convert sets.
     */
    StockOrderPayAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceFlow item) {
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "HH:mm"));
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.createTime, "yyyy-MM-dd"));
        helper.setText(R.id.tv_pay_way, item.payTypeName);
        helper.setText(R.id.tv_handler_person, String.format(mContext.getString(R.string.format_operate_name), item.followName));
        helper.setText(R.id.tv_money, NumberFormatUtils.formatDecimal(item.amount, mMoneyScale));
        helper.setText(R.id.tv_money_char, LocaleUtils.getCurrencySymbol());
    }
}
