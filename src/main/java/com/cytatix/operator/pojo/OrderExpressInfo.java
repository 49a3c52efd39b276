/*
 * Holds one express shipment record of an order, linking a tracking number and carrier details to
 * its delivery order through deliveryOrderId and to the sale order through saleOrderId.
 */
package com.cytatix.operator.pojo;

public class OrderExpressInfo {

    public long expressId;
    public long deliveryOrderId;
    public String expressNo;
    public String expressName;
    public long distributorId;
    public String distributor;
    public int orderType;
    public int expressType;
    public String expressLogo;
    public long sysStatus;
    public String expressSimpleName;
    public String expressPhone;
    public long createTime;
    public long modifyTime;
    public long corpId;
    public long saleOrderId;
}
