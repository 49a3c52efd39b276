/*
 * Turns return statistics and status codes into display text, colors and string resources for the
 * return screens. buildStatsText converts base-unit quantities into a chosen display unit. The
 * status helpers map bit flags or small integer codes to resources. No function here keeps state.
 */
package com.cytatix.operator.biz.order.orderreturn

import android.content.Context
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ReturnStats
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.paifa.operator.R

/**
 * 退货统计格式化工具类
 */
object ReturnStatsFormatter {

    /**
     * 构建退货统计文本
     * @param statsSku 统计数据
     * @param context 上下文
     * @param qtyScale 数量小数位数
     * @param showUnit 显示单位
     * @return 格式化后的统计文本
     */
    fun buildStatsText(
        statsSku: ReturnStats.ReturnSkuStats,
        context: Context,
        qtyScale: Int,
        showUnit: Product.Unit
    ): String {
        // Each of the three quantities is added only when it is positive, so all zeros give an
        // empty string, which the sub adapter uses to hide the stats line.
        val sb = StringBuilder()

        // 拣货中
        if (statsSku.unit1PickingQuantity > 0) {
            // Quantities are divided by the display unit's ratio and formatted to qtyScale places;
            // for example, 24 picking with unitRatio 12 shows the picking label, then 2, then the
            // unit name.
            sb.append(
                context.getString(R.string.return_status_picking) +
                        NumberFormatUtils.formatDecimal(
                            DoubleUtils.divide2(statsSku.unit1PickingQuantity, showUnit.unitRatio),
                            qtyScale
                        ) + showUnit.unitName
            )
        }

        // 配送中
        if (statsSku.unit1DeliveringQuantity > 0) {
            // A separator goes in only between parts: a full-width comma in Chinese, and a comma
            // plus space otherwise.
            if (sb.isNotEmpty()) {
                if (LocaleUtils.isChinese()) sb.append('，') else sb.append(", ")
            }
            sb.append(
                context.getString(R.string.return_status_deliverying) +
                        NumberFormatUtils.formatDecimal(
                            DoubleUtils.divide2(statsSku.unit1DeliveringQuantity, showUnit.unitRatio),
                            qtyScale
                        ) + showUnit.unitName
            )
        }

        // 已退
        if (statsSku.unit1ReturnQuantity > 0) {
            if (sb.isNotEmpty()) {
                if (LocaleUtils.isChinese()) sb.append('，') else sb.append(", ")
            }
            sb.append(
                context.getString(R.string.return_status_returned) +
                        NumberFormatUtils.formatDecimal(
                            DoubleUtils.divide2(statsSku.unit1ReturnQuantity, showUnit.unitRatio),
                            qtyScale
                        ) + showUnit.unitName
            )
        }

        return sb.toString()
    }

    /**
     * 获取状态文本
     * @param context 上下文
     * @param status 基础状态
     * @param extendStatus 扩展状态
     * @return 状态文本
     */
    fun getStatusText(context: Context, status: Int, extendStatus: Int): String {
        // Branches are checked in order. With bit 0x1 of status set, bit 0x20 of extendStatus wins
        // over 0x40 when both are set. Without bit 0x1 the result is empty.
        return when {
            status and 0x1 != 0 && extendStatus and 0x20 != 0 -> context.getString(R.string.return_status_finished2)
            status and 0x1 != 0 && extendStatus and 0x40 != 0 -> context.getString(R.string.return_status_close)
            status and 0x1 != 0 && extendStatus and 0x20 == 0 && extendStatus and 0x40 == 0 -> context.getString(R.string.return_status_processing)
            else -> ""
        }
    }

    /**
     * 获取状态对应的颜色
     */
    fun getStatusColor(status: Int): Int {
        // Codes outside 0 to 2 fall back to black.
        return when (status) {
            0 -> R.color.kpRed
            1 -> R.color.kpOrange
            2 -> R.color.kpGreen
            else -> R.color.black
        }
    }

    /**
     * 获取状态对应的字符串资源ID
     */
    fun getStatusStringRes(status: Int): Int {
        return when (status) {
            0 -> R.string.return_status_pending
            1 -> R.string.return_status_confirm
            2 -> R.string.return_status_finished
            3 -> R.string.return_status_canceled
            else -> R.string.other
        }
    }

    /**
     * 获取扩展状态对应的字符串资源ID
     */
    fun getFinishedStatusRes(extendStatus: Int): Int {
        // Only an extendStatus of exactly 2 maps to the finished text. Every other value,
        // including combinations that contain bit 2, reads as processing.
        return if (extendStatus == 2) {
            R.string.return_status_finished2
        } else {
            R.string.return_status_processing
        }
    }

    /**
     * 判断是否已完成
     */
    fun isFinished(context: Context, status: Int, extendStatus: Int): Boolean {
        // Uses the same bit test as the first branch of getStatusText; context is not read.
        return (status and 0x1 != 0) && (extendStatus and 0x20 != 0)
    }

    /**
     * 根据退货数量查找对应的退货单位
     */
    fun findUnitForQuantity(returnQuantity: Double, units: List<Product.Unit>): Product.Unit {
        // Keeps the last unit, in list order, whose ratio divides the quantity exactly. For
        // example, 24 with ratios 1, 6 and 12 gives 12, and 10 with the same ratios gives 1. With
        // no match it returns the first unit, and an empty list throws.
        var returnUnit: Product.Unit? = null
        for (unit in units) {
            if (returnQuantity % unit.unitRatio == 0.0) {
                returnUnit = unit
            }
        }
        return returnUnit ?: units[0]
    }
}
