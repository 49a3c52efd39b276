package com.cytatix.operator.pojo;

public class FastOrderResponse {
    public double balance;
    public int count;
    public int enterStatus;
    public String errorInfo;
    public long fastOrderId;
    public int progress;
}
