package com.cytatix.operator.pojo;

public class TodaySummaryStatistic {
    public WarningSummary productStockAlarmEntity;
    public SaleStats saleStats;
    public StockOrderStats stockOrderEntity;

    public static class SaleStats {
        public int orderCount;
        public double profit;
        public double quantityOfBaseUnit;
        public double receivable;
    }

    public static class StockOrderStats {
        public int orderCount;
        public double payableAmount;
        public double quantity;
    }
}
