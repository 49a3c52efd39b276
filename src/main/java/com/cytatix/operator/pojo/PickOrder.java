/*
 * Describes a pick order covering several sale order numbers and task ids, exposed as an OrderInfo
 * whose order number is orderNo.
 */
package com.cytatix.operator.pojo;

import app.model.OrderInfo;

import java.util.List;

public class PickOrder implements OrderInfo {

    public String orderNo;
    public String saleOrderNos;
    public String followerName;
    public List<Long> taskIds;

    @Override
    public long getOrderId() {
        return System.currentTimeMillis();
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }
}
