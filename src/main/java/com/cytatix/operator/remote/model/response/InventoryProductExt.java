package com.cytatix.operator.remote.model.response;

public class InventoryProductExt {
    public double countQuantity;
    public double countQuantityLoss;
    public double countQuantityProfit;
    public int hadCount;
    public double hadCountProfit;
}
