package com.cytatix.operator.remote.model.response;

public class StockOrderStatisticsResp {
    public int totalCount;
    public double totalDebt;
    public double totalPayableAmount;
    public double totalQuantity;
}
