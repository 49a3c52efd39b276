/*
 * Binds each ServiceOrder into a renew-record row: time, number, order and pay status text,
 * amount, pay way, one status-dependent time, and the cancel, pay and contract buttons. Status
 * codes map to strings through two switches, and unknown codes show as empty text. Every view is
 * set on every bind, so a recycled row keeps nothing from an earlier order. The three button ids
 * are registered for the activity's child-click listener.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

/**
 * 续费记录Adapter
 */
public class RenewRecordAdapter extends BaseQuickAdapter<ServiceOrder, BaseViewHolder> {

    /**
     * The number of decimal places for the amount; the constructor sets it to 2.
     */
    protected int mMoneyScale;

    RenewRecordAdapter(int layoutResId, @Nullable List<ServiceOrder> data) {
        super(layoutResId, data);
        mMoneyScale = 2;
    }

    /**
     * An unlisted status returns an empty string, leaving the status label blank.
     */
    private String getOrderStatusStr(int status) {
        switch (status) {
            case 6:
                return mContext.getString(R.string.completed);
            case 14:
                return mContext.getString(R.string.returning);
            case 15:
                return mContext.getString(R.string.returned);
            case 16:
                return mContext.getString(R.string.canceled);
            case 3:
                return mContext.getString(R.string.renew_wait_pay);
        }
        return "";
    }

    private String getPayStatusStr(int payStatus) {
        switch (payStatus) {
            case 2:
                return mContext.getString(R.string.renew_paid);
            case 1:
                return mContext.getString(R.string.renew_wait_pay);
            case 3:
                return mContext.getString(R.string.returned_money);
            default:
                return "";
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ServiceOrder item) {
        helper.setText(R.id.tv_order_time,
                DateUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_order_number, item.orderNo);
        helper.setText(R.id.tv_order_status, getOrderStatusStr(item.orderStatus));
        helper.setText(R.id.tv_order_money, LocaleUtils.getYenSymbol()
                + NumberFormatUtils.formatDecimal(item.totalAmount, mMoneyScale));
        helper.setText(R.id.tv_pay_status, getPayStatusStr(item.payStatus));
        // setGone(id, true) shows the view here, so the pay-way row appears only for payStatus 2.
        // Its text is filled only when orderStatus is 6.
        helper.setGone(R.id.ll_pay_way, item.payStatus == 2);
        helper.setText(R.id.tv_pay_way, item.orderStatus == 6 ?
                item.payTypeName : "");
        // The order of checks matters: a canceled order (16) shows its cancel time from modifyTime
        // even when payStatus is 2. For example, orderStatus 16 with payStatus 2 takes this
        // branch. A paid order shows payTime only when orderStatus is 6, payStatus 3 shows
        // modifyTime as the return time, and anything else hides the row.
        if (item.orderStatus == 16) {
            helper.setGone(R.id.ll_modify_time, true);
            helper.setText(R.id.tv_time_type, R.string.cancel_time);
            helper.setText(R.id.tv_modify_time,
                    DateUtils.formatTime(item.modifyTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (item.payStatus == 2) {
            helper.setGone(R.id.ll_modify_time, true);
            helper.setText(R.id.tv_time_type, R.string.renew_pay_time);
            helper.setText(R.id.tv_modify_time, item.orderStatus == 6 ?
                    DateUtils.formatTime(item.payTime, "yyyy-MM-dd HH:mm:ss") : "");
        } else if (item.payStatus == 3) {
            helper.setGone(R.id.ll_modify_time, true);
            helper.setText(R.id.tv_time_type, R.string.return_time);
            helper.setText(R.id.tv_modify_time,
                    DateUtils.formatTime(item.modifyTime, "yyyy-MM-dd HH:mm:ss"));
        } else {
            helper.setGone(R.id.ll_modify_time, false);
        }

        TextView tvLookContract = helper.getView(R.id.tv_look_contract);
        // Only status 3 orders show cancel and pay, and their contract button switches to the
        // outlined style. All other orders use the filled orange style.
        if (item.orderStatus == 3) {
            helper.setGone(R.id.tv_cancel_order, true);
            helper.setGone(R.id.tv_go_pay, true);
            tvLookContract.setTextColor(ContextCompat.getColor(mContext, R.color.kpBlue));
            tvLookContract.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kporange);
        } else {
            helper.setGone(R.id.tv_cancel_order, false);
            helper.setGone(R.id.tv_go_pay, false);
            tvLookContract.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvLookContract.setBackgroundResource(R.drawable.shape_kporange_round_4dp);
        }

        // Registered on every bind so that the activity's item-child listener receives taps on
        // these three ids.
        helper.addOnClickListener(R.id.tv_cancel_order, R.id.tv_go_pay, R.id.tv_look_contract);
    }
}
