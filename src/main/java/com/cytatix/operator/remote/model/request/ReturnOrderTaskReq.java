/*
 * Request for a return order's delivery task, keeping its fields private behind getters and
 * setters. The constructor sets only the corp and order ids. dvyTaskId, dvyOrderId and type stay 0
 * until their setters run, so type is sent as 0 unless set.
 */
package com.cytatix.operator.remote.model.request;

public class ReturnOrderTaskReq {
    private long corpId; //实际上是customerCorpId
    private long orderId;
    private long dvyTaskId;
    private long dvyOrderId;
    private int type; //快递单状态（0未接单/1进行中/2已完成）

    /**
     * Sets only the corp and order; call setType, setDvyTaskId and setDvyOrderId afterwards when
     * they are needed.
     */
    public ReturnOrderTaskReq(long corpId, long orderId) {
        this.corpId = corpId;
        this.orderId = orderId;
    }

    public long getCorpId() {
        return corpId;
    }

    public long getDvyOrderId() {
        return dvyOrderId;
    }

    public long getDvyTaskId() {
        return dvyTaskId;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setDvyOrderId(long dvyOrderId) {
        this.dvyOrderId = dvyOrderId;
    }

    public void setDvyTaskId(long dvyTaskId) {
        this.dvyTaskId = dvyTaskId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
