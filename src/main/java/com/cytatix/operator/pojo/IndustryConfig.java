package com.cytatix.operator.pojo;

public class IndustryConfig {
    public long cloudSetting;
    public long productSetting;
}
