/*
 * Identifies a purchase shopping cart by its cart id alone.
 */
package com.cytatix.operator.pojo;

/**
 * Desc: 进货购物车信息
 */
public class PurchaseShoppingCart {
    public long cartId;
}
