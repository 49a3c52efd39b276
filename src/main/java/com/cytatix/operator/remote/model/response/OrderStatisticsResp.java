/*
 * Order summary sums. Every field, including sumOrderCount, is a double, so counts need casting to
 * be used as integers.
 */
package com.cytatix.operator.remote.model.response;

public class OrderStatisticsResp {

    public double sumOrderCount;
    public double sumQuantity;
    public double sumDebt;
    public double sumReceivable;
    public double sumReceived;
    public double sumRefundAmount;
    public double sumSaleReceivable;
    public double sumSummationReceivable;
}
