/*
 * Binds one returned product per row of a return-order detail list: a 1-based sequence number,
 * attribute and unit-relation text, the first product image, name, sale price with its unit, and
 * the returned quantity in the order unit. When bit value 4 is set in the product status, the row
 * also hosts a nested list that OrderReturnDetailSubAdapter fills from the return's SKU list;
 * otherwise that list is hidden. Price and quantity decimal scales are read once, when the adapter
 * is created.
 */
package com.cytatix.operator.biz.order.orderreturn.detail

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.ReturnOrderProduct
import com.cytatix.operator.pojo.ReturnOrderProductExtend
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.StoreDataUtils
import com.paifa.operator.R
import image.ImageLoader2

class OrderReturnDetailAdapter(data: List<ReturnOrderProductExtend>) :
    BaseQuickAdapter<ReturnOrderProductExtend, BaseViewHolder>(R.layout.adapter_return_detail_product_item, data) {
    /**
     * These are read only at construction, so a later change to the store's configured scales does
     * not reach the rows of an adapter that already exists.
     */
    private val mMoneyScale = StoreDataUtils.getSaleConfigValue()
    private val mQtyScale = StoreDataUtils.getProductConfigValue()
    override fun convert(helper: BaseViewHolder, item: ReturnOrderProductExtend) {
        val productStatus = item.product.productStatus
        val showSpec = (productStatus and 4L) != 0L
        val returnProduct = item.returnProduct
        val product = item.product
        // Only the first SKU is used here, and only to name the price unit; with a null or empty
        // list the unit label stays empty.
        val sku: ReturnOrderProduct.ReturnSku? =
            if (returnProduct.skuList != null && returnProduct.skuList.isNotEmpty()) returnProduct.skuList[0] else null
        val tvSort = helper.getView<TextView>(R.id.tv_product_sort) // 序号
        tvSort.visibility = View.VISIBLE
        // layoutPosition is 0-based, so the first row shows "1".
        tvSort.text = "" + (helper.layoutPosition + 1)
        var queryText = ProductUtils.getAttrText(product)
        val unitRelationText = ProductUtils.buildUnitRelationText(product)
        if (!TextUtils.isEmpty(unitRelationText)) {
            // The two parts are joined with " | " only when both are present, e.g. "Red" and "1
            // box = 12" give "Red | 1 box = 12"; with no attribute text the relation text stands
            // alone.
            queryText += (if (!TextUtils.isEmpty(queryText)) " | $unitRelationText" else unitRelationText)
        }
        helper.setText(R.id.tv_desc, queryText)
        val mImageList = product.imageList
        if (!mImageList.isEmpty()) {
            ImageLoader2.getInstance().displayRoundedImageDefault(
                "product_img_origin",
                mImageList[0],
                helper.getView(R.id.iv_product_image),
                4
            )
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous product's
            // image.
            helper.getView<ImageView>(R.id.iv_product_image).setImageDrawable(null)
        }
        helper.setText(R.id.tv_product_name, product.productName)// 名称
        val mSkuList = helper.getView<RecyclerView>(R.id.rv_sku_list)
        if (showSpec) {
            mSkuList.visibility = View.VISIBLE
            val subAdapter = OrderReturnDetailSubAdapter(item, returnProduct.skuList)
            mSkuList.layoutManager = LinearLayoutManager(mContext)
            mSkuList.setHasFixedSize(true)
            mSkuList.itemAnimator = DefaultItemAnimator()
            mSkuList.adapter = subAdapter
            mSkuList.tag = subAdapter
        } else {
            mSkuList.visibility = View.GONE
        }
        // 售价单位
        val currencySymbol = LocaleUtils.getCurrencySymbol()
        helper.setText(R.id.tv_price_symbol, currencySymbol)
        val unitList = product.unitList
        val saleUnitName = sku?.let { unitList[it.priceUnitIndex].unitName } ?: ""
        helper.setText(
            R.id.tv_sale_price,
            returnProduct.getSaleSectionPrice(productStatus and 0x80L != 0L, 1.0, mMoneyScale)
        )
        helper.setText(R.id.tv_sale_unit, if (!TextUtils.isEmpty(saleUnitName)) "/$saleUnitName" else saleUnitName)
        val orderUnit = product.unitList[returnProduct.unitIndex]
        // Quantity is held in base units and divided by the order unit's ratio: 24 base units with
        // unitRatio 12 give 2, formatted to mQtyScale decimals and followed by the unit name.
        val num = NumberFormatUtils.formatDecimal(
            DoubleUtils.divide2(returnProduct.unit1Quantity, orderUnit.unitRatio),
            mQtyScale
        ) + orderUnit.unitName
        // 退货数量
        helper.setText(R.id.tv_refund_number, "x$num")
    }
}
