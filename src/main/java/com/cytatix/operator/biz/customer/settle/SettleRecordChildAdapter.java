/*
 * Lists the payment lines of one settlement record, each with its pay type name and its amount
 * passed through NumberFormatUtils.formatDecimal with 2 as the precision argument.
 */
package com.cytatix.operator.biz.customer.settle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class SettleRecordChildAdapter extends BaseQuickAdapter<SettleRecord.DetailRecordBean, BaseViewHolder> {

    /**
     * Fixed for each parent record: true when the parent's refundTag is 1, which turns every
     * amount red instead of black.
     */
    private final boolean mRefund;

    public SettleRecordChildAdapter(int layoutResId, @Nullable List<SettleRecord.DetailRecordBean> data, boolean refund) {
        super(layoutResId, data);
        mRefund = refund;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettleRecord.DetailRecordBean item) {
        helper.setText(R.id.tv_pay_type_name, item.payTypeName);
        helper.setText(R.id.tv_money, NumberFormatUtils.formatDecimal(item.amount, 2));
        helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, mRefund ? R.color.kpRed : R.color.black));
    }
}
