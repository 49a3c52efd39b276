package com.cytatix.operator.pojo;

public class ProductSkuTableModel {
    public String cost;
    public String elementName1;
    public String elementName2;
    public String elementName3;
    public String limitPrice;
    public String price1;
    public String price2;
    public String price3;
    public String price4;
    public String price5;
    public String price6;
    public String purchasePrice;
    public String salesCommissions;
    public String supplyPrice;
}
