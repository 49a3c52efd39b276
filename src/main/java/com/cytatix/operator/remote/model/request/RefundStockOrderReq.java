package com.cytatix.operator.remote.model.request;

public class RefundStockOrderReq {
    public long corpId;
}
