/*
 * Paged query for finance and order flows of a customer or supplier, or of a staff and store set,
 * with printing options and debt and flow type filters. isExport and flowType carry
 * Expose(serialize = false).
 */
package com.cytatix.operator.remote.model.request;

import com.google.gson.annotations.Expose;
import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class FinanceFlowPageRequest extends PageRequest {

    public Long customerId;// 目前客户信息只是一个引用
    public Long supplierId; // 供应商id
    public Long shareType; //分享类型20：购物车分享  30：支付流水分享
    public Integer searchFlowType; //搜索流水类型，0:收付款（客户和供应商下不传该字段），1:余额变化
    public List<Long> staffIds;
    public List<Long> storeIds;
    public boolean includeDetail; //自定义流水打印时传，是否打印流水明细
    /**
     * A String, unlike the long template ids in other requests.
     */
    public String templateId; //打印模版iD，默认传0，自定义流水传具体业务类型有打印
    public boolean counteractDetail; //客户应收汇总表页流水打印时传，是否打印反销订单明细

    @Expose(serialize = false)
    public boolean isExport; //导出标志，区分接口调用是拉数据还是导出
    @Expose(serialize = false)
    public int flowType;   //0：会收付款流水，1：订单流水
    public int debt;   //特殊搜索条件1：欠款单, 2：退款单, 4:不是欠款单
    public int sortDirection = 0; //0表示按单据编号，1表示按时间
    public boolean newPrinting; //true代表为支持新打印的版本，false为老版本

    /**
     * Values for flowType.
     */
    public interface FlowType {
        int FINANCE = 0;
        int ORDER = 1;
    }

    /**
     * Values for debt, a plain int that defaults to 0.
     */
    public interface DebtType {
        int DEBT = 1;
        int REFUND = 2;
        int NOT_DEBT = 4;
    }

    /**
     * Values for searchFlowType, which is nullable so it can be left unset.
     */
    public interface SearchFlowType {
        int RECEIVE_AND_PAY = 0; // 收付款，默认
        int BALANCE = 1;  // 余额
    }
}
