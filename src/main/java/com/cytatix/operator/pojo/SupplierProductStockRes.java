package com.cytatix.operator.pojo;

public class SupplierProductStockRes {
    public double recentPurchaseAmount;
    public double recentPurchaseQuantity;
}
