/*
 * Binds each product line of a delivery order to one row of item_of_deli_order_product, using the
 * list passed to the constructor as the adapter data.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.utils.LocaleUtils;
import com.paifa.operator.R;

import java.util.List;

/**
 * 描述 dl_产品列表展示
 */

public class DeliDeliveryOrderAdapter extends BaseQuickAdapter<DeliOrderDetail.DetailListBean, BaseViewHolder> {

    public DeliDeliveryOrderAdapter(@Nullable List<DeliOrderDetail.DetailListBean> data) {
        super(R.layout.item_of_deli_order_product, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeliOrderDetail.DetailListBean detailListBean) {
        // Each row shows the material number, product name, line item, the locale's currency
        // symbol, the money turned to text with String.valueOf, and the quantity written as count
        // directly followed by unit with no separator.
        helper.setText(R.id.tv_supplies_num, detailListBean.materielNo)
                .setText(R.id.tv_product_name, detailListBean.productName)
                .setText(R.id.line_item, detailListBean.rowItem)
                .setText(R.id.tv_price_symbol, LocaleUtils.getCurrencySymbol())
                .setText(R.id.tv_price, String.valueOf(detailListBean.money))
                .setText(R.id.tv_qty, detailListBean.count + detailListBean.unit);
    }
}
