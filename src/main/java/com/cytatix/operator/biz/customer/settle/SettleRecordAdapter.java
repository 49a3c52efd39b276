/*
 * Binds each settlement record row: time and follower name, an optional status tag, a nested list
 * of payment lines, and connector lines joining rows of the same day. A row shows its top or
 * bottom line only when the neighbour on that side has the same dateStr, so every record needs
 * dateStr set before binding.
 */
package com.cytatix.operator.biz.customer.settle;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import java.util.List;

public class SettleRecordAdapter extends BaseQuickAdapter<SettleRecord, BaseViewHolder> {
    public SettleRecordAdapter(int layoutResId, @Nullable List<SettleRecord> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettleRecord item) {
        // Time of day only; the sticky header shows the date.
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "HH:mm") + " " + item.followName);

        // Here setGone(id, true) makes the view visible. An obsolete tag of 1 or 2 takes priority
        // over any refund state; otherwise refundTag 1 shows the refund text, and a non-empty
        // refundTips without it shows refund failure.
        if (item.obsoleteTag == 1 || item.obsoleteTag == 2) {
            helper.setGone(R.id.tv_status, true);
            helper.getView(R.id.tv_status).setSelected(true);
            helper.setText(R.id.tv_status, R.string.invalid);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_7F7F7F));
        } else if (item.refundTag == 1 || !TextUtils.isEmpty(item.refundTips)) {
            helper.setGone(R.id.tv_status, true);
            helper.getView(R.id.tv_status).setSelected(false);
            helper.setText(R.id.tv_status, item.refundTag == 1 ? R.string.refund : R.string.refund_failure);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.kpBlue));
        } else {
            helper.setGone(R.id.tv_status, false);
        }

        RecyclerView rvChild = helper.getView(R.id.rv_child);

        // detailRecord must be non-null. A new child adapter is made on every bind and colours its
        // amounts by the record's refund state.
        if (!item.detailRecord.isEmpty()) {
            helper.setGone(R.id.rv_child, true);
            SettleRecordChildAdapter childAdapter = new SettleRecordChildAdapter(R.layout.item_of_settle_record_child,
                    item.detailRecord, item.refundTag == 1);
            rvChild.setLayoutManager(new LinearLayoutManager(mContext));
            rvChild.setAdapter(childAdapter);
        } else {
            helper.setGone(R.id.rv_child, false);
        }

        // Forward touches on the child list to the item container
        rvChild.setOnTouchListener((v, event) -> {
            // Returning the container's result lets taps on the nested list reach the row's click
            // handling.
            return helper.getView(R.id.ll).onTouchEvent(event);
        });

        // 头/尾线
        int position = helper.getAdapterPosition();
        // Example with dateStr values A, A, B: row 0 hides its top and shows its bottom, row 1
        // shows its top and hides its bottom, and row 2 hides both.
        helper.setVisible(androidx.legacy.v4.R.id.top, position != 0
                && (position <= 0 || item.dateStr.equals(mData.get(position - 1).dateStr)));
        helper.setVisible(androidx.legacy.v4.R.id.bottom, position != mData.size() - 1
                && (position + 1 >= mData.size() || item.dateStr.equals(mData.get(position + 1).dateStr)));

        // Registers the container for the item-child click callback that the activity filters by
        // R.id.ll.
        helper.addOnClickListener(R.id.ll);
    }
}
