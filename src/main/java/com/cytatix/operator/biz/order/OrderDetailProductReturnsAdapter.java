/*
 * Builds each row's title in order: a date prefix when the adapter was built for multiple lines,
 * then the quantity with its unit name when a local unit exists, then the finished-status label.
 */
package com.cytatix.operator.biz.order;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.order.orderreturn.ReturnStatsFormatter;
import com.cytatix.operator.pojo.SaleReturnProduct;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

/**
 * 描述：订单详情 退换货记录
 */

public class OrderDetailProductReturnsAdapter extends BaseQuickAdapter<SaleReturnProduct, BaseViewHolder> {
    protected int mQtyScale = StoreDataUtils.getProductConfigValue(); //数量精度
    private boolean hasMultipleLines;

    public OrderDetailProductReturnsAdapter(boolean hasMultipleLines) {
        super(R.layout.adapter_order_detail_product_returns, null);
        this.hasMultipleLines = hasMultipleLines;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleReturnProduct item) {
        StringBuilder title = new StringBuilder();
        // The separator follows the locale: a full-width colon for Chinese, a colon plus space
        // otherwise.
        if (hasMultipleLines) {
            String date = DateUtils.formatShortDate(item.createTime);
            title.append(date).append(LocaleUtils.isChinese() ? "：" : ": ");
        }
        if (item.localUnit != null) {
            // unit1Quantity is divided by the local unit's ratio, so 24 with ratio 12 shows as 2
            // followed by the unit name and a space.
            title.append(NumberFormatUtils.formatDecimal(DoubleUtils.divide2(item.unit1Quantity, item.localUnit.unitRatio), mQtyScale)).append(item.localUnit.unitName).append(" ");
        }
        title.append(mContext.getString(ReturnStatsFormatter.INSTANCE.getFinishedStatusRes(item.status)));
        helper.setText(R.id.tv_title, title.toString());
    }
}
