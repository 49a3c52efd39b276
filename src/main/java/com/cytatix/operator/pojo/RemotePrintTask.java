package com.cytatix.operator.pojo;

public class RemotePrintTask {
    public long orderId;
    public int orderType;
    public long taskId;
    public long time;
}
