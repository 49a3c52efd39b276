/*
 * Renders CustomFlowType items as tags in a FlowLayout. Each item inflates a tag layout that shows
 * the type name and takes its selected state from isSelect. The same flag answers the base
 * adapter's setSelected query, so the selection lives in the data objects.
 */
package com.cytatix.operator.biz.more.fund.addflow

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter
import com.paifa.operator.R

class FlowTypeTagAdapter(dataList: List<CustomFlowType>) : TagAdapter<CustomFlowType>(dataList) {


    override fun getView(parent: FlowLayout, position: Int, t: CustomFlowType): View {
        // The view is inflated without attaching, so the parent FlowLayout adds it itself.
        val tv = LayoutInflater.from(parent.context).inflate(R.layout.layout_type_tag, parent, false)
        val tvType = tv.findViewById<TextView>(R.id.tv_type)
        tvType.isSelected = t.isSelect
        tvType.text = t.flowTypeName
        return tv
    }

    override fun setSelected(position: Int, t: CustomFlowType): Boolean {
        return t.isSelect
    }

}
