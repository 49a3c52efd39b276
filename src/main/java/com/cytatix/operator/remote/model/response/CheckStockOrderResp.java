package com.cytatix.operator.remote.model.response;

public class CheckStockOrderResp {
    public boolean includeCostResult;
    public boolean result;
}
