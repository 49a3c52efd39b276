package com.cytatix.operator.remote.model.response;

public class OfflineOrderExtent {
    public double debt;
    public double orderCount;
    public double quantity;
    public double receivable;
}
