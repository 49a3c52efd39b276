package com.cytatix.operator.pojo;

public class TradersAndProductsResp {
    public int products;
    public int traders;
    public int type;
}
