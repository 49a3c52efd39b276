package com.cytatix.operator.pojo;

public class OfflineProductExtend {
    public String eid;
    public Product product;
    public SaleOrderData saleProduct;
}
