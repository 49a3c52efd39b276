/*
 * Query that checks whether an outbound delivery order exists for an order number and outbound
 * type within a corp. Fields are private with plain accessors.
 */
package com.cytatix.operator.remote.model.request;

public class OutBoundDeliveryOrderExistReq {
    private long corpId;
    private String orderNo;
    private int outboundType;//0采购，1网单,2分销

    /**
     * Takes outboundType before orderNo, the reverse of the field order, so callers must pass the
     * arguments in that order.
     */
    public OutBoundDeliveryOrderExistReq(long corpId, int outboundType, String orderNo) {
        this.corpId = corpId;
        this.outboundType = outboundType;
        this.orderNo = orderNo;
    }

    public long getCorpId() {
        return corpId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOutboundType() {
        return outboundType;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOutboundType(int outboundType) {
        this.outboundType = outboundType;
    }
}
