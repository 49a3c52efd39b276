/*
 * Lists return orders linked to an order in the same sub-item layout as the delivery list, with
 * the order number as title and a return status string as subtitle.
 */
package com.cytatix.operator.biz.order;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.order.orderreturn.ReturnStatsFormatter;
import com.cytatix.operator.pojo.OrderVO;
import com.paifa.operator.R;

public class OrderDetailReturnAdapter extends BaseQuickAdapter<OrderVO, BaseViewHolder> {

    public OrderDetailReturnAdapter() {
        super(R.layout.adapter_order_detail_sub_item, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderVO item) {
        helper.setText(R.id.tv_title, item.getOrderNo() + "");
        helper.setText(R.id.tv_sub_title, ReturnStatsFormatter.INSTANCE.getStatusStringRes(item.getStatus()));
    }
}
