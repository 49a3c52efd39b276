/*
 * Binds one SKU row inside a returned product's nested list: its spec names, the returned quantity
 * in the SKU's unit, the price with currency symbol and price unit, and a bottom divider. Units
 * are looked up by index in the parent product's unitList, so each SKU's unitIndex and
 * priceUnitIndex must be in range for that list.
 */
package com.cytatix.operator.biz.order.orderreturn.detail

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.ReturnOrderProduct
import com.cytatix.operator.pojo.ReturnOrderProductExtend
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.StoreDataUtils
import com.paifa.operator.R

class OrderReturnDetailSubAdapter(
    private val parentData: ReturnOrderProductExtend, data: List<ReturnOrderProduct.ReturnSku>
) : BaseQuickAdapter<ReturnOrderProduct.ReturnSku, BaseViewHolder>(
    R.layout.adapter_return_detail_product_sub_item, data
) {
    private val mMoneyScale = StoreDataUtils.getSaleConfigValue()
    private val mQtyScale = StoreDataUtils.getProductConfigValue()
    override fun convert(holder: BaseViewHolder, sku: ReturnOrderProduct.ReturnSku) {
        val parent = parentData
        val product = parent.product
        // Up to three spec names are joined with " | " and empty ones are skipped: "Red", "" and
        // "L" give "Red | L".
        var specName = ""
        // 规格
        if (!TextUtils.isEmpty(sku.productSpecElementName1)) {
            specName += (if (!TextUtils.isEmpty(specName)) " | " else "") + sku.productSpecElementName1
        }
        if (!TextUtils.isEmpty(sku.productSpecElementName2)) {
            specName += (if (!TextUtils.isEmpty(specName)) " | " else "") + sku.productSpecElementName2
        }
        if (!TextUtils.isEmpty(sku.productSpecElementName3)) {
            specName += (if (!TextUtils.isEmpty(specName)) " | " else "") + sku.productSpecElementName3
        }
        holder.setText(R.id.tv_spec, specName)
        // The quantity uses the same conversion as the parent row: the base-unit quantity is
        // divided by this unit's ratio, so 10 over ratio 5 shows 2 followed by the unit name.
        val returnUnit = product.unitList[sku.unitIndex]
        // 退货数量
        holder.setText(
            R.id.tv_refund_number,
            NumberFormatUtils.formatDecimal(
                DoubleUtils.divide2(sku.unit1Quantity, returnUnit.unitRatio),
                mQtyScale
            ) + returnUnit.unitName
        )
        val currencySymbol = LocaleUtils.getCurrencySymbol()
        holder.setText(R.id.tv_price_symbol, currencySymbol)
        holder.setText(R.id.tv_sale_price, NumberFormatUtils.formatDecimal(sku.price, mMoneyScale))
        val priceUnitName = product.unitList[sku.priceUnitIndex].unitName
        holder.setText(R.id.tv_sale_unit, if (TextUtils.isEmpty(priceUnitName)) {
            ""
        } else {
            // The format string gets an empty first argument, so only the unit-name part is filled
            // in.
            mContext.getString(R.string.format_sale_price, "", priceUnitName)
        })
        val divider = holder.getView<View>(R.id.bottom_divider)
        // The divider is hidden on the last SKU, and the check uses the size of the parent return
        // product's skuList.
        divider.visibility =
            if (holder.layoutPosition == parentData.returnProduct.skuList.size - 1) View.GONE else View.VISIBLE
    }
}
