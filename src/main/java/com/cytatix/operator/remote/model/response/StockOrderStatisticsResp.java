package com.cytatix.operator.remote.model.response;

public class StockOrderStatisticsResp {
    public double totalCount;
    public double totalDebt;
    public double totalPayableAmount;
    public double totalQuantity;
}
