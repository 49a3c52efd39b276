/*
 * Draws each custom flow type as one row of CustomTypeDialogFragment's list.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.CustomFlowType
import com.paifa.operator.R

class DialogCustomTypeAdapter(data: List<CustomFlowType>) :
    BaseQuickAdapter<CustomFlowType, BaseViewHolder>(R.layout.item_of_dialog_custom_type, data) {
    override fun convert(helper: BaseViewHolder, item: CustomFlowType) {
        // Both the row root and the delete icon report through the item child click listener, and
        // the allocation label shows only when shareCostType is 1.
        helper.setText(R.id.tv_type_name, item.flowTypeName).addOnClickListener(R.id.root, R.id.iv_delete)
        helper.setGone(R.id.tv_allocation, item.shareCostType == 1)
    }
}
