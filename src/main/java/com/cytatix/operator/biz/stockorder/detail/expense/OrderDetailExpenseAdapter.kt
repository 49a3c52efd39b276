/*
 * Binds a list of ExpenseInfo records to rows of a caller-supplied layout, showing each expense
 * type name beside its amount formatted to two decimals, optionally prefixed with the locale's
 * currency symbol.
 */
package com.cytatix.operator.biz.stockorder.detail.expense

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.paifa.operator.R

/**
 * needCurrency is fixed at construction and applies to every row alike.
 */
class OrderDetailExpenseAdapter(
    dataList: List<ExpenseInfo>,
    @LayoutRes layoutResId: Int,
    private val needCurrency: Boolean,
) : BaseQuickAdapter<ExpenseInfo, BaseViewHolder>(layoutResId, dataList) {

    /**
     * When needCurrency is false the prefix is an empty string, so tv_expense shows only the
     * formatted number.
     */
    override fun convert(helper: BaseViewHolder, item: ExpenseInfo) {
        helper.setText(R.id.tv_expense_type, item.flowTypeName)
            .setText(
                R.id.tv_expense,
                String.format(
                    "%s%s",
                    if (needCurrency) LocaleUtils.getCurrencySymbol() else "",
                    NumberFormatUtils.formatDecimal(item.amount, 2)
                )
            )
    }
}
