package com.cytatix.operator.pojo;

public class InventorySheet {
    public Double countQuantity;
    public Double countQuantityLoss;
    public Double countQuantityProfit;
    public boolean existInventorySku;
    public long followId;
    public String followName;
    public int hadCount;
    public double hadCountProfit;
    public long happenTime;
    public String inventorySheetNo;
    public int printCount;
    public String remark;
    public int sheetStatus;
    public long stockInventorySheetId;
    public long sysVersion;
    public long warehouseId;
    public String warehouseName;
}
