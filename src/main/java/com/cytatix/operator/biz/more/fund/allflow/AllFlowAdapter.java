/*
 * Binds a list of FinanceFlow records to a RecyclerView, mixing date header rows with flow rows.
 * Each item's type picks the layout and the branch in convert. A flow row fills the counterparty
 * name, store label, amount, pay type, remark, flow-type label, order-state badge and order number
 * from the record's fields. Some rows are finished by showCustom, which overwrites the name,
 * store, amount and order number. Store visibility depends on flags and counts read from the
 * shared sync manager through DIProvider.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class AllFlowAdapter extends BaseMultiItemQuickAdapter<FinanceFlow, BaseViewHolder> {
    /**
     * Item type 0 inflates the day-title layout, and item type 1 inflates the flow row. Each item
     * reports its own type to the multi-item adapter.
     */
    AllFlowAdapter(List<FinanceFlow> data) {
        super(data);
        addItemType(0, R.layout.item_of_fund_day_title);
        addItemType(1, R.layout.item_of_fund);
    }

    /**
     * The holder's view type chooses the branch. A header shows only the date, formatted as
     * yyyy-MM-dd, and types other than 0 and 1 bind nothing.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, FinanceFlow item) {
        switch (holder.getItemViewType()) {
            case 0:
                //日期名
                holder.setText(R.id.tv_title, DateUtils.formatTime(item.payTime, "yyyy-MM-dd"));
                break;
            case 1:
                //时间
                holder.setText(R.id.tv_order_time, DateUtils.formatSmartTime(item.payTime));
                // financeType 2 names the supplier and financeType 1 names the customer. Rows with
                // any other financeType get no name, store or amount here, unless showCustom runs
                // later.
                if (item.financeType == 2) {
                    // flowType 12 puts supplierName first, as in dot2(name, company). Other flow
                    // types put supplierCompany first, as in dot2(company, name). With an empty
                    // company, only the name is shown.
                    if (item.flowType == 12) {
                        if (TextUtils.isEmpty(item.supplierCompany)) {
                            holder.setText(R.id.tv_customer_name, item.supplierName);
                        } else {
                            holder.setText(R.id.tv_customer_name, String.format(mContext.getString(R.string.dot2), item.supplierName, item.supplierCompany));
                        }
                    } else {
                        //客户名
                        if (TextUtils.isEmpty(item.supplierCompany)) {
                            holder.setText(R.id.tv_customer_name, item.supplierName);
                        } else {
                            holder.setText(R.id.tv_customer_name, String.format(mContext.getString(R.string.dot2), item.supplierCompany, item.supplierName));
                        }
                    }
                    //门店名称
                    boolean visible = !TextUtils.isEmpty(item.warehouseName) && DIProvider.getStockManager().getSyncManager().hasDepartmentFlag();
                    // setGone shows the store view only when warehouseName is non-empty and the
                    // department flag is set. Otherwise the view is GONE.
                    holder.setGone(R.id.tv_store, visible);
                    // Names longer than 4 characters are cut to their first 4 and passed through
                    // dot_format. For example, a 6-character name keeps characters 0 to 3. Names
                    // of 4 or fewer characters, and null, are set unchanged.
                    holder.setText(R.id.tv_store, item.warehouseName != null && item.warehouseName.length() > 4
                            ? String.format(mContext.getString(R.string.dot_format), item.warehouseName.substring(0, 4))
                            : item.warehouseName);
                    //金额显示金额
                    holder.setText(R.id.tv_money, NumberFormatUtils.formatDecimal(item.amount, 2));
                } else if (item.financeType == 1) {
                    //客户名
                    if (TextUtils.isEmpty(item.customerCompany)) {
                        // For customers the name comes before the company, the opposite order to
                        // the non-12 supplier case.
                        holder.setText(R.id.tv_customer_name, item.customerName);
                    } else {
                        holder.setText(R.id.tv_customer_name, String.format(mContext.getString(R.string.dot2), item.customerName, item.customerCompany));
                    }

                    //门店名称
                    boolean visible = !TextUtils.isEmpty(item.storeName) && DIProvider.getStockManager().getSyncManager().isDepartmentEnabled();
                    // This branch reads isDepartmentEnabled and storeName, where the supplier
                    // branch reads hasDepartmentFlag and warehouseName. The same 4-character cut
                    // applies.
                    holder.setGone(R.id.tv_store, visible);
                    holder.setText(R.id.tv_store, item.storeName != null && item.storeName.length() > 4
                            ? String.format(mContext.getString(R.string.dot_format), item.storeName.substring(0, 4))
                            : item.storeName);

                    //金额显示金额
                    holder.setText(R.id.tv_money, NumberFormatUtils.formatDecimal(item.amount, 2));
                }

                //收款方式
                holder.setGone(R.id.tv_pay_type_name_left, item.payTypeName != null);
                // Like the left label, the right pay-type label is shown only when payTypeName is
                // not null. An empty string still shows both labels.
                holder.setGone(R.id.tv_pay_type_name_right, item.payTypeName != null);
                //收款方式 特定支付方式显示一个小图标
                if (item.payTypeName != null && item.payTypeName.equals("快批支付")) {
                    // The logo appears only for one exact pay-type name. The null check comes
                    // first, so null falls to the hidden branch.
                    holder.setGone(R.id.iv_pay_type_logo, true);
                } else {
                    holder.setGone(R.id.iv_pay_type_logo, false);
                }
                holder.setText(R.id.tv_pay_way, item.payTypeName);

                holder.setText(R.id.tv_remark, item.remark);
                // The text is set even when the remark is empty; the view is then GONE.
                holder.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.remark));

                if (item.flowType < 100) {//100以内表示原有流水
                    // bizType maps as follows: 1 or 2 shows the sales-order label, 3 or 4 the
                    // purchase label, 5 the share-benefit label, and anything else the unknown
                    // label. For example, flowType 50 with bizType 3 shows the purchase label.
                    // flowType 100 and above shows flowTypeName as given.
                    switch (item.bizType) {
                        case 1:
                        case 2://业务单
                            holder.setText(R.id.tv_flow_type, R.string.sale_create_order);
                            break;
                        case 3:
                        case 4://采购单
                            holder.setText(R.id.tv_flow_type, R.string.supplier_buy);
                            break;
                        case 5://分账收益
                            holder.setText(R.id.tv_flow_type, R.string.share_benefit);
                            break;
                        default:
                            holder.setText(R.id.tv_flow_type, R.string.no_know_type);
                            break;
                    }
                } else {
                    holder.setText(R.id.tv_flow_type, item.flowTypeName);
                }

                TextView tvOrderState = holder.getView(R.id.tv_order_state);
                // A voided order (orderMark 2) shows the invalid badge and the order number with
                // the follower name. A custom flow then passes through showCustom, whose own order
                // number replaces the one just set.
                if (item.orderMark == 2) {
                    //订单标记 2:作废
                    tvOrderState.setVisibility(View.VISIBLE);
                    tvOrderState.setText(R.string.order_invalid);
                    tvOrderState.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
                    tvOrderState.setBackgroundResource(R.drawable.shape_eaf1ff_round_2dp);

                    holder.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.orderNum, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
                    if (item.isCustomFlowType()) {
                        showCustom(holder, item);
                    }
                } else {
                    // The badge is hidden first, then shown again only for a confirm-status row.
                    // So a reused row never keeps a stale badge.
                    holder.setGone(R.id.tv_order_state, false);
                    if (item.isConfirmStatus()) {
                        tvOrderState.setVisibility(View.VISIBLE);
                        tvOrderState.setText(R.string.return_status_confirm);
                        tvOrderState.setTextColor(ContextCompat.getColor(mContext, R.color.kpBlue));
                        tvOrderState.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kporange);
                    } else {
                        tvOrderState.setVisibility(View.GONE);
                    }

                    // Branch order matters: flowType 1 is tested before isCustomFlowType, and
                    // custom flows never reach the switch below.
                    if (item.flowType == 1) {
                        //订单号,记账人
                        holder.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.orderNum, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
                    } else if (item.isCustomFlowType()) {//自定义流水
                        showCustom(holder, item);
                    } else {
                        switch (item.flowType) {
                            //流水号,记账人名字
                            case 3:
                            case 4:
                                // Balance flows 3 and 4 show the balance flow number followed by
                                // the follower name, or an empty string when there is none.
                                holder.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.balanceFlowNum, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
                                break;
                            case 12:
                                // flowType 12 shows only the follower name, with no number.
                                holder.setText(R.id.tv_order_number, !TextUtils.isEmpty(item.followName) ? item.followName : "");
                                break;
                            case 13:
                            case 11:
                                // An empty financeNo falls back to the clear-debt text. For
                                // example, financeNo "" with follower X is formatted as
                                // space_format(clear_debt, X).
                                holder.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), TextUtils.isEmpty(item.financeNo) ? mContext.getString(R.string.clear_debt) : item.financeNo, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
                                break;
                            default:
                                // customerId 0 selects the my-balance label, and any other id
                                // selects the customer-balance label.
                                holder.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.customerId == 0 ?
                                        mContext.getString(R.string.my_balance) : mContext.getString(R.string.customer_balance), !TextUtils.isEmpty(item.followName) ? item.followName : ""));
                                break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebinds a custom flow row. The name comes from the supplier first (company before name),
     * then the customer (name before company), else from the amount's sign. For example, an amount
     * of -5 with no names shows the spending label, and 0 shows income. Without a financeNo, the
     * payer wins over the receiver. The financeNo test here checks only for null, so an empty
     * financeNo still takes the first branch, while the order number below treats it as empty and
     * uses orderNum.
     */
    private void showCustom(BaseViewHolder holder, FinanceFlow item) {
        //客户名 自定义流水情况下
        if (item.financeNo != null) {
            if (!TextUtils.isEmpty(item.supplierName)) {
                holder.setText(R.id.tv_customer_name, TextUtils.isEmpty(item.supplierCompany) ?
                        item.supplierName : String.format(mContext.getString(R.string.dot2), item.supplierCompany, item.supplierName));
            } else if (!TextUtils.isEmpty(item.customerName)) {
                holder.setText(R.id.tv_customer_name, TextUtils.isEmpty(item.customerCompany) ?
                        item.customerName : String.format(mContext.getString(R.string.dot2), item.customerName, item.customerCompany));
            } else {
                holder.setText(R.id.tv_customer_name, item.amount >= 0 ? R.string.income_account : R.string.spending);
            }
        } else {// 无单据号的情况下
            if (!TextUtils.isEmpty(item.payer) || !TextUtils.isEmpty(item.receiver)) {
                holder.setText(R.id.tv_customer_name, TextUtils.isEmpty(item.payer) ? item.receiver : item.payer);
            } else {
                holder.setText(R.id.tv_customer_name, item.amount >= 0 ? R.string.income_account : R.string.spending);
            }
        }

        // 仓库名称 自定义流水情况下
        if (!TextUtils.isEmpty(item.warehouseName)) {
            // A warehouse is shown only when more than one warehouse exists. Otherwise the store
            // name is used, and only when getCachedHSize is above 1.
            holder.setGone(R.id.tv_store, DIProvider.getStockManager().getSyncManager().getWarehouseSize() > 1);
            // No null check is needed here, because the isEmpty test above ensures a non-empty
            // warehouseName.
            holder.setText(R.id.tv_store, item.warehouseName.length() > 4 ? String.format(mContext.getString(R.string.dot_format), item.warehouseName.substring(0, 4)) : item.warehouseName);
        } else {
            boolean visible = !TextUtils.isEmpty(item.storeName) && DIProvider.getStockManager().getSyncManager().getCachedHSize() > 1;
            holder.setGone(R.id.tv_store, visible);
            holder.setText(R.id.tv_store, item.storeName != null && item.storeName.length() > 4
                    ? String.format(mContext.getString(R.string.dot_format), item.storeName.substring(0, 4))
                    : item.storeName);
        }

        // 金额 自定义流水情况下
        if (item.financeType == 3) {
            // financeType 3 formats the magnitude, so an amount of -12.5 is passed as 12.5. Other
            // types keep the sign.
            holder.setText(R.id.tv_money, NumberFormatUtils.formatDecimal(Math.abs(item.amount), 2));
        } else {
            holder.setText(R.id.tv_money, NumberFormatUtils.formatDecimal(item.amount, 2));
        }

        //订单号,记账人 自定义流水情况下
        holder.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format),
                !TextUtils.isEmpty(item.financeNo) ? item.financeNo : item.orderNum,
                TextUtils.isEmpty(item.followName) ? "" : item.followName));
    }
}
