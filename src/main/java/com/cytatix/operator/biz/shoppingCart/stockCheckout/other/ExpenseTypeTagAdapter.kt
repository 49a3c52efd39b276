package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter
import com.paifa.operator.R

class ExpenseTypeTagAdapter(private val dataList: List<CustomFlowType>) : TagAdapter<CustomFlowType>(dataList) {

    private var selectedExpense: ExpenseInfo? = null

    override fun getView(parent: FlowLayout, i: Int, t: CustomFlowType): View {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.layout_expense_type, parent, false)
        val tagTextView = inflate.findViewById(R.id.tv_type) as TextView
        // The view's selected state comes from t.isSelect, not from setSelected below.
        tagTextView.isSelected = t.isSelect
        tagTextView.text = t.flowTypeName
        return inflate
    }

    // 选中的费用的流水类型与标签一致时选中
    override fun setSelected(i: Int, t: CustomFlowType): Boolean {
        return this.selectedExpense?.flowType == t.flowType
    }

    fun getDataList(): List<CustomFlowType> {
        return dataList
    }

    /**
     * Null clears the selection. A null flowType then equals no tag's flowType, so setSelected is
     * false for every tag.
     */
    fun setSelectedExpense(expenseInfo: ExpenseInfo?) {
        this.selectedExpense = expenseInfo
    }
}
