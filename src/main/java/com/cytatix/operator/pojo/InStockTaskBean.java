package com.cytatix.operator.pojo;

public class InStockTaskBean {
    public String followerName;
    public String orderNo;
    public String partRemark;
    public int productCount;
    public String supplierCompany;
    public int sysVersion;
    public long warehouseId;
    public String warehouseName;
}
