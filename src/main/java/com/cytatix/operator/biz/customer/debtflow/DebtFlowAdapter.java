/*
 * Binds each FinanceFlow row in the debt flow list. It reads sale-side fields when mIsSale is true
 * and purchase-side fields otherwise; the activity passes its isCustomer flag as mIsSale.
 */
package com.cytatix.operator.biz.customer.debtflow;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class DebtFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {
    private final int mMoneyScale;
    private final boolean mIsSale;

    DebtFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data, int moneyScale, boolean isSale) {
        super(layoutResId, data);
        this.mMoneyScale = moneyScale;
        this.mIsSale = isSale;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceFlow item) {
        // Type 2 rows get the init_debt label instead of an order number.
        helper.setText(R.id.tv_flow_title, item.type == 2 ? mContext.getString(R.string.init_debt): (mIsSale ? item.orderNum : item.orderNo));
        helper.setGone(R.id.tv_flow_type,false);
        helper.setText(R.id.tv_time, DateUtils.formatTime(mIsSale? item.completeStatusTime: item.createTime,
                "MM-dd HH:mm"));
        helper.setText(R.id.tv_handler, mIsSale? item.followName: item.followerName);
        helper.setText(R.id.tv_income, NumberFormatUtils.formatDecimal(mIsSale? item.receivable: item.payableAmount, mMoneyScale));
        // tv_income shows the total due and tv_expense the remainder; e.g. receivable 100 and
        // received 30 put 70 into formatDecimal with mMoneyScale.
        helper.setText(R.id.tv_expense, NumberFormatUtils.formatDecimal((mIsSale? item.receivable: item.payableAmount)-(mIsSale? item.received: item.realPayAmount), mMoneyScale));

    }
}
