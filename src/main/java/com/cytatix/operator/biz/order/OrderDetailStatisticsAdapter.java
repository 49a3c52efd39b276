/*
 * Lists an order's summary figures as title and value rows and can add an eye toggle to the profit
 * row. updateEyeConfig stores the two flags and rebinds every row.
 */
package com.cytatix.operator.biz.order;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.entity.CommonEntity;
import com.paifa.operator.R;

public class OrderDetailStatisticsAdapter extends BaseQuickAdapter<CommonEntity, BaseViewHolder> {

    private boolean isEyeShow = false; // 是否显示眼睛
    private boolean isEyeOpen = false; // 是否睁眼

    public OrderDetailStatisticsAdapter() {
        super(R.layout.adapter_order_detail_statistics, null);
    }

    public void updateEyeConfig(boolean isEyeShow, boolean isEyeOpen) {
        this.isEyeShow = isEyeShow;
        this.isEyeOpen = isEyeOpen;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommonEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_value, item.getValue());

        // The eye is matched by the row's title text against the profit string, so it appears only
        // on that row and only while isEyeShow is set.
        if (TextUtils.equals(item.getTitle(), mContext.getString(R.string.profit))
                && isEyeShow) {
            helper.setImageResource(R.id.iv_eye, isEyeOpen ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
            helper.setVisible(R.id.iv_eye, true);
        } else {
            // setVisible hides with INVISIBLE, so the icon's space stays reserved in rows without
            // it.
            helper.setVisible(R.id.iv_eye, false);
        }

        helper.addOnClickListener(R.id.iv_eye);
    }
}
