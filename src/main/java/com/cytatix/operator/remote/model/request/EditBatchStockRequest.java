package com.cytatix.operator.remote.model.request;

public class EditBatchStockRequest {
    public double auxiliaryStock;
    public String batchNo;
    public long batchStockId;
    public long corpId;
    public long failureTime;
    public long manufactureTime;
    public long productId;
    public String remark;
    public long skuId;
    public double stock;
    public long version;
    public long warehouseId;
}
