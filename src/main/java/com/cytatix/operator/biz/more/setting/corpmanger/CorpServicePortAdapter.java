/*
 * Fills one list row per Port, with its code after a localized prefix, a trial or paid label put
 * into a format string, and an expiry line.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import java.util.List;

public class CorpServicePortAdapter extends BaseQuickAdapter<Port, BaseViewHolder> {

    CorpServicePortAdapter(int layoutResId, @Nullable List<Port> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Port item) {
        // The port code is appended straight after the localized prefix string, with no separator
        // added here.
        helper.setText(R.id.tv_port_code, mContext.getString(R.string.create_order_port) + item.portCode);
        // portType 0 is a trial port, anything else is paid
        helper.setText(R.id.tv_port_type, String.format(mContext.getString(R.string.format_operate_name), mContext.getString(item
                .portType == 0 ? R.string.trial : R.string.pay_fee)));
        // expireType 1 means the port never expires
        if (item.expireType == 1) {
            helper.setText(R.id.tv_expire_time, mContext.getString(R.string.all_valid));
            // Returning here keeps never-expiring ports on the all-valid label, so expireTime is
            // never formatted for them.
            return;
        }
        // Any other expireType shows expireTime, formatted by DateUtils as year-month-day
        // hour:minute, inside the expired-time format string.
        helper.setText(R.id.tv_expire_time, String.format(mContext.getString(R.string.time_expired_format),
                DateUtils.formatTime(item.expireTime, "yyyy-MM-dd HH:mm")));
    }
}
