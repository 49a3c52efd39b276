package com.cytatix.operator.pojo;

public class CheckProductNameAndNumber {
    public long corpId;
    public long productId;
    public String productName;
    public String productNo;
}
