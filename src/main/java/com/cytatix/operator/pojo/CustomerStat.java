package com.cytatix.operator.pojo;

public class CustomerStat {
    public String customerCompany;
    public long customerId;
    public String customerName;
    public String customerPic;
    public boolean fluxionCustomer;
    public double orderCount;
    public double profit;
    public double quantity;
    public double receivable;
}
