/*
 * Draws each custom flow type with its name, an allocation label shown when shareCostType is 1,
 * and clickable root and delete views.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.CustomFlowType
import com.paifa.operator.R

class FlowTypeListAdapter(list: MutableList<CustomFlowType>) : BaseQuickAdapter<CustomFlowType, BaseViewHolder>(R.layout.item_of_flow_type, list) {
    override fun convert(helper: BaseViewHolder, item: CustomFlowType) {
        helper.setText(R.id.tv_type_name, item.flowTypeName)
            .addOnClickListener(R.id.root, R.id.tv_del)
        helper.setGone(R.id.tv_allocation, item.shareCostType == 1);
    }
}
