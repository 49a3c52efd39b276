/*
 * Binds one flow row. A row without settleOrder is a payment record and shows payTypeName,
 * financeNo and the record amount. A row with settleOrder is an order deduction and shows the
 * deduction label, the order number and the order amount. The order-number area is a child click
 * target on every row; SettleDetailActivity acts only on deduction rows.
 */
package com.cytatix.operator.biz.customer.settle;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SettleFlow;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class SettleFlowAdapter extends BaseQuickAdapter<SettleFlow, BaseViewHolder> {
    public SettleFlowAdapter(int layoutResId, @Nullable List<SettleFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettleFlow item) {
        if (item.settleOrder == null) {
            //还款流水
            helper.setText(R.id.tv_pay_type_name, item.detailRecord.payTypeName);
            // The order-number area shows only when financeNo is non-empty, and its text falls
            // back to "" so that a recycled view never keeps an old number.
            helper.setVisible(R.id.ll_order_num, !TextUtils.isEmpty(item.detailRecord.financeNo));
            helper.setGone(R.id.iv_next, false);
            helper.setText(R.id.tv_order_num, TextUtils.isEmpty(item.detailRecord.financeNo) ? "" : item.detailRecord.financeNo);
            helper.setText(R.id.tv_money, NumberFormatUtils.formatWithCurrency(item.detailRecord.amount, 2));
        } else {
            //订单抵扣流水
            helper.setText(R.id.tv_pay_type_name, R.string.payment_of_deduction);
            helper.setVisible(R.id.ll_order_num, true);
            // The iv_next call differs from the payment branch above, so the arrow state always
            // matches the row's kind.
            helper.setGone(R.id.iv_next, true);
            helper.setText(R.id.tv_order_num, item.settleOrder.orderNum);
            helper.setText(R.id.tv_money, NumberFormatUtils.formatWithCurrency(item.settleOrder.amount, 2));
        }
        // Registered for both kinds of row. The activity returns early when settleOrder is null.
        helper.addOnClickListener(R.id.ll_order_num);
    }
}
