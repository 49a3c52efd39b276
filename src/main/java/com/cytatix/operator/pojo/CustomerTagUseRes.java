package com.cytatix.operator.pojo;

public class CustomerTagUseRes {
    public int customerTagIdUsed;
    public int guestTagIdUsed;
    public int tagCustomerCount;
}
