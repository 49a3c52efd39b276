/*
 * Binds the header row of one sub-order group: supplier name or self-support flag, sub-order
 * number, product count with total amount, and a colored status label. bindStatus takes the status
 * from the sub-order when its tag is 0 or from the parent order when it is 1, sets the label, and
 * returns those status bits. bindSupplierRow then uses bit 8 of the returned value to show the
 * mask and strike through the order number.
 */
package com.cytatix.operator.biz.order;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.SaleSubOrder;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

/**
 * <p>Description:供货商信息［供货商名称，订单号，商品数与总金额］</p>
 */
public class OrderDetailSupplierProvider extends BaseItemProvider {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_of_order_detail_supplier;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        bindSupplierRow(helper, (OrderLine) item, position);
    }

    public void bindSupplierRow(BaseViewHolder helper, OrderLine orderLine,
            int position) {
        // Every row but the first gets dp_10 of top padding to separate groups.
        ViewGroup root = helper.getView(R.id.root);
        if (root != null) {
            root.setPadding(0, mContext.getResources()
                    .getDimensionPixelSize(position != 0 ? R.dimen.dp_10 : R.dimen.dp_0), 0, 0);
        }
        // 供货商名称
        SaleSubOrder subOrder = orderLine.subOrder;
        // subOrder must be non-null; tag 0 shows the supplier name, and any other tag shows the
        // self-support flag instead.
        if (subOrder.subOrderTag == 0) {
            helper.setVisible(R.id.tv_self_support_flag, false);
            helper.setVisible(R.id.tv_supplier_name, true);
            helper.setText(R.id.tv_supplier_name, orderLine.subOrder.supplierCorpName);
        } else {
            helper.setVisible(R.id.tv_self_support_flag, true);
            helper.setVisible(R.id.tv_supplier_name, false);
        }
        //订单号
        TextView tvOrderNo = helper.getView(R.id.tv_order_no);
        tvOrderNo.setText(orderLine.subOrder.subOrderNum);
        //总金额
        helper.setText(R.id.tv_order_statics, String.format(
                mContext.getString(R.string.order_detail_product_list_statics),
                orderLine.subOrder.orderProductNum,
                NumberFormatUtils.formatDecimal(orderLine.subOrder.orderPrice, 2)));
        //状态
        FrameLayout mask = helper.getView(R.id.ly_mask);
        mask.setVisibility(View.GONE);
        int status = bindStatus(helper, orderLine);
        if ((status & 8) != 0) {
            mask.setVisibility(View.VISIBLE);
            tvOrderNo.getPaint().setAntiAlias(true);//抗锯齿
            // setFlags replaces every paint flag with strike-through plus anti-alias; the else
            // branch clears only strike-through so a recycled row is not left struck out.
            tvOrderNo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvOrderNo.setPaintFlags(tvOrderNo.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Checks bits in order 8, 1, 2, so 10 (8|2) reads as invalid. Bit 2 maps deliveryStatus 2 to
     * sent, 1 to sending and any other value to waiting, in blue; every other case is black.
     * Returns 0 for tags other than 0 and 1, which also show empty text.
     */
    private int bindStatus(BaseViewHolder helper, OrderLine orderLine) {
        int subStatus = 0;
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        int textColor = R.color.kpBlue;
        String status = "";
        SaleSubOrder subOrder = orderLine.subOrder;
        if (subOrder.subOrderTag == 0) {
            subStatus = subOrder.orderStatus;
            if ((subOrder.orderStatus & 8) != 0) {
                status = mContext.getString(R.string.order_invalid);
                textColor = R.color.black;
            } else if ((subOrder.orderStatus & 1) != 0) {
                status = mContext.getString(R.string.order_draft);
                textColor = R.color.black;
            } else if ((subOrder.orderStatus & 2) != 0) {
                switch (subOrder.deliveryStatus) {
                    case 2:
                        status = mContext.getString(R.string.delivery_sent);
                        break;
                    case 1:
                        status = mContext.getString(R.string.delivery_sending);
                        break;
                    default:
                        status = mContext.getString(R.string.delivery_wait);
                        break;
                }
            } else {
                textColor = R.color.black;
            }
        } else if (subOrder.subOrderTag == 1) {
            // For tag 1, orderLine.order must be non-null, and a source of 1 gives delivery labels
            // even without bit 2.
            Order order = orderLine.order;
            subStatus = order.orderStatus;
            if ((order.orderStatus & 8) != 0) {
                status = mContext.getString(R.string.order_invalid);
                textColor = R.color.black;
            } else if ((order.orderStatus & 1) != 0) {
                status = mContext.getString(R.string.order_draft);
                textColor = R.color.black;
            } else if ((order.orderStatus & 2) != 0 || order.source
                    == 1) {
                switch (order.deliveryStatus) {
                    case 2:
                        status = mContext.getString(R.string.delivery_sent);
                        break;
                    case 1:
                        status = mContext.getString(R.string.delivery_sending);
                        break;
                    default:
                        status = mContext.getString(R.string.delivery_wait);
                        break;
                }
            } else {
                textColor = R.color.black;
            }
        } else {
            textColor = R.color.black;
        }
        if (tvOrderStatus != null) {
            tvOrderStatus.setText(status);
            tvOrderStatus.setTextColor(ContextCompat.getColor(mContext, textColor));
        }
        return subStatus;
    }

}
