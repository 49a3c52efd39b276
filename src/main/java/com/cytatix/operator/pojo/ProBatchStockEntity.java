package com.cytatix.operator.pojo;

public class ProBatchStockEntity {
    public double auxiliaryStock;
    public int batchId;
    public String batchNo;
    public long batchStockId;
    public long failureTime;
    public long manufactureTime;
    public long skuId;
    public double stock;
    public long sysVersion;

    public double lockStock;
    public double lockAuxiliaryStock;

    /**
     * The stock of the batch, less what is locked when only available stock counts.
     */
    public double getAvailableStock(boolean availableOnly) {
        return availableOnly ? stock - lockStock : stock;
    }

    public double getAvailableAuxStock(boolean availableOnly) {
        return availableOnly ? auxiliaryStock - lockAuxiliaryStock : auxiliaryStock;
    }
}
