/*
 * Binds each Port into one row of the renewal list: the code, the expiry date and badge, the last
 * bound device and user, and the choose checkbox. A tap on the checkbox is reported as a child
 * click to the owning screen. A bind that carries any payload only refreshes the checkbox from
 * Port.choose.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import java.util.List;

public class ChoosePortAdapter extends BaseQuickAdapter<Port, BaseViewHolder> {

    ChoosePortAdapter(int layoutResId, @Nullable List<Port> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Port item) {
        helper.setText(R.id.tv_port_code, String.format(mContext.getString(R.string.port_code_format), item.portCode));
        helper.setText(R.id.tv_expire_time, DateUtils.formatTime(item.expireTime, "yyyy-MM-dd"));
        // Device info is shown for status 0 when info is present, or for status 2 when both a
        // device uuid and info are present; every other case shows a dash.
        if ((item.portStatus == 0 && !TextUtils.isEmpty(item.lastBindDeviceInfo)) || (item.portStatus == 2 && !TextUtils.isEmpty(item.lastBindDeviceUuid) && !TextUtils.isEmpty(item.lastBindDeviceInfo))) {
            helper.setText(R.id.tv_bind_device, item.lastBindDeviceInfo);
        } else {
            helper.setText(R.id.tv_bind_device, "-");
        }

        TextView tvExpireStatus = helper.getView(R.id.tv_expire_status);
        // An expiry after now but less than one month ahead gets the about-to-expire badge, and an
        // expiry before now gets the expired badge. An expiry exactly at now, or one month or more
        // ahead, hides the badge.
        if (item.expireTime > LocaleManager.getInstance().getCurrentCalendar().getTime().getTime()
                && item.expireTime < DateUtils.getOneMonthLater(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())) {
            // 端口即将到期
            tvExpireStatus.setVisibility(View.VISIBLE);
            tvExpireStatus.setText(R.string.time_about_to_expired);
            tvExpireStatus.setTextColor(ContextCompat.getColor(mContext, R.color.kpRed));
            tvExpireStatus.setBackgroundResource(R.drawable.shape_ff0000_10_round_2dp);
        } else if (item.expireTime < LocaleManager.getInstance().getCurrentCalendar().getTime().getTime()) {
            // 端口已经到期过期了
            tvExpireStatus.setVisibility(View.VISIBLE);
            tvExpireStatus.setText(R.string.port_expired);
            tvExpireStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvExpireStatus.setBackgroundResource(R.drawable.shape_kpred_round_2dp);
        } else {
            tvExpireStatus.setVisibility(View.GONE);
        }

        // Without a last staff name, the separator and the login time are hidden.
        if (TextUtils.isEmpty(item.lastBindStaffName)) {
            helper.setText(R.id.tv_user_name, "-")
                    .setVisible(R.id.middle_view, false)
                    .setVisible(R.id.tv_use_time, false);
        } else {
            helper.setText(R.id.tv_user_name, item.lastBindStaffName)
                    .setVisible(R.id.middle_view, true)
                    .setVisible(R.id.tv_use_time, true)
                    .setText(R.id.tv_use_time, DateUtils.formatTime(item.lastLoginTime, "yyyy-MM-dd HH:mm:ss"));
        }

        helper.getView(R.id.iv_choose).setSelected(item.choose);
        // Registers the checkbox for child clicks, which the screen handles in onItemChildClick.
        helper.addOnClickListener(R.id.iv_choose);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads this is a full bind through convert. Any payload, such as renew,
        // updates only the checkbox and skips the rest of the row.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getView(R.id.iv_choose).setSelected(mData.get(position).choose);
        }
    }
}
