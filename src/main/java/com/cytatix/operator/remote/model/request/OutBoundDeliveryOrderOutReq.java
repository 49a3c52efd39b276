/*
 * Request to ship out an outbound delivery order, holding corp, outbound order and associated
 * order ids in private fields.
 */
package com.cytatix.operator.remote.model.request;

/**
 * Has only the default constructor, so each id stays 0 until its setter is called.
 */
public class OutBoundDeliveryOrderOutReq {

    private long corpId;
    private long outboundOrderId;
    private long associatedOrderId;

    public long getAssociatedOrderId() {
        return associatedOrderId;
    }

    public long getCorpId() {
        return corpId;
    }

    public long getOutboundOrderId() {
        return outboundOrderId;
    }

    public void setAssociatedOrderId(long associatedOrderId) {
        this.associatedOrderId = associatedOrderId;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setOutboundOrderId(long outboundOrderId) {
        this.outboundOrderId = outboundOrderId;
    }
}
