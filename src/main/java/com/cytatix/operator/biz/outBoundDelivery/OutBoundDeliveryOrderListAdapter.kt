/*
 * Binds one outbound delivery order to a list row: order number, delivery method, outbound type,
 * linked order number, warehouse, first receiver, remark, status colour and creation time. Rows
 * whose source value is empty are hidden. Each conditional view has its visibility set in both
 * branches, so a recycled row does not keep the previous order's state.
 */
package com.cytatix.operator.biz.outBoundDelivery

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.OutBoundDeliveryOrder
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.OutboundOrderConverter
import com.paifa.operator.R

/**
 * Created with no data list; rows are supplied later through the base adapter, and each row is
 * inflated from item_outbound_delivery_order.
 */
class OutBoundDeliveryOrderListAdapter :
    BaseQuickAdapter<OutBoundDeliveryOrder, BaseViewHolder>(
        R.layout.item_outbound_delivery_order, null
    ) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: OutBoundDeliveryOrder) {
        /** 单据号  */
        val tvOrderNumber = helper.getView<TextView>(R.id.tv_order_number)
        tvOrderNumber.setTypeface(Typeface.DEFAULT_BOLD)
        tvOrderNumber.setText(item.outboundOrderNo)

        /** 配送方式  */
        helper.setText(
            R.id.tv_delivery_method,
            OutboundOrderConverter.distributeTypeStringRes(item.distributeType)
        )

        /** 出库类型  */
        helper.setText(
            R.id.tv_stock_out_state,
            OutboundOrderConverter.stockOutOrderTypeStringRes(item.outboundType)
        )

        /** 关联单号  */
        helper.setText(R.id.tv_associated_po, item.associatedOrderNo)
        // In this adapter library the second argument of setGone means visible: false makes the
        // view GONE and true shows it. The linked number therefore appears only when the order has
        // one.
        if (TextUtils.isEmpty(item.associatedOrderNo)) {
            helper.setGone(R.id.tv_associated_po, false)
        } else {
            helper.setGone(R.id.tv_associated_po, true)
        }

        /** 出库仓库  */
        helper.setText(R.id.tv_shipping_warehouse, item.warehouseName)


        // The header labels get a colon appended in code, so the resource strings themselves carry
        // no punctuation.
        helper.setText(R.id.tv_delivery_method_header,"${mContext.getString(R.string.delivery_method1)}:")
        helper.setText(R.id.tv_receiving_party_header,"${mContext.getString(R.string.receiving_party)}:")
        helper.setText(R.id.tv_shipping_warehouse_header,"${mContext.getString(R.string.outbound_warehouse)}:")

        /** 收货方  */
        val tvReceivingParty = helper.getView<TextView>(R.id.tv_receiving_party)
        /** 收货方单位 */
        val tvReceivingCompany = helper.getView<TextView>(R.id.tv_receiving_company)
        val receivers = item.receivers
        // Only the first receiver is shown, even when the list holds several; a null or empty list
        // shows "-" and hides the company line.
        if (receivers != null && receivers.isNotEmpty()){
            tvReceivingParty.text = item.receivers!![0].receiverName
            if (!TextUtils.isEmpty(item.receivers!![0].receiverCompanyName)){
                tvReceivingCompany.visibility = View.VISIBLE
                // The company name is prefixed with "@" and shown only when it is non-empty.
                tvReceivingCompany.text = "@${item.receivers!![0].receiverCompanyName}"
            } else {
                tvReceivingCompany.visibility = View.GONE
            }
        } else {
            tvReceivingParty.text = "-"
            tvReceivingCompany.visibility = View.GONE
        }


        /** 备注  */
        if (TextUtils.isEmpty(item.remark)) {
            // The remark divider and the remark text are hidden or shown together; the text is
            // only rewritten when there is a remark to show.
            helper.setGone(R.id.line_remark, false)
            helper.setGone(R.id.tv_remark, false)
        } else {
            helper.setGone(R.id.line_remark, true)
            helper.setGone(R.id.tv_remark, true)
            helper.setText(R.id.tv_remark, item.remark)
        }

        /** 订单状态  */
        val waitingStockOutState: TextView = helper.getView(R.id.tv_order_state)
        waitingStockOutState.setText(OutboundOrderConverter.waitingStockOutStatusStringRes(item.orderStatus))
        // Status 1 is drawn green and any other value is drawn grey; the label comes from the
        // converter for the same status code.
        waitingStockOutState.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (item.orderStatus == 1) R.color.kpGreen else R.color.color_7F7F7F
            )
        )
        /** 订单时间  */
        helper.setText(R.id.tv_order_time, DateUtils.formatDateTime(item.createTime))
    }
}
