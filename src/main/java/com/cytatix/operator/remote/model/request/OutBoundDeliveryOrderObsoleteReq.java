/*
 * Request to mark an outbound delivery order obsolete, identified by corp and outbound order id.
 * An associated order id can be set separately.
 */
package com.cytatix.operator.remote.model.request;

public class OutBoundDeliveryOrderObsoleteReq {

    private long corpId;
    private long outboundOrderId;
    private long associatedOrderId;

    /**
     * Leaves associatedOrderId at 0 until setAssociatedOrderId is called.
     */
    public OutBoundDeliveryOrderObsoleteReq(long corpId, long outboundOrderId) {
        this.corpId = corpId;
        this.outboundOrderId = outboundOrderId;
    }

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
