package com.cytatix.operator.pojo;

public class InventoryProductBatch {
    public Double auxiliaryRealStock;
    public Double auxiliaryUnitQuantity;
    public long batchId;
    public String batchNo;
    public long failureTime;
    public long manufactureTime;
    public double realStock;
    public long stockInventorySheetSkuId;
    public Double unit1Quantity;
    public Double unit2Quantity;
    public Double unit3Quantity;
    public Double unit4Quantity;
    public Double unit5Quantity;
}
