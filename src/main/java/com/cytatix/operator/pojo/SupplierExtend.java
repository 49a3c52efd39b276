package com.cytatix.operator.pojo;

public class SupplierExtend {
    public Supplier supplier;
    public SupplierTradeCollect tradeCollect;
}
