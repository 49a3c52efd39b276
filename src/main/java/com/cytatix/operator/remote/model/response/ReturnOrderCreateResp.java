/*
 * Holds a single long orderId, which is 0 until set.
 */
package com.cytatix.operator.remote.model.response;

/**
 * 退货 获取订单id
 */
public class ReturnOrderCreateResp {

    public long orderId;
}
