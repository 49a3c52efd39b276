/*
 * Binds each Port into a row: a code label, a colored status badge, an expiry line, and the last
 * bound device and staff. Rows are recycled, so each branch sets padding, color, background and
 * visibility explicitly so that values from an earlier item cannot linger. The text comes only
 * from Port fields, plus a comparison of portId with the session's port id for status 0.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import java.util.List;

/**
 * 端口管理Adapter
 */
public class PortManagerAdapter extends BaseQuickAdapter<Port, BaseViewHolder> {
    /**
     * Package-private; PortManagerActivity builds it over its own ports list.
     */
    PortManagerAdapter(int layoutResId, @Nullable List<Port> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Port item) {
        helper.setText(R.id.tv_port_code, String.format(mContext.getString(R.string.port_code_format), item.portCode));

        // Status 0 shows the occupy label, switched to the this-device wording when portId matches
        // the session's port id. Status 1 shows free and status 2 shows expired; any other value
        // hides the badge.
        switch (item.portStatus) {
            case 0:
                helper.setVisible(R.id.tv_port_status, true)
                        .setBackgroundRes(R.id.tv_port_status, R.drawable.shape_kpblue_round_2dp)
                        .setText(R.id.tv_port_status, item.portId == DIProvider.getProductManager().getSessionExt().getPortId() ? R.string.this_device_occupy : R.string.occupy);
                break;
            case 1:
                helper.setVisible(R.id.tv_port_status, true)
                        .setBackgroundRes(R.id.tv_port_status, R.drawable.shape_kpgreen_round_2dp)
                        .setText(R.id.tv_port_status, R.string.free);
                break;
            case 2:
                helper.setVisible(R.id.tv_port_status, true)
                        .setBackgroundRes(R.id.tv_port_status, R.drawable.shape_kpred_round_2dp)
                        .setText(R.id.tv_port_status, R.string.expired);
                break;
            default:
                helper.setVisible(R.id.tv_port_status, false);
                break;
        }

        TextView tvExpire = helper.getView(R.id.tv_expire_time);
        if (item.expireType == 1) {//永久有效
            tvExpire.setText(R.string.all_valid);
            // Padding, color and background are reset because a recycled view may still carry the
            // red hint style.
            tvExpire.setPadding(0, 0, 0, 0);
            tvExpire.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            tvExpire.setBackgroundResource(0);
        } else {
            // Both bounds come from LocaleManager's calendar. An expiry strictly between now and
            // one month later gets the red renew hint. For example, a port expiring in 10 days is
            // highlighted, while one already past or 40 days away uses the plain date format.
            long curTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
            //一个月后的时间
            long oneMonthLater = DateUtils.getOneMonthLater(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime());
            if (item.expireTime > curTime && item.expireTime < oneMonthLater) {
                tvExpire.setText(String.format(mContext.getString(R.string.time_expired_renew_hint), DateUtils.formatTime(item.expireTime, "yyyy-MM-dd")));
                tvExpire.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5), 0);
                tvExpire.setTextColor(ContextCompat.getColor(mContext, R.color.kpRed));
                tvExpire.setBackgroundResource(R.drawable.shape_ff0000_10_round_2dp);
            } else {
                tvExpire.setText(String.format(mContext.getString(R.string.time_expired_format), DateUtils.formatTime(item.expireTime, "yyyy-MM-dd")));
                tvExpire.setPadding(0, 0, 0, 0);
                tvExpire.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
                tvExpire.setBackgroundResource(0);
            }
        }

        // Device info appears for status 0 with non-empty info, or for status 2 when both the uuid
        // and the info are non-empty. Status 1 and any other status get a grey "-".
        if ((item.portStatus == 0 && !TextUtils.isEmpty(item.lastBindDeviceInfo))
                || (item.portStatus == 2 && !TextUtils.isEmpty(item.lastBindDeviceUuid) && !TextUtils.isEmpty(item.lastBindDeviceInfo))) {
            helper.setText(R.id.tv_bind_device, item.lastBindDeviceInfo)
                    .setTextColor(R.id.tv_bind_device, ContextCompat.getColor(mContext, R.color.black));//有人占用的情况
        } else {
            helper.setText(R.id.tv_bind_device, "-")
                    .setTextColor(R.id.tv_bind_device, ContextCompat.getColor(mContext, R.color.color_7F7F7F));//没有人
        }

        // Without a staff name, both the name and the last-login time are hidden. With one,
        // lastLoginTime is shown to the second.
        if (TextUtils.isEmpty(item.lastBindStaffName)) {
            helper.setText(R.id.tv_user_name, "-")
                    .setTextColor(R.id.tv_user_name, ContextCompat.getColor(mContext, R.color.color_7F7F7F))
                    .setVisible(R.id.tv_user_name, false)
                    .setVisible(R.id.tv_use_time, false);//没有人
        } else {
            helper.setText(R.id.tv_user_name, item.lastBindStaffName)
                    .setTextColor(R.id.tv_user_name, ContextCompat.getColor(mContext, R.color.black))
                    .setVisible(R.id.tv_user_name, true)
                    .setVisible(R.id.tv_use_time, true)
                    .setText(R.id.tv_use_time, DateUtils.formatTime(item.lastLoginTime, "yyyy-MM-dd HH:mm:ss"));//有人
        }
    }
}
