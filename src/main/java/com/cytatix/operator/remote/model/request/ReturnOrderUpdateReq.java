/*
 * Update request for one order, built with corp, order and system version; staff id and name are
 * filled in afterwards through the public fields.
 */
package com.cytatix.operator.remote.model.request;

public class ReturnOrderUpdateReq {
    public long corpId;
    public long orderId;
    public int sysVersion;   // 0：最早版本，1：新版本

    public long staffId;
    public String staffName;

    public ReturnOrderUpdateReq(long corpId, long orderId, int sysVersion) {
        this.corpId = corpId;
        this.orderId = orderId;
        this.sysVersion = sysVersion;
    }

}
