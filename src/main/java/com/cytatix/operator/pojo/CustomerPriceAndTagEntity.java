package com.cytatix.operator.pojo;

public class CustomerPriceAndTagEntity {
    public CustomerTagEntity customerTagEntity;
    public long customerTagId;
    public int defaultPriceTpye;
}
