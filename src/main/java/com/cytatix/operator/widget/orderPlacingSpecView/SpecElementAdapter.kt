/*
 * Binds each SpecElement into a grid cell that shows its name, its image and a quantity badge, and
 * highlights the cell whose elementId matches mSpecElement. The badge value is looked up in the
 * element's totalQtyMap under the adapter's current elementId. Selection, elementId and isEnabled
 * are plain mutable fields, so a caller that changes them must call notifyDataSetChanged before
 * rows redraw.
 */
package com.cytatix.operator.widget.orderPlacingSpecView

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.common.imagepicker.ProductSkuImagePreviewActivity
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.SpecElement
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.makeInvisible
import com.cytatix.operator.utils.show
import com.paifa.operator.R
import image.ImageLoader2

class SpecElementAdapter(
    var product: Product?,
    list: List<SpecElement>?,
    var elementId: Long = 0L,
    var specIndex: Int = 0,
    var qtyScale: Int = 2,
    var imageWidth: Int = 0,
    var isEnabled: Boolean = true,
    var mSpecElement: SpecElement? = null
) :
    BaseQuickAdapter<SpecElement, BaseViewHolder>(R.layout.spec_image_item, list) {

    override fun convert(helper: BaseViewHolder, specElement: SpecElement) {
        val ivBg: View = helper.getView(R.id.iv_bg)
        val tvSpecName: TextView = helper.getView(R.id.tv_spec_name)
        val tvSpecTotalQty: TextView = helper.getView(R.id.tv_spec_total_qty)
        val selected = setSelected(specElement)

        ivBg.isSelected = selected
        tvSpecName.text = specElement.elementName
        tvSpecName.isSelected = selected

        // The badge appears only when the adapter is enabled and the key holds a nonzero value.
        // For example, with map {5: 2.5}, elementId 5 and qtyScale 2, the value is formatted to
        // two decimals. With elementId 7 the lookup is null and the badge is hidden. A missing map
        // also hides the badge, and INVISIBLE keeps the cell's layout space.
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

        if (isEnabled) {
            // adapterPosition is read when the click happens, so the preview opens at the row's
            // position at that moment.
            helper.getView<View>(R.id.view_larger_image).setOnClickListener {
                ProductSkuImagePreviewActivity.startFromProduct(
                    KpActivityManager.getInstance().latestActivity,
                    this.product,
                    specIndex,
                    helper.adapterPosition
                )
            }
        }

        val ivSpecImage: ImageView = helper.getView(R.id.iv_spec_image)
        // A zero width leaves the layout's own width in place. SpecElementView passes in a third
        // of the usable screen width.
        if (imageWidth != 0) {
            ivSpecImage.layoutParams.width = imageWidth
        }
        ImageLoader2.getInstance().displayImage("product_img_small", specElement.uri, ivSpecImage)
    }

    private fun setSelected(element: SpecElement): Boolean {
        // Elements are compared by elementId, not by identity, and the result is false when
        // nothing is selected.
        return mSpecElement?.let { it.elementId == element.elementId } ?: false
    }

}
