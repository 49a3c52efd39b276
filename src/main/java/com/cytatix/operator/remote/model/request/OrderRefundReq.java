package com.cytatix.operator.remote.model.request;

/**
 * <p>
 * 销售订单退款请求参数
 * <p/>
 */

public class OrderRefundReq {

    public long corpId;     //企业id
    public long orderId;   //退单 id
    public long storeId;   //配送员id
    public int refundType; //退款类型 10：全部退 20：部分退
    public String storeName;  //员工名字
    public long forceStatus; // 退款强退类型，0默认不强退，1强制退款订单退款
    /**
     * Pre-created, so callers fill settlement fields directly without a null check.
     */
    public OrderFinanceReq financeFlow = new OrderFinanceReq(); //结算信息，营业额账户，备用金账户还是什么
}
