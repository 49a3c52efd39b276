/*
 * Mutable holder for an order's id, number and integer status, all defaulted.
 */
package com.cytatix.operator.pojo

class OrderVO constructor(
        var orderId: Long = 0,
        var orderNo: String? = null,
        var status: Int = 0
)
