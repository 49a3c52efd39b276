/*
 * Lists title and value pairs for an order's sales section, one CommonEntity per row, with data
 * supplied after construction since the adapter starts with none.
 */
package com.cytatix.operator.biz.order;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.entity.CommonEntity;
import com.paifa.operator.R;

public class OrderDetailSalesAdapter extends BaseQuickAdapter<CommonEntity, BaseViewHolder> {
    public OrderDetailSalesAdapter() {
        super(R.layout.adapter_order_detail_sales, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommonEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_value, item.getValue());
    }
}
