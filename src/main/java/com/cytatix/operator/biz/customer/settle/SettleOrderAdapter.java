/*
 * Binds one settle order row. mixType 4 rows show recordNo, the createTime, and black text. Other
 * rows show orderNum, the completeStatusTime, and color_0082FF text. An obsoleteTag of 1 joins the
 * order_invalid label to the number through format_two_string. refundTag picks the amount's color
 * and the status label.
 */
package com.cytatix.operator.biz.customer.settle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SettleOrder;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class SettleOrderAdapter extends BaseQuickAdapter<SettleOrder, BaseViewHolder> {
    public SettleOrderAdapter(int layoutResId, @Nullable List<SettleOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettleOrder item) {
        if (item.mixType == 4) {
            helper.setText(R.id.tv_order_num, item.obsoleteTag == 1 ? mContext.getString(R.string.format_two_string, item.recordNo, mContext.getString(R.string.order_invalid)) : item.recordNo);
            helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"));
            helper.setTextColor(R.id.tv_order_num, ContextCompat.getColor(mContext, R.color.black));
        } else {
            helper.setText(R.id.tv_order_num, item.obsoleteTag == 1 ? mContext.getString(R.string.format_two_string, item.orderNum, mContext.getString(R.string.order_invalid)) : item.orderNum);
            helper.setText(R.id.tv_time, DateUtils.formatTime(item.completeStatusTime, "MM-dd HH:mm"));
            helper.setTextColor(R.id.tv_order_num, ContextCompat.getColor(mContext, R.color.color_0082FF));
        }

        helper.setText(R.id.tv_money, NumberFormatUtils.formatWithCurrency(item.amount, 2));
        // refundTag 1 gives kpRed and the refund label. Any other value gives color_2EB82F and the
        // receive_money label.
        helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, item.refundTag == 1 ? R.color.kpRed : R.color.color_2EB82F));
        helper.setText(R.id.tv_status, item.refundTag == 1 ? R.string.refund : R.string.receive_money);
        // Taps on the number go to onOrderChildClick in SettleDetailActivity, which opens no
        // detail for mixType 4 rows.
        helper.addOnClickListener(R.id.tv_order_num);
    }
}
