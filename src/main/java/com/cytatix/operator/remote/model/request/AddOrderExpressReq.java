/*
 * Request body that attaches express shipment entries to an order. It names the distributor and
 * records which kind of document the entries belong to.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.OrderExpressInfo;

import java.util.List;

public class AddOrderExpressReq {
    public long corpId;

    public long deliveryOrderId;//配送单ID

    public long saleOrderId;//销售单ID

    public long distributorId;//物流商ID

    public String distributor;//物流商名称

    public int orderType;//单据类型，见 Type

    public List<OrderExpressInfo> addOrderExpressEntities;

    /**
     * Values for orderType.
     */
    public interface Type {
        int NEW = 0;
        int SALE = 1;
        int DELIVERY = 2;
        int OUTBOUND = 3;
    }
}
