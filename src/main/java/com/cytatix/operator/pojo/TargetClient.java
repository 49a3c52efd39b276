package com.cytatix.operator.pojo;

public class TargetClient {
    public int type;
    public Customer customer;
    public SupplierListBean supplier;
}
