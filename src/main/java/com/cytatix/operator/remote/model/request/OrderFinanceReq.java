/*
 * Payment details sent with an order. They include the amount and payment method, remark images, a
 * discount, card payment references, an optional other-receivable part and a balance deduction.
 */
package com.cytatix.operator.remote.model.request;

public class OrderFinanceReq {
    public double amount; //收款金额
    public long payTypeId; // 付款方式id：现金收款、刷卡收款、对公账户、信用货款、其他应收款等
    public String payTypeName; //付款方式名字
    public String remark;
    public String remarkImage; //备注图片，多张图片用-隔开
    /**
     * Nullable, so Gson leaves it out while it is unset.
     */
    public Double discountAmount;//整单优惠金额
    public long payTime; //收款时间
    public int hebeiBankPayType;// 刷卡收款支付类型:0微信 1支付宝
    public double hebeiBankPayAmount;// 刷卡收款时有效，河北银行刷卡收款金额
    public String hebeiBankTraceNo;// 刷卡收款时有效，河北银行交易流水号
    public double otherReceivable; // 其他应收款，amount传的实收时才会传，否则报错
    public long otherReceivablePayTypeId; // 其他应收款付款方式，同上
    public String otherReceivablePayTypeName; // 其他应收款付款方式，同上
    public boolean cashBalance; // 是否使用余额抵扣
    public double balanceDeductAmount; // 余额抵扣金额
    public boolean fromPos;
}
