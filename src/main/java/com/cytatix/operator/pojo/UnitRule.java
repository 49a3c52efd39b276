package com.cytatix.operator.pojo;

public class UnitRule {
    public String priceUnitName;
    public String quantityUnitName;
}
