/*
 * Binds each AllocationMethod to a row showing its title and highlights the row whose selected
 * flag is set.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.AllocationMethod
import com.paifa.operator.R

/**
 * A type of 1 picks the orange row selector and the default check selector; any other value picks
 * the blue ones.
 */
class AllocationAdapter(data: List<AllocationMethod>, val type: Int) :
    BaseQuickAdapter<AllocationMethod, BaseViewHolder>(
    R.layout.item_of_allocation,
    data
) {
    override fun convert(helper: BaseViewHolder, item: AllocationMethod) {
        helper.setBackgroundRes(
            R.id.cl_root,
            if (type == 1) R.drawable.selector_of_allocation_item_orange else R.drawable.selector_of_allocation_item_blue
        )
        helper.setBackgroundRes(
            R.id.cb_select,
            if (type == 1) R.drawable.selector_multiple_check else R.drawable.selector_multiple_check_blue
        )
        helper.setText(R.id.tv_allocation, item.title)
        // Selection shows only through the root view's selected state; the adapter never changes
        // item.selected.
        helper.getView<ConstraintLayout>(R.id.cl_root).isSelected = item.selected
    }
}
