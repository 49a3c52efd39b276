package com.cytatix.operator.pojo;

import java.util.List;

import json.Expose;

/**
 * 销售汇总列表
 */
public class SaleSummary {
    public List<SaleSummaryEntity> monthSaleStatsList;
    public List<SaleSummaryEntity> yearSaleStatsList;
    /**
     * Skipped when serializing.
     */
    @Expose(serialize = false)
    public List<SaleSummaryEntity> yearMonthList;
}
