/*
 * Holds lists of monthly and yearly sales statistics.
 */
package com.cytatix.operator.pojo;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 销售汇总列表
 */
public class SaleSummary {
    public List<SaleSummaryEntity> monthSaleStatsList;
    public List<SaleSummaryEntity> yearSaleStatsList;
    /**
     * Skipped when fastjson serializes this object; it can still be filled when parsing.
     */
    @JSONField(serialize = false)
    public List<SaleSummaryEntity> yearMonthList;
}
