package com.cytatix.operator.pojo;

public class SaleFlow {
    public Double amount;
    public long completeStatusTime;
    public String customerCompany;
    public String customerName;
    public Double factPrice;
    public long id;
    public String priceUnitName;
    public Double profit;
    public Double quantity;
    public String remark;
    public String unitName;
}
