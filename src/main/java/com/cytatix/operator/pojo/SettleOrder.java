/*
 * Flat data record for one settlement. It holds the amount, the customer or supplier it concerns,
 * its store and warehouse, payment, refund and void fields, and timestamps. Several int fields are
 * codes: obsoleteTag takes the values in ObsoleteTag, and customType and settleType take the
 * values in SettleRecord's CustomType and SettleType. SettleRecord extends this class with detail
 * lists.
 */
package com.cytatix.operator.pojo;

/**
 * 结算单
 */
public class SettleOrder {

    public long id;
    public String recordNo;  // 往来账号
    public long orderId;  //收款单orderID
    public long followId;
    public String followName;
    public double amount;   //结算金额
    public String imageUri;
    public String remark;
    public String storeName; // 所属门店

    public long customerId;
    public String customerName;
    public long payTime;
    public String orderNum;
    public String mixId;
    public String messageId;

    /**
     * 使用ObsoleteTag去判断该数值
     */
    public int obsoleteTag;
    public int refundTag;
    public double refundAmount;
    public String refundTips;
    public int isEnableObsolete;

    /**
     * 使用SettleRecord.CustomType去判断该数值
     */
    public int customType;

    /**
     * 使用SettleRecord.SettleType去判断该数值
     */
    public int settleType;


    public int delete;

    public long storeId;

    public int mixType;
    public long completeStatusTime;


    public String hebeiBankTraceNo;
    public int hebeiBankPayType;
    public double hebeiBankPayAmount;
    public long modifyTime;
    public long supplierId; //收款单供应商ID
    public String supplierName; //收款单供应商Name
    public long createTime;
    public long corpId;
    public long warehouseId;
    public String warehouseName;
    public String clearArrearId;
    /**
     * These codes separate a voided order from a voided settlement, so code that reads obsoleteTag
     * must treat values 1 and 2 as different cases.
     */
    public interface ObsoleteTag {
        int NORMAL = 0;//正常
        int ORDER_OBSOLETE = 1;//订单作废
        int SETTLE_OBSOLETE = 2;//结算单作废
    }
}
