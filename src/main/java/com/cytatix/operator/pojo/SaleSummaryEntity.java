/*
 * One row of the sales summary list, with quantity, order count, sales and profit for a year,
 * month or day.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.alibaba.fastjson.annotation.JSONField;

public class SaleSummaryEntity implements MultiItemEntity {

    public double quantity;//数量
    public int orderCount;//订单数量
    public double receivable;//销售额
    public double profit;//利润
    public int year;

    public int month;
    public int day;

    /**
     * @see SaleSummaryEntity.ItemType
     */
    @JSONField(serialize = false)
    public int type;

    @Override
    public int getItemType() {
        return type;
    }

    public interface ItemType {
        int SUMMARY_TITLE = 0;
        int SUMMARY_CONTENT = 1;
    }
}
