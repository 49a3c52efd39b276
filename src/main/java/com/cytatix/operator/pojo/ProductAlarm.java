package com.cytatix.operator.pojo;

public class ProductAlarm {
    public Double alarmBalance;
    public boolean enableAlarm;
    public double productStock;
    public Double productStockAmount;
    public long saleoutTime;
}
