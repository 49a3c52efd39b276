package com.cytatix.operator.pojo;

public class District {
    public int districtId;
    public String districtName;
}
