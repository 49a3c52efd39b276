/*
 * Binds each label template to a row showing its name, check state, content summary and paper
 * size. Custom templates get a paid-type badge and an image icon in place of the edit icon. Clicks
 * on the edit, root and delete views are reported to the owning activity. The selected template is
 * held in selectPrintTemplate, which the activity replaces before it redraws.
 */
package com.cytatix.operator.biz.print.label.cloud

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.widget.SwipeMenuLayout
import com.paifa.operator.R

class CloudLabelTemplateListAdapter(
    data: List<LabelPrintTemplate>,
    var selectPrintTemplate: LabelPrintTemplate?
) : BaseQuickAdapter<LabelPrintTemplate, BaseViewHolder>(R.layout.item_of_cloud_template, data) {

    /**
     * Unknown keys give an empty string but still take part in the join. For example, the keys
     * productName, foo and price produce the product name, an empty slot and the price name,
     * separated by commas.
     */
    private fun getItemName(key: String): String {
        val resId = when (key) {
            "productName" -> R.string.product_name
            "productNo" -> R.string.product_number
            "barcode" -> R.string.bar_code_num
            "spec" -> R.string.specification1
            "price" -> R.string.price
            "attributes" -> R.string.property
            else -> -1
        }
        return if (resId != -1) mContext.getString(resId) else ""
    }

    fun smoothCloseItem(position: Int) {
        (getViewByPosition(position, R.id.swipe_layout) as SwipeMenuLayout).smoothClose()
    }

    override fun convert(helper: BaseViewHolder, item: LabelPrintTemplate) {
        val checkBox: CheckBox = helper.getView(R.id.check)
        // Rows are matched by templateId, so an entry with the same id as the selection is
        // checked. A null selection leaves every row unchecked.
        checkBox.isChecked = selectPrintTemplate != null
                && item.templateId == selectPrintTemplate?.templateId
        helper.setText(R.id.tv_name, item.name)
            .setText(
                R.id.tv_content,
                String.format(
                    helper.itemView.context.getString(R.string.template_content_format),
                    item.items.filter { it.select }.joinToString(",") {
                        getItemName(it.itemKey)
                    }
                )
            )
            .setText(
                R.id.tv_size,
                String.format(
                    helper.itemView.context.getString(R.string.paper_size_format),
                    item.paperSpec
                )
            )
            .addOnClickListener(R.id.iv_edit, R.id.cl_root, R.id.tv_del)
            .setGone(R.id.tv_del, !item.customType)
        val ivEdit: ImageView = helper.getView(R.id.iv_edit)
        val tvPaidType: TextView = helper.getView(R.id.tv_paid_type)
        // Both branches set the badge visibility and the icon, because a recycled row keeps
        // whatever the previous item set.
        if (!item.customType) {
            tvPaidType.visibility = View.GONE
            ivEdit.setImageResource(R.mipmap.edit)
        } else {
            tvPaidType.visibility = View.VISIBLE
            ivEdit.setImageResource(R.mipmap.image)
            // A paidType of 0 gets the fee text on green; any other value gets pay_fee on orange.
            tvPaidType.setText(if (item.paidType == 0) R.string.fee else R.string.pay_fee)
            tvPaidType.setBackgroundResource(
                if (item.paidType == 0) {
                    R.drawable.shape_kpgreen_round_4dp
                } else {
                    R.drawable.shape_kporange_round_4dp
                }
            )
            // This replaces the size and content set above. A custom row shows width by height (40
            // and 30 give 40mm*30mm) and "/" as its content.
            helper.setText(
                R.id.tv_size,
                String.format(
                    helper.itemView.context.getString(R.string.paper_size_format),
                    "${item.width}mm*${item.height}mm"
                )
            ).setText(
                R.id.tv_content,
                String.format(
                    helper.itemView.context.getString(R.string.template_content_format),
                    "/"
                )
            )
        }
    }
}
