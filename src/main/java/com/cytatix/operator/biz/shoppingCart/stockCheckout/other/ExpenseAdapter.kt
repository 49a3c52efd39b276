/*
 * Binds one row per ExpenseInfo, with an editable amount, the type name and an optional pay type
 * column. Each bind rewires the amount field: watchers are dropped, the stored amount is written
 * back as text, then an AmountTextWatcher for the current item is attached. Edits therefore flow
 * into that item and out through onAmountChangeListener. Pay type and arrow taps go out as child
 * clicks for the owning dialog to handle.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import android.text.InputType
import app.keyboard.NumberKeyboardHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.SuperEditText
import com.paifa.operator.R

class ExpenseAdapter(expenseInfoList: List<ExpenseInfo>, val keyboardUtil: NumberKeyboardHelper, val showPayType: Boolean)
    : BaseQuickAdapter<ExpenseInfo, BaseViewHolder>(R.layout.item_of_other_cost, expenseInfoList) {
    interface OnAmountChangeListener {
        fun onAmountChanged()
    }

    var onAmountChangeListener: OnAmountChangeListener? = null
    //小数位数
    private val scale = 2

    override fun convert(helper: BaseViewHolder, item: ExpenseInfo) {
        initViewInfo(helper, item)
        helper.setText(R.id.tv_type_name, item.flowTypeName)
                .setText(R.id.tv_pay_type, item.payTypeName)
                .addOnClickListener(R.id.tv_pay_type, R.id.iv_arrow)
                .setGone(R.id.tv_allocation, item.shareCostType == 1)
                .setGone(R.id.iv_arrow, showPayType)
                .setGone(R.id.tv_pay_type, showPayType)
    }

    private fun initViewInfo(helper: BaseViewHolder, info: ExpenseInfo) {
        val amountView = helper.getView<SuperEditText>(R.id.et_money)
        amountView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // This runs before setText below, so a recycled view's old watcher, bound to another item,
        // cannot overwrite that item with this one's amount.
        amountView.removeAllWatchers()
        EditTextUtils.setDecimalFilter(amountView, 8, scale)
        keyboardUtil.attach(amountView)
        // Focusing the field selects the whole amount, so typing replaces it.
        amountView.setSelectAllOnFocus(true)
        amountView.setText(NumberFormatUtils.formatDecimal(info.amount, scale))
        amountView.addTextChangedListener(amountView.textWatcher)
        amountView.addTextChangedListener(AmountTextWatcher(info, this))
    }

}
