/*
 * Binds each returned SKU row with its spec name and image. When the parent record is set, it also
 * shows the returned quantity in the return's chosen unit. setParentData must be called before
 * rows are bound; without it, rows show only the name and image. The unit is taken from the parent
 * product's unit list at the return's unitIndex.
 */
package com.cytatix.operator.biz.order.orderreturn.detail.specs

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ReturnOrderProduct
import com.cytatix.operator.pojo.ReturnOrderProductExtend
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.StoreDataUtils
import com.paifa.operator.R
import image.ImageLoader2

class OrderReturnDetailSpecsAdapter(data: List<ReturnOrderProduct.ReturnSku>) :
    BaseQuickAdapter<ReturnOrderProduct.ReturnSku, BaseViewHolder>(
        R.layout.adapter_outbound_spec_item,
        data
    ) {
    private var mParentProduct: ReturnOrderProductExtend? = null
    /**
     * Both scales are read once from store config when the adapter is built, so later config
     * changes don't reach an existing adapter.
     */
    private val mMoneyScale: Int

    private val mQtyScale: Int

    init {
        mMoneyScale = StoreDataUtils.getSaleConfigValue()
        mQtyScale = StoreDataUtils.getProductConfigValue()
    }

    /**
     * Joins up to three spec element names with " | " and skips an empty second or third name. For
     * example, "Red", "L" and "" give "Red | L".
     */
    private fun getSpecName(sku: ReturnOrderProduct.ReturnSku): String {
        var specName = "" + sku.productSpecElementName1
        if (!TextUtils.isEmpty(sku.productSpecElementName2)) {
            specName += " | " + sku.productSpecElementName2
        }
        if (!TextUtils.isEmpty(sku.productSpecElementName3)) {
            specName += " | " + sku.productSpecElementName3
        }
        return specName
    }

    fun setParentData(product: ReturnOrderProductExtend) {
        mParentProduct = product
    }

    override fun convert(helper: BaseViewHolder, item: ReturnOrderProduct.ReturnSku) {
        helper.setText(R.id.tv_spec, this.getSpecName(item))
        if (!TextUtils.isEmpty(item.image)) {
            ImageLoader2.getInstance().displayImage(
                "product_img_origin",
                item.image,
                helper.getView<ImageView>(R.id.iv_image)
            )
        } else {
            // Rows without an image get the bundled placeholder.
            helper.getView<ImageView>(R.id.iv_image).setImageResource(R.mipmap.image)
        }
        if (mParentProduct == null) {
            return
        }
        val allUnitList: List<Product.Unit>? =
            mParentProduct?.getProduct()?.unitList
        if (allUnitList.isNullOrEmpty()) {
            return
        }
        // unitIndex must be a valid index into unitList; an index out of range throws here.
        val selectUnit: Product.Unit = allUnitList[mParentProduct!!.returnProduct.unitIndex]
        //若没有「辅以单位」，则不设置
        if (selectUnit.unitRatio == 0.0
            || selectUnit.unitName == null
            || TextUtils.isEmpty(selectUnit.unitName)
            || selectUnit.unitRatio == 0.0
            || TextUtils.isEmpty(selectUnit.unitName)
        ) {
            return
        }

        // unit1Quantity is divided by the unit ratio, so 24 with a ratio of 12 gives 2. The result
        // is formatted to mQtyScale decimals and followed by the unit name.
        val baseQty = NumberFormatUtils.formatDecimal(
            DoubleUtils.divide2(item.unit1Quantity, selectUnit.unitRatio),
            mQtyScale
        ) + " " + selectUnit.unitName
        helper.setText(R.id.tv_qty_unit, baseQty)
    }
}
