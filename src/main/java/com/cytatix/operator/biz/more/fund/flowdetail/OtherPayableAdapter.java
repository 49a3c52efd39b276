/*
 * Lists a finance flow's detail rows. A type 1 item shows the payment header: the payer or payee
 * taken from the whole flow, the amount, and the order number with clickable order views. Any
 * other item shows the sub flow type, order number and amount of its own flow.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceDetailWrapBean;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class OtherPayableAdapter extends BaseMultiItemQuickAdapter<FinanceDetailWrapBean, BaseViewHolder> {
    private FinanceFlow allFlow;
    /**
     * Scale for the payment amount only. The other rows pass 2 directly, so changing this field
     * alters only the payment row.
     */
    private int mMoneyScale = 2;

    public OtherPayableAdapter(@Nullable List<FinanceDetailWrapBean> data, FinanceFlow allFlow) {
        super(data);
        this.allFlow = allFlow;
        addItemType(2, R.layout.item_of_flow_detail_detail_list);
        addItemType(1, R.layout.item_of_flow_detail_payment);
    }

    private void convertOther(BaseViewHolder holder, FinanceDetailWrapBean item) {
        // The "" + value concatenation turns a null field into the text "null".
        holder.setText(R.id.tv_type, "" + item.financeFlow.subFlowTypeName)
                .setText(R.id.tv_order_num, "" + item.financeFlow.orderNum)
                .setText(R.id.tv_amount, NumberFormatUtils.formatDecimal(item.financeFlow.amount, 2));
    }

    private void convertPayment(BaseViewHolder holder, FinanceDetailWrapBean item) {
        // A financeType of 1 labels the party as payer with the customer name; any other value
        // labels it payee with the supplier name.
        if (allFlow.financeType == 1) {
            holder.setText(R.id.tv_customer_text, mContext.getString(R.string.payer)).setText(R.id.tv_customer, getCustomerName());
        } else {
            holder.setText(R.id.tv_customer_text, mContext.getString(R.string.payee)).setText(R.id.tv_customer, getSupplierName());
        }
        holder.setText(R.id.tv_payment, NumberFormatUtils.formatDecimal(item.financeFlow.amount, mMoneyScale))
                .setText(R.id.tv_detail_num, "" + allFlow.orderNum);
        // Clicks on these three views go to the adapter's child click listener.
        holder.addOnClickListener(R.id.tv_detail_num, R.id.iv_arrow, R.id.tv_copy_order);

    }

    private String getCustomerName() {
        String customerName;
        // For example, customer "A" with company "" gives "A"; customer "A" with company "B" is
        // formatted by dot2 with the name first, then the company.
        if (TextUtils.isEmpty(allFlow.customerCompany)) {
            customerName = allFlow.customerName;
        } else {
            customerName = String.format(mContext.getString(R.string.dot2), allFlow.customerName, allFlow.customerCompany);
        }
        return customerName;
    }

    private String getSupplierName() {
        String supplierName;
        // When both are set, dot2 takes the company first, then the name. Otherwise the two are
        // joined as they are, so name "A" with an empty company gives "A".
        if (!TextUtils.isEmpty(allFlow.supplierName) && !TextUtils.isEmpty(allFlow.supplierCompany)) {
            supplierName = String.format(mContext.getString(R.string.dot2), allFlow.supplierCompany, allFlow.supplierName);
        } else {
            supplierName = String.format("%s%s", allFlow.supplierName, allFlow.supplierCompany);
        }
        return supplierName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FinanceDetailWrapBean item) {
        // Type 1 gets the payment layout; every other type, including unknown ones, is bound as a
        // detail row.
        if (item.getItemType() == 1) {
            convertPayment(helper, item);
        } else {
            convertOther(helper, item);
        }
    }
}
