/*
 * Binds each ExpenseInfo to one row of the payable expenses list: the flow type name as title and
 * the amount formatted with scale 2. Taps on the amount and on the edit icon go to the adapter's
 * child click listener.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

public class ExpensesPayableAdapter extends BaseQuickAdapter<ExpenseInfo, BaseViewHolder> {
    private int mMoneyScale = 2;

    public ExpensesPayableAdapter() {
        super(R.layout.adapter_expenses_payable, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpenseInfo item) {
        helper.setText(R.id.tv_title, item.flowTypeName);
        helper.setText(R.id.tv_value, NumberFormatUtils.formatDecimal(item.amount, mMoneyScale));
        // Registering these two views as child click targets lets the host tell an amount tap from
        // an edit tap; no other part of the row raises a child click.
        helper.addOnClickListener(R.id.tv_value);
        helper.addOnClickListener(R.id.iv_edit);
    }

}
