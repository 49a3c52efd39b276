package com.cytatix.operator.pojo;

public class City {
    public int cityId;
    public String cityName;
}
