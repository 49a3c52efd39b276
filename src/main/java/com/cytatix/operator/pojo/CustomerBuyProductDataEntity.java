package com.cytatix.operator.pojo;

public class CustomerBuyProductDataEntity {
    public double saleAmount;
    public int saleCount;
}
