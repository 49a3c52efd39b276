package com.cytatix.operator.remote.model.request;

import java.util.List;

public class FinanceCloudPrintReq {
    public long corpId;
    public List<Long> staffIds;
    public long customerId;//客户id
    /**
     * Boxed, unlike customerId, so it can stay null.
     */
    public Long supplierId; // 供应商id
    public int debt;   //特殊搜索条件1：欠款单
    public int type;//打印单据类型 1:收付款单 2:收付款明细 3:销售欠款汇总 4:销售欠款明细  5:进货欠款汇总 6:进货欠款明细
    //收付款单和进货欠款汇总为空  
    public List<Long> storeIds;
    public long startTime; //开始时间
    public long endTime; //结束时间
    public long templateId; // 0：默认模版 大于0：标签模版
    public long deviceId; //打印设备id，对应企业绑定的云打印机
    public long sortDirection; //排序：0 默认按单据编号排序，1 按单据时间排序，只在流水明细有用

    /**
     * Constants for type. Only values 1 to 4 are named here; 5 and 6 have none.
     */
    public interface PrintType {
        int FLOW = 1;
        int FLOW_DETAIL = 2;
        int ORDER = 3;
        int ORDER_DETAIL = 4;
    }
}
