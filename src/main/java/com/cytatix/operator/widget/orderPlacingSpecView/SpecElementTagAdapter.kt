/*
 * Builds one flow-layout tag view per spec element, with the same name highlight and quantity
 * badge rules as the grid adapter. TagAdapter asks for each position's view and checked state
 * through getView and setSelected. The selected element and elementId are private and change only
 * through the setters, which do not redraw, so the caller must call notifyDataChanged afterward.
 */
package com.cytatix.operator.widget.orderPlacingSpecView

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cytatix.operator.pojo.SpecElement
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.makeInvisible
import com.cytatix.operator.utils.show
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter
import com.paifa.operator.R

class SpecElementTagAdapter(
    tags: MutableList<SpecElement>?,
    private var elementId: Long = 0L,
    private var qtyScale: Int = 2,
    private var isEnabled: Boolean = true,
    private var selectedElement: SpecElement? = null
) : TagAdapter<SpecElement>(tags) {

    override fun setSelected(position: Int, t: SpecElement?): Boolean {
        // This delegates to isElementSelected, so the layout's checked state and the name
        // highlight in createTagView use the same comparison.
        return isElementSelected(position, t!!)
    }

    override fun getView(parent: FlowLayout?, position: Int, t: SpecElement?): View {
        return createTagView(parent!!, position, t!!)
    }

    fun createTagView(parent: FlowLayout, index: Int, specElement: SpecElement): View {
        // A fresh view is inflated on every call. attachToRoot is false, which leaves attaching
        // the view to the FlowLayout.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.spec_flow_tag_item, parent, false
        )

        val tvSpecName: TextView = itemView.findViewById<TextView>(R.id.tv_spec_name)!!
        val tvSpecTotalQty: TextView = itemView.findViewById<TextView>(R.id.tv_spec_total_qty)!!

        val selected = isElementSelected(index, specElement)

        tvSpecName.text = specElement.elementName
        tvSpecName.isSelected = selected

        // The badge shows totalQtyMap[elementId] formatted to qtyScale decimals, only when the
        // adapter is enabled and the value is nonzero. Otherwise the badge stays invisible and
        // keeps its space.
        specElement.totalQtyMap?.let {
            val qty = it[elementId]

            if (isEnabled && qty != null && qty != 0.0) {
                tvSpecTotalQty.show()
                tvSpecTotalQty.text = NumberFormatUtils.formatDecimal(qty, qtyScale)
            } else {
                tvSpecTotalQty.makeInvisible()
            }
        } ?: run {
            tvSpecTotalQty.visibility = View.INVISIBLE
        }

        return itemView
    }

    /**
     * 属性元素被选中
     */
    fun isElementSelected(position: Int, specElement: SpecElement): Boolean {
        // Only elementId equality with selectedElement matters here, and the result is false when
        // no element is selected.
        selectedElement?.let {
            return it.elementId == specElement.elementId
        }

        return false
    }

    /**
     * This only stores the value. SpecElementView calls refreshViews right after so the badges
     * update.
     */
    fun setElementId(elementId: Long) {
        this.elementId = elementId
    }

    fun setSpecElement(specElement: SpecElement?) {
        selectedElement = specElement
    }
}
