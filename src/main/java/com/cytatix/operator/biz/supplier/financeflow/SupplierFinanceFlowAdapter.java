/*
 * Binds FinanceFlow records to list rows. Each row shows the time as "MM-dd HH:mm" and the handler
 * name. The amount goes in the income or the expense column depending on flowType, and both
 * columns are coloured by the amount's sign. A title, an optional subtitle and an optional action
 * label are chosen from flowType and, for order flows, orderMark. mIsSale switches the wording of
 * payment and refund rows between customer and own.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

@Deprecated
public class SupplierFinanceFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {


    /**
     * Always 2, set by the constructor; it is the decimal scale for every formatted amount.
     */
    private int mMoneyScale;
    /**
     * True picks the customer receipt and refund wording for types 3 and 4; false picks the own
     * pay and refund wording.
     */
    private boolean mIsSale;

    SupplierFinanceFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data, boolean isSale) {
        super(layoutResId, data);
        mMoneyScale = 2;
        this.mIsSale = isSale;
    }

    @Override
    protected void convert(BaseViewHolder holder, FinanceFlow item) {
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"));
        holder.setText(R.id.tv_handler, item.followName);

        // Only types 0 and 9 count as income; every other type is shown as expense. The unused
        // column is blanked so a recycled row keeps no old amount. For example, type 3 with amount
        // 50 fills tv_expense with 50 at scale 2 and empties tv_income.
        if (item.flowType == 0 || item.flowType == 9) {
            holder.setText(R.id.tv_income, NumberFormatUtils.formatDecimal(item.amount, mMoneyScale));
            holder.setText(R.id.tv_expense, "");
        } else {
            holder.setText(R.id.tv_expense, NumberFormatUtils.formatDecimal(item.amount, mMoneyScale));
            holder.setText(R.id.tv_income, "");
        }
        // Zero counts as non-negative and shows green. Both columns get the colour because only
        // one of them has text.
        if (item.amount >= 0) {
            holder.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpGreen));
            holder.setTextColor(R.id.tv_income, mContext.getResources().getColor(R.color.kpGreen));
        } else {
            holder.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpRed));
            holder.setTextColor(R.id.tv_income, mContext.getResources().getColor(R.color.kpRed));
        }
        // In this adapter, setGone with false hides the view. The optional views are hidden first
        // because rows are recycled, and the cases below show only what applies.
        holder.setGone(R.id.tv_action, false);
        holder.setGone(R.id.tv_action, false);
        holder.setGone(R.id.tv_action2, false);
        holder.setGone(R.id.tv_flow_title2, false);
        // Types outside 0 to 11 set no title and leave the subtitle and action views hidden.
        switch (item.flowType) {
            case 0:
                holder.setText(R.id.tv_flow_title, item.orderNum);
                // orderMark 1 to 5 each shows one action label; any other mark leaves the action
                // view hidden.
                switch (item.orderMark) {
                    case 5:
                        // 抹零
                        holder.setGone(R.id.tv_action2, true);
                        holder.setText(R.id.tv_action2, R.string.clear_discount);
                        break;
                    case 4:
                        // 收款优惠
                        holder.setGone(R.id.tv_action2, true);
                        holder.setText(R.id.tv_action2, R.string.receive_discount);
                        break;
                    case 3:
                        // 退货
                        holder.setGone(R.id.tv_action2, true);
                        holder.setText(R.id.tv_action2, R.string.sales_return);
                        break;
                    case 2:
                        // 作废
                        holder.setGone(R.id.tv_action2, true);
                        holder.setText(R.id.tv_action2, R.string.invalid);
                        break;
                    case 1:
                        // 改单
                        holder.setGone(R.id.tv_action2, true);
                        holder.setText(R.id.tv_action2, R.string.change_order);
                        break;
                }
                break;
            case 1:
                // Same order-number title and orderMark labels as type 0, plus the payment type
                // name as subtitle.
                holder.setText(R.id.tv_flow_title, item.orderNum);
                holder.setGone(R.id.tv_flow_title2, true);
                holder.setText(R.id.tv_flow_title2, item.payTypeName);
                switch (item.orderMark) {
                    case 5:
                        // 抹零
                        holder.setGone(R.id.tv_action2, true);
                        holder.setText(R.id.tv_action2, R.string.clear_discount);
                        break;
                    case 4:
                        // 收款优惠
                        holder.setGone(R.id.tv_action2, true);
                        holder.setText(R.id.tv_action2, R.string.receive_discount);
                        break;
                    case 3:
                        // 退货
                        holder.setGone(R.id.tv_action2, true);
                        holder.setText(R.id.tv_action2, R.string.sales_return);
                        break;
                    case 2:
                        // 作废
                        holder.setGone(R.id.tv_action2, true);
                        holder.setText(R.id.tv_action2, R.string.invalid);
                        break;
                    case 1:
                        // 改单
                        holder.setGone(R.id.tv_action2, true);
                        holder.setText(R.id.tv_action2, R.string.change_order);
                        break;
                }
                break;
            case 2:
                holder.setText(R.id.tv_flow_title, R.string.init_balance);
                break;
            case 3:
                // Payment rows show the pay type name under the title.
                holder.setText(R.id.tv_flow_title, mIsSale ? R.string.customer_receipt : R.string.my_pay);
                holder.setGone(R.id.tv_flow_title2, true);
                holder.setText(R.id.tv_flow_title2, item.payTypeName);
                break;
            case 4:
                holder.setText(R.id.tv_flow_title, mIsSale ? R.string.customer_refund : R.string.my_refund);
                holder.setGone(R.id.tv_flow_title2, true);
                holder.setText(R.id.tv_flow_title2, item.payTypeName);
                break;
            case 5:
                // Types 5, 6, 7 and 10 share the balance-income title with the order number
                // beneath it, and differ only in the action label: return, change, invalid or
                // init.
                holder.setText(R.id.tv_flow_title, R.string.balance_income);
                holder.setGone(R.id.tv_flow_title2, true);
                holder.setText(R.id.tv_flow_title2, item.orderNum);
                holder.setGone(R.id.tv_action2, true);
                holder.setText(R.id.tv_action2, R.string.sales_return);
                break;
            case 6:
                // 编辑
                holder.setText(R.id.tv_flow_title, R.string.balance_income);
                holder.setGone(R.id.tv_flow_title2, true);
                holder.setText(R.id.tv_flow_title2, item.orderNum);
                holder.setGone(R.id.tv_action2, true);
                holder.setText(R.id.tv_action2, R.string.change_order);
                break;
            case 7:
                holder.setText(R.id.tv_flow_title, R.string.balance_income);
                holder.setGone(R.id.tv_action2, true);
                holder.setGone(R.id.tv_flow_title2, true);
                holder.setText(R.id.tv_flow_title2, item.orderNum);
                holder.setText(R.id.tv_action2, R.string.invalid);
                break;
            case 8:
                // For type 8 the subtitle is the order number when arrearId is 0, otherwise the
                // initial-debt text; for example, arrearId 12 shows the initial-debt text.
                holder.setText(R.id.tv_flow_title, R.string.balance_expense);
                holder.setGone(R.id.tv_flow_title2, true);
                holder.setText(R.id.tv_flow_title2, item.arrearId == 0 ? item.orderNum : mContext.getString(R.string.init_debt));
                break;
            case 9:
                holder.setText(R.id.tv_flow_title, R.string.init_debt);
                break;
            case 10:
                holder.setText(R.id.tv_flow_title, R.string.balance_income);
                holder.setGone(R.id.tv_flow_title2, true);
                holder.setText(R.id.tv_flow_title2, item.orderNum);
                holder.setGone(R.id.tv_action2, true);
                holder.setText(R.id.tv_action2, R.string.init);
                break;
            case 11:
                // Type 11 uses the same title as type 9 but adds the payment type name as
                // subtitle.
                holder.setText(R.id.tv_flow_title, R.string.init_debt);
                holder.setGone(R.id.tv_flow_title2, true);
                holder.setText(R.id.tv_flow_title2, item.payTypeName);
                break;
            default:
                break;
        }
    }

}
