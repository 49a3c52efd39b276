/*
 * Converts product data between three shapes used for outbound orders: a delivery product, a sale
 * product and an outbound delivery order product. It also maps numeric order codes to string
 * resource ids and posts cart and selection events. Both builders create a new ProductExtend, fill
 * its OutBoundDeliveryOrderProduct field by field, copy up to three SKU elements into numbered
 * slots, and finish by handing a selected unit to setSelectedUnit. syncSaleDetailsWithOutbound
 * goes the other way, writing outbound quantities and units back into an existing sale product,
 * and refreshSaleDetails calls it only when both sides are present. Event functions send their
 * objects through ThreadManager via the private post helper.
 */
package com.cytatix.operator.utils

import app.base.ThreadManager
import app.res.StringIds
import com.cytatix.operator.manager.OrderManager.CartProductUpdate
import com.cytatix.operator.manager.OrderManager.ProductSelection
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.DvyProductExtend
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProductDetail
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import logging.Logger

/**
 * Holds no fields, so its functions depend only on their arguments and the shared ThreadManager
 * instance.
 */
object OutboundOrderConverter {

    /**
     * Each event function below sends its message through this single call to ThreadManager's
     * postEvent.
     */
    private fun post(obj: Any) {
        ThreadManager.getInstance().postEvent(obj)
    }

    /**
     * 从配送商品数据构建 ProductExtend。
     */
    fun buildFromDvyProductExtend(source: DvyProductExtend): ProductExtend {
        val dvyProduct = source.dvyProduct
        // The new extend takes the delivery's product detail as its product; no sale product is
        // set on this path.
        val resultExtend = ProductExtend()
        resultExtend.product = source.productDetail
        val outbound = OutBoundDeliveryOrderProduct().also {
            resultExtend.outBoundDeliveryOrderProduct = it
        }
        val productDetail = source.productDetail
        outbound.apply {
            // The outbound total is the really delivered quantity, converted to Double, not the
            // ordered quantity.
            quantity = dvyProduct.realDeliverQuantity.toDouble()
            productId = productDetail.productId
            productImage = productDetail.firstImage
            productName = productDetail.productName
            productNo = productDetail.productNo
            productStatus = productDetail.productStatus
            // outboundOrderProductId comes from the delivery product, while productId above comes
            // from the product detail, so the two ids can differ.
            outboundOrderProductId = dvyProduct.productId
            unit1Name = dvyProduct.unit1Name
            unit2Name = dvyProduct.unit2Name
            unit2Ratio = dvyProduct.unit2Ratio
            unit3Name = dvyProduct.unit3Name
            unit3Ratio = dvyProduct.unit3Ratio
            unit4Name = dvyProduct.unit4Name
            unit4Ratio = dvyProduct.unit4Ratio
            unit5Name = dvyProduct.unit5Name
            unit5Ratio = dvyProduct.unit5Ratio
            unitIndex = dvyProduct.unitIndex
            // Starts from an empty list so the loop below only appends the delivery's own SKUs.
            skus = mutableListOf()
        }
        // When details is null the loop is skipped and skus stays empty.
        dvyProduct.details?.forEach { detail ->
            val outboundDetail = OutBoundDeliveryOrderProductDetail().apply {
                productId = detail.productId
                skuId = detail.skuId
                skuImage = detail.image
                skuRemark = detail.skuRemark
                quantity = detail.realDeliverQuantity.toDouble()
                // Read inside apply after quantity is set, so oldOrderQuantity equals the
                // delivered quantity of this SKU.
                oldOrderQuantity = quantity
            }
            val elements = detail.elements
            if (elements?.isNotEmpty() == true) {
                outboundDetail.elements = elements
                // Only the first three elements fill the numbered id and name slots; any further
                // elements stay only in the elements list.
                for (i in elements.indices) {
                    when (i) {
                        0 -> {
                            outboundDetail.elementId1 = elements[i].elementId
                            outboundDetail.elementName1 = elements[i].elementName
                        }
                        1 -> {
                            outboundDetail.elementId2 = elements[i].elementId
                            outboundDetail.elementName2 = elements[i].elementName
                        }
                        2 -> {
                            outboundDetail.elementId3 = elements[i].elementId
                            outboundDetail.elementName3 = elements[i].elementName
                        }
                    }
                }
            }
            outbound.skus.add(outboundDetail)
        }
        // For example, unitIndex 2 gives unit3Ratio and unit3Name; index 0 is the base unit with
        // ratio 1.0; an index outside 0..4 leaves ratio and name at Product.Unit defaults.
        val selectedUnit = Product.Unit().apply {
            unitIndex = dvyProduct.unitIndex
            when (dvyProduct.unitIndex) {
                0 -> {
                    unitRatio = 1.0
                    unitName = outbound.unit1Name
                }
                1 -> {
                    unitRatio = outbound.unit2Ratio
                    unitName = outbound.unit2Name
                }
                2 -> {
                    unitRatio = outbound.unit3Ratio
                    unitName = outbound.unit3Name
                }
                3 -> {
                    unitRatio = outbound.unit4Ratio
                    unitName = outbound.unit4Name
                }
                4 -> {
                    unitRatio = outbound.unit5Ratio
                    unitName = outbound.unit5Name
                }
            }
        }
        // Passes true here, whereas buildFromSaleProduct passes false for the same call.
        outbound.setSelectedUnit(selectedUnit, true)
        return resultExtend
    }

    /**
     * 用出库商品的数量和单位同步销售明细。
     */
    fun syncSaleDetailsWithOutbound(productExtend: ProductExtend, outboundProduct: OutBoundDeliveryOrderProduct): ProductExtend {
        // Mutates the given extend in place and returns that same instance; if saleProduct is null
        // nothing changes.
        val totalPickQuantity = outboundProduct.quantity
        productExtend.saleProduct?.apply {
            totalQty = totalPickQuantity
            // Each sale detail is matched against every outbound SKU by skuId, so if two outbound
            // SKUs share an id the later one wins; sale details with no match keep their values.
            details?.forEach {
                for (sku in outboundProduct.skus) {
                    if (it.skuId == sku.skuId) {
                        it.quantity = sku.quantity
                        it.unitIndex = outboundProduct.unitIndex
                        // 获取对应单位的单位转换比例
                        it.unitRatio = when (outboundProduct.unitIndex) {
                            0 -> 1.0
                            1 -> outboundProduct.unit2Ratio
                            2 -> outboundProduct.unit3Ratio
                            3 -> outboundProduct.unit4Ratio
                            4 -> outboundProduct.unit5Ratio
                            else -> it.unitRatio
                        }
                        // Switches on the detail's unitIndex, which was just set from the outbound
                        // product, so it picks the same slot as the ratio above.
                        it.unitName = when (it.unitIndex) {
                            0 -> outboundProduct.unit1Name
                            1 -> outboundProduct.unit2Name
                            2 -> outboundProduct.unit3Name
                            3 -> outboundProduct.unit4Name
                            4 -> outboundProduct.unit5Name
                            else -> it.unitName
                        }
                    }
                }
            }
        }
        return productExtend
    }

    /**
     * 从销售产品构建商品扩展数据。
     */
    fun buildFromSaleProduct(source: ProductExtend): ProductExtend {
        val saleProduct = source.saleProduct
        val product = source.product
        val resultExtend = ProductExtend()
        try {
            resultExtend.product = product
            // Both the product and the sale product are referenced from the source rather than
            // copied, so later syncing changes the source's sale product as well.
            resultExtend.saleProduct = saleProduct
            val outbound = OutBoundDeliveryOrderProduct().also {
                resultExtend.outBoundDeliveryOrderProduct = it
            }
            outbound.productId = product.productId
            outbound.productImage = product.firstImage
            outbound.productName = product.productName
            outbound.productNo = product.productNo
            outbound.productStatus = product.productStatus
            outbound.outboundOrderProductId = saleProduct.productId
            // Unit slots are filled only as far as unitList reaches; slot 1 gets no ratio because
            // index 0 is later treated as ratio 1.0.
            if (product.unitList.isNotEmpty()) {
                outbound.unit1Name = product.unitList[0].unitName
            }
            if (product.unitList.size > 1) {
                outbound.unit2Name = product.unitList[1].unitName
                outbound.unit2Ratio = product.unitList[1].unitRatio
            }
            if (product.unitList.size > 2) {
                outbound.unit3Name = product.unitList[2].unitName
                outbound.unit3Ratio = product.unitList[2].unitRatio
            }
            if (product.unitList.size > 3) {
                outbound.unit4Name = product.unitList[3].unitName
                outbound.unit4Ratio = product.unitList[3].unitRatio
            }
            if (product.unitList.size > 4) {
                outbound.unit5Name = product.unitList[4].unitName
                outbound.unit5Ratio = product.unitList[4].unitRatio
            }
            // The product-level unit comes from the first sale detail only; each detail's own
            // unitIndex is used just for that SKU's selectedUnit.
            if (saleProduct.details.isNotEmpty()) {
                outbound.unitIndex = saleProduct.details.first().unitIndex
            }
            outbound.skus = mutableListOf()
            // Sums raw detail quantities regardless of each detail's unit; e.g. details of 2.0 and
            // 3.5 give an outbound quantity of 5.5.
            var outBoundQty = 0.0
            saleProduct.details?.forEach { detailSku ->
                val outboundDetail = OutBoundDeliveryOrderProductDetail()
                outboundDetail.apply {
                    productId = product.productId
                    skuId = detailSku.skuId
                    skuImage = detailSku.image
                    skuRemark = detailSku.skuRemark
                    quantity = detailSku.quantity
                    // Throws if the detail's unitIndex is outside unitList. The catch below then
                    // logs the error and rethrows it to the caller.
                    selectedUnit = product.unitList[detailSku.unitIndex]
                    outBoundQty += quantity
                    // Set to the same sale quantity as quantity above.
                    oldOrderQuantity = detailSku.quantity
                }
                // Same three-slot element mapping as in buildFromDvyProductExtend.
                val elements = detailSku.elements
                if (elements?.isNotEmpty() == true) {
                    outboundDetail.elements = detailSku.elements
                    elements.forEachIndexed { index, element ->
                        when (index) {
                            0 -> {
                                outboundDetail.elementId1 = element.elementId
                                outboundDetail.elementName1 = element.elementName
                            }
                            1 -> {
                                outboundDetail.elementId2 = element.elementId
                                outboundDetail.elementName2 = element.elementName
                            }
                            2 -> {
                                outboundDetail.elementId3 = element.elementId
                                outboundDetail.elementName3 = element.elementName
                            }
                        }
                    }
                }
                outbound.skus.add(outboundDetail)
            }
            // Written only after every detail has been added, so it reflects the full sum.
            outbound.quantity = outBoundQty

            // Built the same way as in buildFromDvyProductExtend, from the unitIndex taken from
            // the first detail.
            val sl = Product.Unit().apply {
                unitIndex = outbound.unitIndex
                when (outbound.unitIndex) {
                    0 -> {
                        unitRatio = 1.0
                        unitName = outbound.unit1Name
                    }
                    1 -> {
                        unitRatio = outbound.unit2Ratio
                        unitName = outbound.unit2Name
                    }
                    2 -> {
                        unitRatio = outbound.unit3Ratio
                        unitName = outbound.unit3Name
                    }
                    3 -> {
                        unitRatio = outbound.unit4Ratio
                        unitName = outbound.unit4Name
                    }
                    4 -> {
                        unitRatio = outbound.unit5Ratio
                        unitName = outbound.unit5Name
                    }
                }
            }
            // Called with false, unlike the true used when building from a delivery product.
            outbound.setSelectedUnit(sl, false)
        } catch (e: Exception) {
            Logger.error("pfdev-Outbound", "转换销售单到出库单出错：${e.localizedMessage}")
            throw e
        }
        return resultExtend
    }

    /**
     * 获取配送方式对应的字符串资源 ID。
     */
    fun distributeTypeStringRes(i: Int): Int {
        // Codes 1 to 5 have their own strings; 0, negatives and anything above 5 fall to the
        // generic other string.
        return when (i) {
            1 -> StringIds.distribute_type_1
            2 -> StringIds.distribute_type_2
            3 -> StringIds.distribute_type_3
            4 -> StringIds.distribute_type_4
            5 -> StringIds.distribute_type_5
            else -> StringIds.other
        }
    }

    /**
     * 获取出库状态对应的字符串资源 ID。
     */
    fun waitingStockOutStatusStringRes(stockOutStatus: Int): Int {
        // Only 0 and 1 are recognised; any other status is shown as an invalid order.
        return when (stockOutStatus) {
            0 -> StringIds.waiting_stock_out
            1 -> StringIds.out_of_storage
            else -> StringIds.order_invalid
        }
    }

    /**
     * 获取出库单类型对应的字符串资源 ID。
     */
    fun stockOutOrderTypeStringRes(stockOutOrderType: Int): Int {
        // Codes 0 and 1 map directly; every other code is a temporary order whose string depends
        // on RoleUtil.isCommonUser() at call time.
        return when (stockOutOrderType) {
            0 -> StringIds.stock_out_order_type_sale
            1 -> StringIds.stock_out_order_type_return
            else -> {
                if (RoleUtil.isCommonUser()) {
                    StringIds.stock_out_order_type_temp
                } else {
                    StringIds.stock_out_order_type_temp_old
                }
            }
        }
    }

    /**
     * 发布销售商品新增（1）或更新（2）事件。
     */
    fun postSaleProductEvent(productExtend: ProductExtend) {
        val updateMsg = CartProductUpdate(productExtend.saleProduct)
        // A saleProductId of 0L sends update type 1 (add); any other id sends type 2 (update).
        updateMsg.updateType = if (productExtend.saleProduct.saleProductId == 0L) {
            1
        } else {
            2
        }
        // True only when sameProductStatus is exactly 1.
        updateMsg.sameProductFlag = productExtend.sameProductStatus == 1
        post(updateMsg)
    }

    fun postSaleProductRemovedEvent(productId: Long) {
        // Uses type 3 alongside the 1 and 2 set in postSaleProductEvent, passing 0L and the
        // product id to the three-argument constructor.
        post(CartProductUpdate(3, 0L, productId))
    }

    fun postBarCodeEvent(productExtend: ProductExtend, barCode: String, isBarCode: Boolean) {
        // Forwards the extend, bar code and flag unchanged as a ProductSelection event.
        post(ProductSelection(productExtend, barCode, isBarCode))
    }

    /**
     * 有销售商品和出库商品时，同步销售明细。
     */
    fun refreshSaleDetails(productExtend: ProductExtend): ProductExtend {
        var result = productExtend
        // Syncs only when both the sale product and the outbound product exist; otherwise the
        // argument is returned untouched. Either way the returned object is the same instance that
        // was passed in.
        if (result.saleProduct != null && result.outBoundDeliveryOrderProduct != null) {
            result = syncSaleDetailsWithOutbound(result, result.outBoundDeliveryOrderProduct)
        }
        return result
    }
}
