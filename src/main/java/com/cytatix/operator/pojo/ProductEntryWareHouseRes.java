package com.cytatix.operator.pojo;

public class ProductEntryWareHouseRes {
    public Double lastEntryWareHouseQuantity;
    public long lastEntryWareHouseTime;
}
