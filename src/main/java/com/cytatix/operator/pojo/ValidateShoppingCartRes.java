/*
 * Carries the result of validating a shopping cart: counts of problem products by cause, a message
 * and a list of SKU info strings.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class ValidateShoppingCartRes {

    public long corpId;
    //不满足添加商品必须调起的商品个数
    public int conflictProductCount;
    //没有仓库商品个数
    public int noWarehouseCount;
    //购物车中商品仓库不一致的商品个数
    public int inconsistentWarehouseCount;
    //当前购物车中商品是否可以添加(包含清空)
    public int lockProductCount;

    public String msg;

    public List<String> skuInfos;
}
