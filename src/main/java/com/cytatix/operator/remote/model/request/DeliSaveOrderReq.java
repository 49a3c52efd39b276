package com.cytatix.operator.remote.model.request;

public class DeliSaveOrderReq {
    public long corpId;
    public long followerId;
    public String number;
    public boolean stockStatus;
    public long warehouseId;
}
