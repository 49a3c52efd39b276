package com.cytatix.operator.pojo;

public class UnitRule {
    public long ruleId;
    public String priceUnitName;
    public String quantityUnitName;
}
