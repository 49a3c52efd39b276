/*
 * Lists plain order number strings, binding each to tv_order_number in the row layout the caller
 * supplies.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import java.util.List;

public class OrderNumberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The layout passed in must contain a view with id tv_order_number.
     */
    public OrderNumberAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_order_number, item);
    }
}
