package com.cytatix.operator.pojo;

public class KPMiniToken {
    public String token;
}
