package com.cytatix.operator.pojo;

public class PhoneLocation {
    public long cityId;
    public String cityName;
    public long countryId;
    public String countryName;
    public long provinceId;
    public String provinceName;
}
