/*
 * Request body that settles outstanding debts in one payment. It carries payer, store, warehouse
 * and follower details, the payment amount and method, and card or online payment references.
 * Purchase arrears and sale arrears being cleared go in two separate lists.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

public class ClearDebtOrderRequest {
    public String remark;
    public String clearAccountReMark;
    public String remarkImage;
    public long corpId;
    public String payTypeName;
    public long payTypeId;
    public long payTime;
    public String warehouseName;
    public Long warehouseId;  //仓库id，销售单必传
    public String storeName;
    public Long storeId;
    public String followName;
    public long followId;
    public Long customerId;
    public Long supplierId; // 供应商id
    public long clearPayOrderId; //连续清账时第一次生成的清账单id
    public double payment; //本次还款金额
    public long sequence;  //序列号
    public List<ArrearsOrderBean> arrearsStockOrder;
    public List<ArrearsOrderBean> arrearsSaleOrder;
    public int orderPayType; // 0现金收款 1刷卡收款
    public Double totalDiscountAmount;// 整单优惠折扣，范围[0-1]
    public int hebeiBankPayType;// 刷卡收款支付类型:0微信 1支付宝
    public double hebeiBankPayAmount;// 河北银行刷卡收款金额
    public String hebeiBankTraceNo;// 河北银行交易流水号
    public boolean balanceDeduct;//是否是余额抵扣
    public String thirdOrderId;  //微信付款收款单
    public String authCode;// 授权码（微信付款码），微信支付时必传，扫码订单支付时必传

    /**
     * One arrears entry being cleared. amount holds the original debt, while debt holds the part
     * settled this time.
     */
    public static class ArrearsOrderBean {
        /**
         * Marked serialize = false, so Gson leaves this amount out of the request when Expose
         * filtering is in effect.
         */
        @Expose(serialize = false)
        public double debt;  //本次需要清账的欠款金额
        public Long arrearId;  //欠款id｛销售欠款，收款单id ｝
        public Long orderId;//销售／进货单id
        public double amount; //原始欠款
        public long sysVersion;
        public int type;//1欠款2退款
        public Double discountAmount; //欠款整单优惠金额，单次欠款价格优惠，范围[0-1]，为null表示no discount
        /**
         * Written through JsonHelper.BooleanSerializer rather than Gson's default boolean form.
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean canPayOnline; // 是否可通过在线支付结算
    }
}
