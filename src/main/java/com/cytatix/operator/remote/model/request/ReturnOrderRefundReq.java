/*
 * Refund request for one order: pay type, amount, remark with an image, and the system version
 * flag.
 */
package com.cytatix.operator.remote.model.request;

public class ReturnOrderRefundReq {
    public long corpId;
    public long orderId;

    public long payTypeId;
    public String payTypeName;
    public double amount;
    public String remark;
    public String remarkImage;
    public int sysVersion;  // 0：最早版本，1：新版本

}
