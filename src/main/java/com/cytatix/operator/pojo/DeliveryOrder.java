/*
 * Holds a delivery order from JSON, with warehouse, staff, customer and sale-order details and its
 * express entries. It plugs into OrderInfo through dvyOrderId and orderNo. transformOrder builds a
 * partial Order for screens that expect one. That Order takes version and amounts from orderExtend
 * and customer display fields from this object, so orderExtend must be present first.
 */
package com.cytatix.operator.pojo;

import app.model.OrderInfo;

import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class DeliveryOrder implements OrderInfo {

    public long dvyOrderId;
    public long saleOrderId;
    public long customerId;
    public long corpId;

    public long creatorId;
    public String creatorName;
    public long followId;
    public String followName;
    public long warehouseId;
    public String warehouseName;
    public long obsoleterId;
    public String obsoleterName;

    public double deliverQuantity;
    public int orderStatus;
    public String remark;

    public int sysStatus, sysVersion;
    public long createTime, modifyTime;

    public long dvyTaskId;
    public String orderNo;
    public List<OrderExpressInfo> orderExpressEntities;

    public String customerName;
    public String customerPhone;
    public String customerEmail;
    public String customerCompany;
    public String saleOrderNo;
    public String saleOrderRemark;
    public String customerAddress;
    public int productCount;
    public boolean tourist;
    /**
     * This is read by transformOrder for version and amounts. It is not checked for null there, so
     * it must be set before that call.
     */
    public DeliveryOrderExtend orderExtend;
    public String remarkImage;

    public int printCount, taskProductCount;
    //拣货单商品数量
    public double taskShouldDeliverQuantity;
    public long customerFollowId;
    public String distributor;
    public String saleOrderFollowName;
    public long saleOrderFollowId;
    /*是否来自联营*/
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean fromUniType;
    public String saleOrderImageRemark;

    public String customerAvatar;

    @Override
    public long getOrderId() {
        return dvyOrderId;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Builds a new Order carrying only the version, received and receivable amounts, customer
     * contact fields, avatar and a visitor flag. Every other Order field keeps its default.
     */
    public Order transformOrder() {
        Order order = new Order();
        order.sysVersion = orderExtend.getVersion();
        order.received = orderExtend.getReceived();
        order.receivable = orderExtend.getReceivable();
        order.customerName = customerName;
        order.customerPhone = customerPhone;
        order.customerEmail = customerEmail;
        order.customerAvatar = customerAvatar;
        order.customerCompany = customerCompany;
        // Maps the boolean tourist onto the single VISITOR bit (4) or 0, so the resulting Order
        // passes a bit test for visitor and no other status flag.
        order.customerStatus = tourist ? Customer.CustomerStatus.VISITOR : 0;
        return order;
    }
}
