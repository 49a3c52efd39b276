package com.cytatix.operator.pojo;

public class ReStock {
    public long productId;
    public String productPic;
    public String productName;
    public String productNo;
    public double quantityOfBaseUnit;
    public int orderCount;
    public double receivable;
    public ProductAlarm alarm;
    public String baseUnitName;
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
}
