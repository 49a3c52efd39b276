package com.cytatix.operator.pojo;

public class CustomerTagEntity {
    public int priceIndex;
    public double priceRatio;
}
