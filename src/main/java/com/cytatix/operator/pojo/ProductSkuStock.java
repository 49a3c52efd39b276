package com.cytatix.operator.pojo;

public class ProductSkuStock {
    public double lockStock;
    public long skuId;
    public double stock;
    public Long warehouseId;
}
