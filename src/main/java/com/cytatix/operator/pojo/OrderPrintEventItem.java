package com.cytatix.operator.pojo;

public class OrderPrintEventItem {
    public long eventTime;
    public int eventType;
    public String log;
}
