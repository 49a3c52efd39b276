/*
 * Mutable holder of a purchase order's id, number and status, with defaults of zero or null.
 */
package com.cytatix.operator.pojo

class PurchaseOrder(
    var orderId: Long = 0,
    var orderNo: String? = null,
    var orderStatus: Long = 0
)
