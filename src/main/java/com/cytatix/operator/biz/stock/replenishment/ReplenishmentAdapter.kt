/*
 * Binds each ReStock row of the replenishment list into item_of_replenishment: product image,
 * name, quantities and amounts formatted to two decimals, a stock-warning line, a 1-based position
 * and a selection tick. getAttr builds the attribute line from the product-setting list and uses
 * append to join the non-empty values. The tick comes from selectAll combined with selectProducts,
 * so the owner sets both fields and refreshes the adapter for a change to show.
 */
package com.cytatix.operator.biz.stock.replenishment

import android.text.TextUtils
import android.util.LongSparseArray
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.ReStock
import com.cytatix.operator.utils.NumberFormatUtils
import com.paifa.operator.R
import image.ImageLoader2

class ReplenishmentAdapter(list: MutableList<ReStock>) : BaseQuickAdapter<ReStock, BaseViewHolder>(
    R.layout.item_of_replenishment, list) {
    /**
     * When true, every row reads as selected except those whose productId is in selectProducts.
     */
    var selectAll = false
    /**
     * Keyed by productId; when null, selectAll alone decides each tick.
     */
    var selectProducts: LongSparseArray<ReStock>? = null
    /**
     * Skips null or empty values and puts " | " only between entries, so no separator is left at
     * either end.
     */
    private fun append(stringBuilder: StringBuilder, data: String?) {
        if (TextUtils.isEmpty(data)) return
        if (stringBuilder.isEmpty()) {
            stringBuilder.append(data)
        } else {
            stringBuilder.append(" | ").append(data)
        }
    }

    private fun getAttr(data: ReStock): String {
        val stringBuilder = StringBuilder()
        // Only attribute settings whose status is true are shown, in the order the setting list
        // returns them.
        val filter = DIProvider.stockManager.syncManager.productSettingRead.getAttrReadList().filter { it.getAttrStatus() }
        filter.forEach {
            // Each setting key picks one ReStock field, and an unknown key yields null, which
            // append skips. Example: productNo "A1", productAttr1 empty and productAttr2 "Red"
            // give "A1 | Red".
            val value = when (it.getAttrKey()) {
                "productNo" -> {
                    data.productNo
                }
                "productAttr1" -> {
                    data.productAttr1
                }
                "productAttr2" -> {
                    data.productAttr2
                }
                "productAttr3" -> {
                    data.productAttr3
                }
                "productAttr4" -> {
                    data.productAttr4
                }
                "productAttr5" -> {
                    data.productAttr5
                }
                "productAttr6" -> {
                    data.productAttr6
                }
                "productAttr7" -> {
                    data.productAttr7
                }
                "productAttr8" -> {
                    data.productAttr8
                }
                else -> null
            }
            append(stringBuilder, value)
        }
        return stringBuilder.toString()

    }

    override fun convert(holder: BaseViewHolder, item: ReStock) {
        ImageLoader2.getInstance().displayImage("product_img_small", item.productPic,
                                                holder.getView<ImageView>(R.id.iv_img))
        // The !! on alarm throws when a row has no alarm, so every bound ReStock must carry one;
        // the position label is adapterPosition plus one.
        holder.setText(R.id.tv_name, "" + item.productName).setText(R.id.tv_sales_volume, NumberFormatUtils.formatDecimal(
            item.quantityOfBaseUnit, 2)).setText(R.id.tv_order_num, item.orderCount.toString()).setText(R.id.tv_attr,
                                                                                                        getAttr(
                                                                                                            item)).setText(
            R.id.tv_saleroom, NumberFormatUtils.formatDecimal(item.receivable, 2)).setText(
            R.id.tv_stock_num, NumberFormatUtils.formatDecimal(item.alarm!!.productStock, 2)).setText(
            R.id.tv_position, "${holder.adapterPosition + 1}")
        // The alarm balance is formatted to two decimals, and the base unit name, or nothing when
        // it is null, is appended before the warning format string is filled.
        val tip = String.format(mContext.getString(R.string.inventory_warning_hint_format),
                                String.format("%s%s", NumberFormatUtils.formatDecimal(item.alarm.alarmBalance, 2),
                                              item.baseUnitName ?: ""))
        holder.setText(R.id.tv_stock_tip, tip)
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)!!
        selectProducts?.let {
            //selectProduct 包含 product = true
            val isContain = it[item.productId] != null

            //selectAll = true  ivSelect = true
            //selectAll = false  ivSelect = false
            //selectAll = true  contain = false => selectAll != contain = true
            //selectAll = true  contain = true  => selectAll != contain = false
            //selectAll = false  contain = false  => selectAll != contain = false
            //selectAll = false  contain = true  => selectAll != contain = true
            ivSelect.isSelected = selectAll != isContain
        } ?: run {
            // Without a selectProducts map there are no exceptions, so each row simply mirrors
            // selectAll.
            ivSelect.isSelected = selectAll
        }
    }
}
