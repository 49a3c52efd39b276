package com.cytatix.operator.pojo;

public class SendRecord {
    public long createTime;
    public String customerCompany;
    public String customerName;
    public Double deliveryQuantity;
    public String operatorName;
    public long orderId;
    public String orderNum;
    public int orderStatus;
    public Double productCount;
    public String remark;
    public String warehouseName;
}
