/*
 * Carries one expense line of a finance record: the paying account, amount, remark, flow type, and
 * whether and how its cost is shared out.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

/**
 * 费用项
 */
public class ExpenseInfo {
    public String financeId;
    public long createTime;
    public long payTypeId;
    public String payTypeName = "";
    public double amount;
    public String remark;
    public int flowType;
    public String flowTypeName;
    /**
     * Written and read through JsonHelper.BooleanSerializer instead of Gson's default boolean
     * handling.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class) public boolean allocateFlag;
    /**
     * 费用项是否已分摊
     * 0--未分摊
     * 1--按金额分摊
     * 2--按比例分摊
     * 3--按数量分摊
     */
    @Expose public int shareCostType;
}
