package com.cytatix.operator.remote.model.request;

public class AddStockOrderFinanceRequest {
    public long corpId;
    public double deductionAmount;
    public long orderId;
    public String payReMark;
    public long payTime;
    public long payTypeId;
    public String payTypeName;
    public double realPayAmount;
    public String remarkImage;
    public long staffId;
    public long sysVersion;
    public Long warehouseId;
    public String warehouseName;
}
