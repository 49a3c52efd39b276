/*
 * Request that pairs a corp id with a parent order id, both set by the constructor.
 */
package com.cytatix.operator.remote.model.request;

public class ReturnOrderInfoReq {
    public long corpId;

    /**
     * 上级单据id
     * （订单列表中的relaOrderId字段）
     */
    public long orderId;

    public ReturnOrderInfoReq(long corpId, long orderId) {
        this.corpId = corpId;
        this.orderId = orderId;
    }
}
