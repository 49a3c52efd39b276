/*
 * Binds each delivery print template to a row. The preview card's shape and image come from the
 * template's mediaSize, and the check mark goes on the row whose templateId equals
 * selectPrintTemplate. The activity updates that field and calls notifyDataSetChanged after each
 * tap.
 */
package com.cytatix.operator.biz.print.deliver.template

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.PrintTemplate
import com.paifa.operator.R

class DeliverPrintTemplateAdapter(
    data: MutableList<PrintTemplate>,
    var selectPrintTemplate: PrintTemplate?
) : BaseQuickAdapter<PrintTemplate, BaseViewHolder>(R.layout.item_of_deliver_template, data) {

    override fun convert(helper: BaseViewHolder, item: PrintTemplate) {
        // The ratio is set on every bind because rows are recycled and must not keep a previous
        // item's ratio: 534:400 for size 2, 7:5 for size 3, square for all others.
        val parentView = helper.getView<ConstraintLayout>(R.id.cl_content)
        val constraintSet = ConstraintSet()
        constraintSet.clone(parentView)
        constraintSet.setDimensionRatio(
            R.id.cv_content,
            when (item.mediaSize) {
                2 -> "w,534:400"
                3 -> "w,7:5"
                else -> "w,1:1"
            }
        )
        constraintSet.applyTo(parentView)
        helper.setText(
            R.id.tv_title, item.name
        )
        helper.setImageResource(
            R.id.iv_template,
            when (item.mediaSize) {
                0 -> R.mipmap.deliver_template_100_1
                1 -> R.mipmap.deliver_template_100_2
                2 -> R.mipmap.deliver_template_60_80
                3 -> R.mipmap.deliver_template_50_70
                4 -> R.mipmap.deliver_template_100_3
                5 -> R.mipmap.deliver_template_100_4
                else -> R.mipmap.deliver_template_100_5
            }
        )
        // Compared by templateId, so a reloaded list of new objects still shows the saved choice
        // checked.
        helper.getView<ImageView>(R.id.cb_select).isSelected = selectPrintTemplate != null && selectPrintTemplate!!.templateId == item.templateId

    }

}
