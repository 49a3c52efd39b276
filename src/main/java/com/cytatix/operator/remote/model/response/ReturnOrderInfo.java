/*
 * Plain data holder for a return order from a remote response. Callers read and write its public
 * fields directly, and it has no logic. It carries the related order-extension and order-other
 * objects, the amounts, counts and staff data.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.OrderExtendEntity;
import com.cytatix.operator.pojo.OrderOtherEntity;

public class ReturnOrderInfo {


    public long creatorId;
    public String creatorName;
    public long dvyOrderId;
    public long dvyTaskId;
    public long followerId;
    public String followerName;
    public long inboundOrderId;
    public String inboundOrderNo;
    public long inboundStatus;
    public int status;
    public long corpId;
    public long createTime;
    public long modifyTime;
    public long obsoleteTime;
    public long obsoleteStaffId;
    public String obsoleteStaffName;
    public long orderId;
    public String orderNo;
    public double totalAmount;
    public OrderOtherEntity orderOther;
    public OrderExtendEntity orderExtendEntity;
    public double discountAmount;
    public String reason;
    public int sysVersion;
    public double refundableAmount;
    public long productCount;
    public String storeName;

    public double refundedAmount;
    public String reasonImage;
    public String sortDirection;
    public String sortKey;
    public long storeId;
    public long saleOrderId;

    public double productAmount;
    public int unit1Quantity;
    public double vatFee;
    public double codFee;
    public double taxAmount;
    public double taxReceivable;


    /**
     * Five int constants, 0 through 4. Because inboundStatus is a long, each constant widens to
     * long when compared with it.
     */
    public interface InboundStatus {
        int TO_Delivery = 0;
        int ToInbound = 1;
        int ToShipping = 2;
        int Finished = 3;
        int Canceled = 4;
    }

}
