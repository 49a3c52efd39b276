/*
 * Holds purchase-order totals across several stores, grouped by month and by year. Each entry also
 * serves as a list row whose kind, title or content, comes from its type field.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * 进销存 ---多门店 进货单汇总
 */
public class InStockSummary {

    /** 按月份展示的 */
    public List<InStockSummaryEntity> monthStockOrderStatsList;
    /** 按多少年展示*/
    public List<InStockSummaryEntity> yearStockOrderStatsList;
    /**
     * Excluded from serialization under Expose rules, like the row type of each entry.
     */
    @Expose(serialize = false) public List<InStockSummaryEntity> yearMonthList;

    public static class InStockSummaryEntity implements MultiItemEntity {

        public double payableAmount; /** 进货总额 */
        public double quantity; /** 进货数量 */
        public int orderCount;/** 进货单数 */
        public int year;
        public int month;
        public int day;

        @Expose(serialize = false) public int type;//0是标题，1是数据

        @Override public int getItemType() {
            return type;
        }

        public interface ItemType {
            int SUMMARY_TITLE = 0;//标题
            int SUMMARY_CONTENT = 1;//数据
        }
    }
}
