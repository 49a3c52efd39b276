package com.cytatix.operator.pojo;

public class ProductSum {
    public double totalCost;
    public double totalCount;
    public double totalPrice;
    public double totalStock;
}
