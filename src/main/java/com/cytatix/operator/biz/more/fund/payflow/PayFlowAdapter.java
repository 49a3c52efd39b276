/*
 * Fills one list row for each FinanceFlow payment record: time, amount to two decimals, payment
 * type, counterparty, a warehouse or profit-share tag, a reference line and a remark. Which texts,
 * colours and tags appear depends on flowType and orderMark. Both arms of each branch set the
 * visibility or colour they touch, because the library reuses row views and a value left from an
 * earlier record would otherwise show.
 */
package com.cytatix.operator.biz.more.fund.payflow;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class PayFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

    PayFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FinanceFlow item) {
        TextView tv_customer_name = helper.getView(R.id.tv_customer_name);
        TextView tv_money = helper.getView(R.id.tv_money);
        helper.setText(R.id.tv_order_time, DateUtils.formatSmartTime(item.payTime));
        helper.setText(R.id.tv_money, NumberFormatUtils.formatDecimal(item.amount, 2));
        // In this library setGone(id, true) shows the view and false hides it; a null payTypeName
        // hides both name labels, and the logo shows only when the name equals the literal
        // compared here.
        helper.setGone(R.id.tv_pay_type_name_left, item.payTypeName != null);
        helper.setGone(R.id.tv_pay_type_name_right, item.payTypeName != null);
        helper.setGone(R.id.iv_pay_type_logo, item.payTypeName != null && item.payTypeName.equals("快批支付"));
        helper.setText(R.id.tv_pay_way, item.payTypeName);
        // For flowType 12 the dot2 format gets the person's name first and the company second, and
        // the warehouse slot is reused to show the share_benefit text; other types put the company
        // first.
        if (item.flowType == 12) {
            if (TextUtils.isEmpty(item.supplierCompany)) {
                helper.setText(R.id.tv_customer_name, item.supplierName);
            } else {
                helper.setText(R.id.tv_customer_name, String.format(mContext.getString(R.string.dot2), item.supplierName, item.supplierCompany));
            }
            helper.setGone(R.id.tv_warehouse, true);
            helper.setText(R.id.tv_warehouse, R.string.share_benefit);
        } else {
            if (TextUtils.isEmpty(item.supplierCompany)) {
                helper.setText(R.id.tv_customer_name, item.supplierName);
            } else {
                helper.setText(R.id.tv_customer_name, String.format(mContext.getString(R.string.dot2), item.supplierCompany, item.supplierName));
            }
            // The warehouse tag needs both a non-empty name and the department flag from the sync
            // manager.
            helper.setGone(R.id.tv_warehouse, !TextUtils.isEmpty(item.warehouseName) && DIProvider.getStockManager().getSyncManager().hasDepartmentFlag());
            // Names longer than four characters keep only the first four inside dot_format; for a
            // six-character name only characters one to four are shown, while a name of four or
            // fewer characters, or null, is set as is.
            helper.setText(R.id.tv_warehouse, item.warehouseName != null && item.warehouseName.length() > 4 ? String.format(mContext.getString(R.string.dot_format), item.warehouseName.substring(0, 4)) : item.warehouseName);
        }

        // orderMark 2 greys the name and amount, shows the order-state label and always uses
        // orderNum for the reference, whatever the flowType.
        if (item.orderMark == 2) {
            helper.setGone(R.id.tv_order_state, true);
            tv_customer_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.orderNum, TextUtils.isEmpty(item.followName) ? "" : item.followName));
        } else {
            helper.setGone(R.id.tv_order_state, false);
            tv_customer_name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            // The reference line pairs an identifier with followName, or an empty string when that
            // is empty: orderNum for type 1, balanceFlowNum for 3 and 4, financeNo falling back to
            // orderNum for custom types, financeNo falling back to the clear_debt text for 11 and
            // 13, and the my_balance text for the rest; type 12 shows followName alone.
            if (item.flowType == 12) {
                helper.setText(R.id.tv_order_number, TextUtils.isEmpty(item.followName) ? "" : item.followName);
            } else if (item.flowType == 1) {
                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.orderNum, TextUtils.isEmpty(item.followName) ? "" : item.followName));
            } else if (item.flowType == 3 || item.flowType == 4) {
                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.balanceFlowNum, TextUtils.isEmpty(item.followName) ? "" : item.followName));
            } else {
                if (item.isCustomFlowType()) {
                    helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), TextUtils.isEmpty(item.financeNo) ? item.orderNum : item.financeNo, TextUtils.isEmpty(item.followName) ? "" : item.followName));
                } else {
                    if (item.flowType == 11 || item.flowType == 13) {
                        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), TextUtils.isEmpty(item.financeNo) ? mContext.getString(R.string.clear_debt) : item.financeNo, TextUtils.isEmpty(item.followName) ? "" : item.followName));
                    } else {
                        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), mContext.getString(R.string.my_balance), TextUtils.isEmpty(item.followName) ? "" : item.followName));
                    }
                }
            }
        }
        if (TextUtils.isEmpty(item.remark)) {
            helper.setGone(R.id.tv_remark, false);
        } else {
            helper.setGone(R.id.tv_remark, true);
            helper.setText(R.id.tv_remark, item.remark);
        }
    }
}
