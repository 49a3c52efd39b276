package com.cytatix.operator.pojo;

public class OfflineCustomerTag {
    public int sysStatus;
    public long tagId;
}
