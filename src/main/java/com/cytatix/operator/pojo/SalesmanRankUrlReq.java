package com.cytatix.operator.pojo;

public class SalesmanRankUrlReq {
    public String corpId;
    public long endTime;
    public String searchText;
    public long startTime;
    public long storeId;
}
