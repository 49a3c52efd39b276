/*
 * Binds one row per media-size group, and each row holds its own nested RecyclerView of templates.
 * The outer adapter, every nested adapter and the activity share one PrintTemplate, so a tap in
 * any group changes the selection seen by all of them.
 */
package com.cytatix.operator.biz.print.cloudprinter.template

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.PrintTemplate
import com.cytatix.operator.widget.ListDividerDecoration
import com.paifa.operator.R

class CloudOrderTemplateAdapter(list: MutableList<List<PrintTemplate>>, private val printTemplate: PrintTemplate, context: Context) : BaseQuickAdapter<List<PrintTemplate>, BaseViewHolder>(R.layout.item_of_cloud_order_template, list) {
    val decoration = ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true)
    override fun convert(helper: BaseViewHolder, item: List<PrintTemplate>) {
        val rv = helper.getView<RecyclerView>(R.id.rv_size_list)

        rv.layoutManager = LinearLayoutManager(mContext)
        // Removing the divider first keeps a recycled view from stacking the same divider twice.
        rv.removeItemDecoration(decoration)
        rv.addItemDecoration(decoration)

        val adapter = CloudOrderTemplateListAdapter(item, printTemplate)
        rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            printTemplate.templateId = adapter.data[position].templateId
            printTemplate.name = adapter.data[position].name
            // Rebinds every group so the old check mark clears and the new one appears.
            setNewData(data)
        }
        adapter.notifyDataSetChanged()
    }
}
