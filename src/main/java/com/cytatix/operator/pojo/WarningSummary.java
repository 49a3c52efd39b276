package com.cytatix.operator.pojo;

public class WarningSummary {
    public int day;
    public int pushCount;
    public int saleoutCount;
}
