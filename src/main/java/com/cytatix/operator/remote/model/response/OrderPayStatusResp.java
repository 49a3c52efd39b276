/*
 * Payment status for an order: ids, amount, QR code URI, third-party order id, auth code and a
 * ClearDebtOrderRequest that is created at declaration.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;

public class OrderPayStatusResp {

    /**
     * The codes are not consecutive: ERROR -1, paying 2, CLOSE 4, SUCCEED 7, FAILURE 8. An unset
     * payStatus of 0 matches none of them.
     */
    public interface PayStatus {
        int ERROR = -1;
        /**
         * 关闭
         */
        int CLOSE = 4;
        /**
         * 支付中
         */
        int DURING_THE_PAYMENT = 2;
        /**
         * 支付失败
         */
        int FAILURE = 8;
        /**
         * 支付成功
         */
        int SUCCEED = 7;
    }

    public long orderId;
    public long clearPayOrderId;
    public double payAmount;
    /**
     * 扫码付款二维码
     */
    public String codeUri;
    public int payStatus;

    public String thirdOrderId;
    /**
     * (扫码支付)
     */
    public String authCode;
    /**
     * (钱财结算)
     */
    public ClearDebtOrderRequest clearDebtOrderRequest = new ClearDebtOrderRequest();
}
