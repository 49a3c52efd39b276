/*
 * Request to pay a sale order, linking a receipt order, a prepaid third-party order number and an
 * auth code.
 */
package com.cytatix.operator.remote.model.request;

public class OrderPayReq {
    public long corpId; // 企业id
    public long orderId; // 销售单id
    public long clearPayOrderId; // 收款单id
    public String thirdOrderId; // 云端支付预存订单号
    public String authCode; // 授权码（微信付款码），微信支付时必传，扫码订单支付时必传
}
