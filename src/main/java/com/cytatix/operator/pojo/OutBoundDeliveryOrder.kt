package com.cytatix.operator.pojo

import com.cytatix.operator.remote.model.request.OutBoundDeliveryExpressEntity
import com.cytatix.operator.remote.model.request.OutBoundDeliveryReceiverEntity

/**
 *发货单
 */
class OutBoundDeliveryOrder(

    // 关联的订单id
    var associatedOrderId: Long = 0,

    //关联的订单号
    var associatedOrderNo: String? = null,
    var corpId: Long = 0,
    var orderNo: String? = null,
    var createTime: Long = 0,
    var creatorId: Long = 0,
    var creatorName: String? = null,
    var distributeType: Int = 0,
    var expresses: List<OutBoundDeliveryExpressEntity>? = null,
    var followId: Long = 0,
    var followName: String? = null,
    var modifyTime: Long = 0,
    var outboundOrderId: Long = 0,
    var outboundOrderNo: String? = null,
    var outboundTime: Long = 0,
    var outboundType: Int = 0,
    var outboundWay: Int = 0,
    var orderStatus: Int = 0,
    var productCount: Long = 0,
    var receivers: List<OutBoundDeliveryReceiverEntity>? = null,
    var remark: String? = null,
    var saleOrderNo: String? = null,

    // 销售订单id
    var saleOrderId: Long = 0,

    // 所属仓库
    var warehouseId: Long = 0,
    var warehouseName: String? = null,

    // 出库商品
    var products: List<OutBoundDeliveryOrderProduct>? = null
)
