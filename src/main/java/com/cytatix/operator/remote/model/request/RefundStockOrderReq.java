package com.cytatix.operator.remote.model.request;

public class RefundStockOrderReq {
    public long corpId;
    public long orderId;
    public double amount;
    public long payTypeId;
    public String payTypeName;
    public String payRemark;
    public long sysVersion;
}
