package com.cytatix.operator.pojo;

public class DestroyDataCheckRes {
    public int unFinishDeliveryCount;
    public int unFinishSaleOrderCount;
    public int unFinishStockOrderCount;
    public int unFinishTransferOrderCount;
}
