package com.cytatix.operator.pojo;

public class Province {
    public int provinceId;
    public String provinceName;
}
