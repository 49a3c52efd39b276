/*
 * Binds one row for each SKU of an outbound order product. Each row shows the joined spec names,
 * the SKU image or a placeholder, and the quantity converted into the product's chosen unit. The
 * unit comes from the product set through setProductData, so rows bound before that call show no
 * quantity.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail.specs

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProductDetail
import com.cytatix.operator.utils.StoreDataUtils
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.paifa.operator.R
import image.ImageLoader2

class OutboundDetailSpecsAdapter(data: List<OutBoundDeliveryOrderProductDetail>) :
    BaseQuickAdapter<OutBoundDeliveryOrderProductDetail, BaseViewHolder>(
        R.layout.adapter_outbound_spec_item, data
    ) {
    private var mProduct: OutBoundDeliveryOrderProduct? = null
    /**
     * mQtyScale sets how many decimals the converted quantity is formatted to.
     */
    private val mMoneyScale = StoreDataUtils.getSaleConfigValue()
    private val mQtyScale = StoreDataUtils.getProductConfigValue()

    /**
     * Names two and three are appended only when non-empty, so "Red", "", "L" gives "Red | L", and
     * "Red", "", "" gives just "Red".
     */
    private fun getSpecName(detail: OutBoundDeliveryOrderProductDetail): String {
        var specName = detail.elementName1
        specName += if (!TextUtils.isEmpty(detail.elementName2)) " | " + detail.elementName2 else ""
        specName += if (!TextUtils.isEmpty(detail.elementName3)) " | " + detail.elementName3 else ""
        return specName
    }

    /**
     * The row list does not refresh here, so the product should be set before the adapter is
     * attached.
     */
    fun setProductData(product: OutBoundDeliveryOrderProduct) {
        mProduct = product
    }

    override fun convert(helper: BaseViewHolder, item: OutBoundDeliveryOrderProductDetail) {
        helper.setText(R.id.tv_spec, getSpecName(item))
        if (!TextUtils.isEmpty(item.skuImage)) {
            ImageLoader2.getInstance().displayImage(
                "product_img_origin",
                item.skuImage,
                helper.getView<ImageView>(R.id.iv_image)
            )
        } else {
            // A SKU with no image gets the placeholder explicitly, so a recycled row does not keep
            // the previous SKU's picture.
            helper.getView<ImageView>(R.id.iv_image).setImageResource(R.mipmap.image)
        }
        // The quantity variable is the divisor for the unit chosen by unitIndex. Index 0 divides
        // by 1, so item quantities are in unit1 terms; indexes 1 to 4 use the matching ratio.
        var quantity = 0.0
        var unitName: String? = ""
        mProduct?.let {
            // the unit index picks the ratio and name of the displayed unit
            when (mProduct?.unitIndex) {
                0 -> {
                    quantity = 1.0
                    unitName = it.unit1Name
                }
                1 -> {
                    quantity = mProduct!!.unit2Ratio
                    unitName = it.unit2Name
                }
                2 -> {
                    quantity = mProduct!!.unit3Ratio
                    unitName = it.unit3Name
                }
                3 -> {
                    quantity = mProduct!!.unit4Ratio
                    unitName = it.unit4Name
                }
                4 -> {
                    quantity = mProduct!!.unit5Ratio
                    unitName = it.unit5Name
                }
            }
        }

        // A null product, a unitIndex outside 0..4, or a zero ratio leaves the divisor at 0, and
        // then tv_qty_unit is not set. For example, a quantity of 24 with unitIndex 1 and
        // unit2Ratio 12 shows 24 divided by 12, formatted to mQtyScale decimals, followed by
        // unit2Name.
        if (quantity != 0.0) {
            helper.setText(
                R.id.tv_qty_unit,
                NumberFormatUtils.formatDecimal(
                    DoubleUtils.divide2(item.quantity, quantity),
                    mQtyScale
                ) + " " + unitName
            )
        }
    }

}
