package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ShoppingCart;

/**
 * 产品列表-加入订单
 */
public class AddOrderResp {
    /**
     * 购物车数据
     */
    public ShoppingCart shoppingCart;

    /**
     * 订单数据
     */
    public Order saleOrder;

    /**
     * 退货 提示
     */
    public String refundTips;
    /**
     * 库存不足 是否提醒
     * true   提醒
     * false  不提醒
     */
    public boolean stockLackRemind;
}
