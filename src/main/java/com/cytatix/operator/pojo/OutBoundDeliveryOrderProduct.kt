/*
 * Holds one product line of an outbound delivery: up to five unit names with ratios, a selected
 * unit, and per-SKU quantities whose sum is the line's outbound total. updateProduct copies
 * number, name, status, units and first image from a Product. setSelectedUnit and
 * updateSelectedUnit change the selected unit and rescale the line quantity and every SKU quantity
 * through DoubleUtils, so the stored numbers stay tied to the selected unit.
 */
package com.cytatix.operator.pojo

import com.cytatix.operator.utils.DoubleUtils

/*
出库单商品
 */
class OutBoundDeliveryOrderProduct(
    // 出库商品创建时间
    var createTime: Long = 0,
    // 出库商品修改时间
    var modifyTime: Long = 0,
    // 出库商品id
    var outboundOrderProductId: Long = 0,
    // 商品id
    var productId: Long = 0,
    // 商品图片
    var productImage: String? = null,
    // 商品名称
    var productName: String? = null,
    // 商品编号
    var productNo: String? = null,
    // 商品状态
    var productStatus: Long = 0,
    // 相同商品序号
    var sameProductIndex: Long = 0,
    // 单位1
    var unit1Name: String? = null,
    // 单位2
    var unit2Name: String? = null,
    // 单位2转化率
    var unit2Ratio: Double = 0.0,
    // 单位3
    var unit3Name: String? = null,
    // 单位3转化率
    var unit3Ratio: Double = 0.0,
    // 单位4
    var unit4Name: String? = null,
    // 单位4转化率
    var unit4Ratio: Double = 0.0,
    // 单位5
    var unit5Name: String? = null,
    var unit5Ratio: Double = 0.0,
    var unitIndex: Int = 0,
    var quantity: Double = 0.toDouble(),
    // sku列表
    var skus: MutableList<OutBoundDeliveryOrderProductDetail> = mutableListOf(),

    //当前选中的商品单位
    var selectedUnit: Product.Unit? = null
) {

    /**
     * 出库单商品数量 = 所有sku数量的总和
     */
    val outboundQty: Double
        get() {
            // Recomputed on each read from skus, so it always reflects current SKU quantities;
            // SKUs of 2.0 and 3.5 give 5.5, and an empty list gives 0.0.
            var output = 0.0
            for (entity in skus) {
                output += entity.quantity
            }
            return output
        }

    /**
     * 设置当前选择的单位
     */
    fun setSelectedUnit(selectedUnit: Product.Unit, convertQuantities: Boolean) {
        this.selectedUnit = selectedUnit
        // With false, only the line's unit is recorded: quantities stay as they are and the SKUs
        // keep their own selectedUnit.
        if (convertQuantities) {
            // Quantities are divided by the new unit's ratio alone, with no earlier unit factored
            // in, and unitIndex is left unchanged, unlike updateSelectedUnit.
            quantity = DoubleUtils.divide2(quantity, selectedUnit.unitRatio)
            skus.forEach {
                it.quantity = DoubleUtils.divide2(it.quantity, selectedUnit.unitRatio)
                it.selectedUnit = selectedUnit
            }
        }
    }

    fun updateProduct(product: Product) {
        productNo = product.productNo
        productName = product.productName
        productStatus = product.productStatus
        // Position in unitList decides the slot: entry 0 sets only unit1Name with no ratio, and
        // entries beyond index 4 are ignored.
        product.unitList.forEachIndexed { index, unit ->
            when (index) {
                0 -> {
                    unit1Name = unit.unitName
                }
                1 -> {
                    unit2Name = unit.unitName
                    unit2Ratio = unit.unitRatio
                }
                2 -> {
                    unit3Name = unit.unitName
                    unit3Ratio = unit.unitRatio
                }
                3 -> {
                    unit4Name = unit.unitName
                    unit4Ratio = unit.unitRatio
                }
                4 -> {
                    unit5Name = unit.unitName
                    unit5Ratio = unit.unitRatio
                }
            }
        }
        // A null or empty image list leaves the existing productImage in place.
        if (product.imageList?.isNotEmpty() == true) {
            productImage = product.imageList!![0]
        }
    }

    /**
     * 切换单位
     */
    fun updateSelectedUnit(newUnit: Product.Unit) {
        // With no unit selected yet, nothing is rescaled and the new unit is simply adopted.
        if (selectedUnit != null) {
            // The quantity is scaled through the old unit's ratio and then the new one, so both
            // ratios must belong to the same product.
            quantity = DoubleUtils.divide2(
                DoubleUtils.multiply2(quantity, selectedUnit!!.unitRatio),
                newUnit.unitRatio
            )
            //重新计算每个SKU的数量
            skus.forEach {
                it.quantity = DoubleUtils.divide2(
                    DoubleUtils.multiply2(
                        it.quantity,
                        selectedUnit!!.unitRatio
                    ), newUnit.unitRatio
                )
                it.selectedUnit = newUnit
            }
        }
        // Must come after the SKU loop, which still reads the old selectedUnit ratio.
        selectedUnit = newUnit
        newUnit?.let {
            unitIndex = it.unitIndex
        }
    }
}
