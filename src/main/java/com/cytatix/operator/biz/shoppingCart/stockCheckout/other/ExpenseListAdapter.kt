/*
 * Binds one editable expense row per ExpenseInfo, where the user picks the row's type from tags
 * and types an amount. Each row gets a fresh tag adapter over the shared typeList, marked with the
 * row's current selection, and tapping a tag writes that type into the item. Amount edits reach
 * the item through a ListAmountTextWatcher and are reported via onAmountChangeListener. Delete,
 * type icon, pay type and arrow taps go out as child clicks.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import android.text.InputType
import app.keyboard.NumberKeyboardHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.utils.AuthorityChecker
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.SuperEditText
import com.cytatix.operator.widget.searchTagView.TagFlowLayout
import com.paifa.operator.R

class ExpenseListAdapter(expenseInfoList: List<ExpenseInfo>, val keyboardUtil: NumberKeyboardHelper)
    : BaseQuickAdapter<ExpenseInfo, BaseViewHolder>(R.layout.item_of_expense_info, expenseInfoList) {
    interface OnAmountChangeListener {
        fun onAmountChanged()
    }

    //小数位数
    private val scale = 2

    /**
     * This is read at bind time, so assigning a new list only affects rows bound afterwards.
     */
    var typeList = mutableListOf<CustomFlowType>()
    var onAmountChangeListener: OnAmountChangeListener? = null

    override fun convert(helper: BaseViewHolder, item: ExpenseInfo) {
        initViewInfo(helper, item)

        AuthorityChecker.setVisibilityByAuthority(3, 131072L, helper.getView(R.id.iv_type))

        // The label number is the bind-time position plus one, so the first row shows the charge
        // string followed by 1.
        helper.setText(R.id.tv_name, helper.itemView.context.getString(R.string.charge) + (helper.adapterPosition + 1))
        helper.setText(R.id.tv_pay_type, item.payTypeName)
        helper.addOnClickListener(R.id.tv_delete, R.id.iv_type, R.id.tv_pay_type, R.id.iv_arrow)
    }

    private fun initViewInfo(helper: BaseViewHolder, info: ExpenseInfo) {
        val flowLayout = helper.getView<TagFlowLayout>(R.id.fl_type)
        val typeAdapter = ExpenseTypeTagAdapter(typeList)
        typeAdapter.setSelectedExpense(info)
        flowLayout.adapter = typeAdapter
        flowLayout.setOnTagClickListener { view, position, parent ->
            info.apply {
                flowType = typeAdapter.getDataList()[position].flowType
                flowTypeName = typeAdapter.getDataList()[position].flowTypeName
            }
            // Redraws the tags against the item's updated flowType.
            typeAdapter.notifyDataChanged()
            false
        }
        val amountView = helper.getView<SuperEditText>(R.id.et_money)
        amountView.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // Watchers are cleared before setText and re-added after it, so setting the formatted
        // amount fires no ListAmountTextWatcher.
        amountView.removeAllWatchers()
        EditTextUtils.setDecimalFilter(amountView, 8, scale)
        keyboardUtil.attach(amountView)
        amountView.setText(NumberFormatUtils.formatDecimal(info.amount, scale))
        amountView.addTextChangedListener(amountView.textWatcher)
        amountView.addTextChangedListener(ListAmountTextWatcher(info, this))
    }
}
