/*
 * Carries a stock transfer order between two warehouses and exposes its id and number through
 * OrderInfo.
 */
package com.cytatix.operator.pojo;

import app.model.OrderInfo;

public class TransferOrder implements OrderInfo {

    public long orderId;
    public String orderNo;
    //订单标签bitMap
    public long orderTag;
    public long createTime;
    public long corpId;
    public long creatorId;
    public long followerId;
    public String creatorName;
    public String followerName;

    public long fromWarehouseId;
    public String fromWarehouseName;
    public long toWarehouseId;
    public String toWarehouseName;
    public int orderStatus;
    public double quantity;
    public long confirmTime;
    public long confirmorId;
    public String confirmorName;
    public int printCount;
    public String remark;
    public long sysFlag;
    public long sysVersion;

    public long productCount;
    public long modifyTime;
    public long cartId;

    /**
     * Lets OrderInfo callers read the id and number without knowing this is a transfer order.
     */
    @Override
    public long getOrderId() {
        return orderId;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Codes 0 to 2 for the default, confirmed and voided states.
     */
    public interface OrderStatus {
        int DEFAULT = 0;
        int CONFIRM = 1;
        // 作废
        int OBSOLETE = 2;
    }

}
