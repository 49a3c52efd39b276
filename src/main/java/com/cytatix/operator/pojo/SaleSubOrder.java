/*
 * Plain record of a sub-order linked to its parent order, its supplier and a purchase order by id
 * and number, with product count, total price and several status codes.
 */
package com.cytatix.operator.pojo;

/**
 * desc   : 代下单订单实体
 */
public class SaleSubOrder {
    public long saleSubOrderId;
    public long subOrderId;
    public String subOrderNum;
    public long createTime;
    public long modifyTime;
    public long orderId;
    public String orderNum;
    public long corpId;
    public String supplierCorpName; // 供应商名称
    public long supplierCorpId; // 供应商id
    public int orderProductNum; // 商品种类数
    public double orderPrice; // 订单总价
    public int deliveryStatus; // 发货状态
    public int orderStatus; // 订单状态
    public int sysStatus;
    public int sysVersion;
    public int subOrderTag; // 子单标签
    public long stockOrderId; // 采购单id
    public String stockOrderNum; // 采购单号
}
