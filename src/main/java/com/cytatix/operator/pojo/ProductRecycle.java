package com.cytatix.operator.pojo;

public class ProductRecycle {
    public long deleteTime;
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    public long productId;
    public String productName;
    public String productNo;
    public String productPic;
    public String staffName;
}
