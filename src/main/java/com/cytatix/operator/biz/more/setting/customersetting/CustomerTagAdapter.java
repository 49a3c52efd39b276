/*
 * Binds each customer tag row to its name and to a line showing the price type and the ratio as a
 * percentage. The edit and delete swipe buttons show only while editing is allowed. The activity
 * switches mCanEdit and then refreshes the list. A button tap closes the swipe menu and passes the
 * row's position to the item child listener.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.List;

public class CustomerTagAdapter extends BaseQuickAdapter<CustomerTag, BaseViewHolder> {

    private boolean mCanEdit;


    CustomerTagAdapter(int layoutResId, @Nullable List<CustomerTag> data, boolean canEdit) {
        super(layoutResId, data);
        mCanEdit = canEdit;
    }

    private void onClick(BaseViewHolder helper, View view) {
        // The position is -1 when the holder is no longer bound to a row, and such taps are
        // dropped.
        int position = helper.getAdapterPosition();
        if (position != -1 && getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, view, position);
        }
    }

    void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerTag item) {
        helper.setText(R.id.tv_tag_name, item.tagName);
        // The ratio is scaled to percent before formatting, so 0.85 is passed as 85.0.
        helper.setText(R.id.tv_tag_desc, mContext.getString(R.string.customer_tag_desc_format, item.priceTypeName, NumberFormatUtils.formatDecimal(item.priceRatio * 100.0, 2)));

        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_layout);

        helper.setVisible(R.id.tv_edit, mCanEdit);
        helper.setVisible(R.id.tv_delete, mCanEdit);

        // When editing is off, swiping is disabled as well as the buttons being hidden, so the row
        // menu cannot be opened.
        swipeMenuLayout.setSwipeEnable(mCanEdit);

        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            swipeMenuLayout.closeWithoutAnimation();
            onClick(helper, v);
        });
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            swipeMenuLayout.closeWithoutAnimation();
            onClick(helper, v);
        });
    }
}
