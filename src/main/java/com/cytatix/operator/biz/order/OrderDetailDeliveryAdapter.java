/*
 * Lists delivery orders linked to an order, each row showing the order number as title and its
 * delivery status label as subtitle.
 */
package com.cytatix.operator.biz.order;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.delivery.order.DeliveryStatusLabels;
import com.cytatix.operator.pojo.OrderVO;
import com.paifa.operator.R;

public class OrderDetailDeliveryAdapter extends BaseQuickAdapter<OrderVO, BaseViewHolder> {

    public OrderDetailDeliveryAdapter() {
        super(R.layout.adapter_order_detail_sub_item, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderVO item) {
        // Appending an empty string makes the text a string whatever getOrderNo returns, so the
        // CharSequence overload of setText is used.
        helper.setText(R.id.tv_title, item.getOrderNo() + "");
        helper.setText(R.id.tv_sub_title, DeliveryStatusLabels.INSTANCE.statusLabelRes(item.getStatus()));
    }
}
