/*
 * Renders tracking entries as a vertical timeline, each with its date, time and text.
 */
package com.cytatix.operator.biz.delivery;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import java.util.List;

public class ExpressTimeLineAdapter extends BaseQuickAdapter<ExpressDetail.DataBean, BaseViewHolder> {
    private boolean mSign;

    public ExpressTimeLineAdapter(int layoutResId, @Nullable List<ExpressDetail.DataBean> data,boolean sign) {
        super(layoutResId, data);
        mSign=sign;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpressDetail.DataBean item) {
        // The connector above is hidden on the first row and the one below on the last, so a
        // single entry shows no lines.
        helper.setVisible(R.id.top_line, helper.getAdapterPosition() != 0);
        helper.setVisible(R.id.bottom_line, helper.getAdapterPosition() != mData.size() - 1);
        // The completion mark appears only on the first row, and only when the adapter was built
        // with sign true.
        helper.setVisible(R.id.iv_complete,helper.getAdapterPosition() != 0 ?false:mSign);
        // timestamp must be a decimal string that fits a long; anything else makes Long.parseLong
        // throw NumberFormatException.
        helper.setText(R.id.tv_date, DateUtils.formatTime(Long.parseLong(item.timestamp),"MM-dd"));
        helper.setText(R.id.tv_time,DateUtils.formatTime(Long.parseLong(item.timestamp),"HH:mm"));
        TextView content = helper.getView(R.id.tv_content);
        content.setText(item.context);
    }
}
