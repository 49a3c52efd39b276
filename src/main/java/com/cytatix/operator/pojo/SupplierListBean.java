package com.cytatix.operator.pojo;

public class SupplierListBean {
    public Supplier supplier;
    public SupplierTradeCollect tradeCollect;
}
