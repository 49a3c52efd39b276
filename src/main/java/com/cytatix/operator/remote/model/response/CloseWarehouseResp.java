package com.cytatix.operator.remote.model.response;

public class CloseWarehouseResp {
    public int count;
    public String msg;
    public boolean result;
}
