/*
 * Binds each FinanceFlow to one list row: time, handler name, signed amount, balance type label,
 * and a title, badges and a second label chosen by flowType. Rows are recycled, so convert first
 * hides the optional parts, and each flowType case shows only what it needs. The second label is
 * built up in label2 from the flow number, pay type name or order number, and is hidden when it
 * ends up empty.
 */
package com.cytatix.operator.biz.customer.balance;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class BalanceFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

    /**
     * Decimal places for amounts; nothing here changes it.
     */
    private int mMoneyScale = 2;

    /**
     * The activity passes its flows list here and later clears and refills that same list before
     * calling notifyDataSetChanged.
     */
    BalanceFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> balanceFlow) {
        super(layoutResId, balanceFlow);
    }

    @Override protected void convert(@NonNull BaseViewHolder helper, FinanceFlow item) {
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"));
        helper.setText(R.id.tv_handler, item.followName);
        TextView tvExpense = helper.getView(R.id.tv_expense);
        // The amount is formatted once here; case 3 may overwrite it.
        tvExpense.setText(NumberFormatUtils.formatDecimal(item.amount, mMoneyScale));
        // Zero counts as positive and is shown in green.
        if (item.amount >= 0) {
            //正数
            helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpGreen));
        } else {
            //负数
            helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpRed));
        }
        // In BaseQuickAdapter, setGone(id, false) sets the view to GONE. These three are reset on
        // every bind because holders are reused, and the cases below turn them back on.
        helper.setGone(R.id.tv_action, false);
        helper.setGone(R.id.ll_extra_info, false);
        helper.setGone(R.id.tv_flow_no, false);
        // A balanceType of 1 shows the give_sum label; every other value, 0 included, shows
        // real_charge_sum.
        helper.setText(R.id.tv_balance_type, mContext.getString(item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum));
        // label2 starts as the flow number plus a space when there is one. Cases with a pay type
        // append to it, so flow number A1 and pay type Cash give "A1 Cash"; cases that use an
        // order number replace it.
        String label2 = "";
        if (!TextUtils.isEmpty(item.balanceFlowNum)) {
            label2 = item.balanceFlowNum + " ";
        }
        // flowType picks the title and the optional views; a value without a case falls to default
        // and keeps only the common fields.
        switch (item.flowType) {
            case 0:
                helper.setText(R.id.tv_flow_title, item.orderNum);
                // orderMark 1, 2 and 3 show tv_action as change_order, invalid or sales_return;
                // any other value leaves it hidden by the reset above.
                switch (item.orderMark) {
                    case 1:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.change_order);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.invalid);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.sales_return);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                helper.setText(R.id.tv_flow_title, item.orderNum);
                helper.setGone(R.id.ll_extra_info, true);
                // The extra info row is shown without the second action badge; tv_action2 is set
                // here explicitly because the reset at the top does not cover it.
                helper.setGone(R.id.tv_action2, false);
                if (!TextUtils.isEmpty(item.payTypeName)) {
                    label2 = label2 + item.payTypeName;
                }
                switch (item.orderMark) {
                    case 1:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.change_order);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.invalid);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.sales_return);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                helper.setText(R.id.tv_flow_title, R.string.init_balance);
                break;
            case 3:
                helper.setText(R.id.tv_flow_title, R.string.customer_recharge);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                if (!TextUtils.isEmpty(item.payTypeName)) {
                    label2 = label2 + item.payTypeName;
                }
                // The text is negated, and the colour is picked again from the negated amount.
                if (item.payTypeId == 996L) {
                    // For an amount of 12.5 the row shows the negated value, and because -12.5 is
                    // below zero the colour becomes red.
                    tvExpense.setText(NumberFormatUtils.formatDecimal(-item.amount, mMoneyScale));
                    helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(
                            -item.amount >= 0 ? R.color.kpGreen : R.color.kpRed));
                }
                break;
            case 4:
                helper.setText(R.id.tv_flow_title, R.string.customer_refund);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                if (!TextUtils.isEmpty(item.payTypeName)) {
                    label2 = label2 + item.payTypeName;
                }
                break;
            case 5:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                // Cases 5, 6 and 7 differ only in the text of action2: sales_return, change_order
                // or invalid.
                helper.setGone(R.id.tv_action2, true);
                // The flow number moves to its own tv_flow_no view, and label2 is replaced by the
                // order number when there is one; with no order number, label2 keeps the
                // flow-number prefix set above.
                if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                    helper.setGone(R.id.tv_flow_no, true);
                    helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                }
                if (!TextUtils.isEmpty(item.orderNum)) {
                    label2 = item.orderNum;
                }
                helper.setText(R.id.tv_action2, R.string.sales_return);
                break;
            case 6:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, true);
                if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                    helper.setGone(R.id.tv_flow_no, true);
                    helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                }
                if (!TextUtils.isEmpty(item.orderNum)) {
                    label2 = item.orderNum;
                }
                helper.setText(R.id.tv_action2, R.string.change_order);
                break;
            case 7:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, true);
                if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                    helper.setGone(R.id.tv_flow_no, true);
                    helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                }
                if (!TextUtils.isEmpty(item.orderNum)) {
                    label2 = item.orderNum;
                }
                helper.setText(R.id.tv_action2, R.string.invalid);
                break;
            case 8:
                helper.setText(R.id.tv_flow_title, R.string.balance_expense);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                // For these two pay type ids the pay type name is appended, as in a recharge; for
                // any other id the row shows the flow number and order number, as in cases 5 to 7.
                if (item.payTypeId == 995L ||
                        item.payTypeId == 994L) {
                    if (!TextUtils.isEmpty(item.payTypeName)) {
                        label2 = label2 + item.payTypeName;
                    }
                } else {
                    if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                        helper.setGone(R.id.tv_flow_no, true);
                        helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                    }
                    if (!TextUtils.isEmpty(item.orderNum)) {
                        label2 = item.orderNum;
                    }
                }
                break;
            case 9:
                helper.setText(R.id.tv_flow_title, R.string.init_debt);
                break;
            case 10:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                // Same as cases 5 to 7 but with no action badge.
                if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                    helper.setGone(R.id.tv_flow_no, true);
                    helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                }
                if (!TextUtils.isEmpty(item.orderNum)) {
                    label2 = item.orderNum;
                }
                helper.setGone(R.id.tv_action2, false);
                break;
            case 11:
                helper.setText(R.id.tv_flow_title, R.string.init_debt);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                if (!TextUtils.isEmpty(item.payTypeName)) {
                    label2 = label2 + item.payTypeName;
                }
                break;
            case 14:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                // The clear_debt text is always appended, so label2 is never empty for this type.
                label2 = label2 + mContext.getString(R.string.clear_debt);
                break;
            case 15:
                helper.setText(R.id.tv_flow_title, R.string.invalid_balance_out);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                // Same layout rules as case 8, under the invalid_balance_out title.
                if (item.payTypeId == 995L ||
                        item.payTypeId == 994L) {
                    if (!TextUtils.isEmpty(item.payTypeName)) {
                        label2 = label2 + item.payTypeName;
                    }
                } else {
                    if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                        helper.setGone(R.id.tv_flow_no, true);
                        helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                    }
                    if (!TextUtils.isEmpty(item.orderNum)) {
                        label2 = item.orderNum;
                    }
                }
                break;
            default:
                break;
        }
        // In BaseQuickAdapter, setVisible(false) makes the view INVISIBLE, so an empty second
        // label keeps its space. It is made visible first because an earlier row bound to this
        // holder may have hidden it.
        helper.setVisible(R.id.tv_flow_title2, true);
        if (!TextUtils.isEmpty(label2)) {
            helper.setText(R.id.tv_flow_title2, label2);
        } else {
            helper.setVisible(R.id.tv_flow_title2, false);
        }
    }
}
