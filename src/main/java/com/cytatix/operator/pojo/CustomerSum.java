package com.cytatix.operator.pojo;

public class CustomerSum {
    public Double totalBalance;
    public Double totalSaleDebt;
}
