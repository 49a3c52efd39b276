package com.cytatix.operator.remote.model.request;

public class UpdateInventoryBatchReq {
    public double auxiliaryUnitQuantity;
    public double baseUnitQuantity;
    public long batchId;
    public long skuId;
    public long stockInventorySheetSkuId;
    public double unit1Quantity;
    public double unit2Quantity;
    public double unit3Quantity;
    public double unit4Quantity;
    public double unit5Quantity;
}
