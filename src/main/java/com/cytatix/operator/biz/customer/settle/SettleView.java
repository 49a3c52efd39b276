package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.SettleRecord;

import java.util.List;

/**
 * 结算中心视图接口
 */
public interface SettleView extends BaseView {

    /**
     * 展示历史结算记录
     *
     * @param settleRecord 结算记录
     */
    void showSettleRecord(SettleRecord settleRecord);

    /**
     * 展示结算列表
     *
     * @param settleList 结算列表
     */
    void showSettleList(List<SettleRecord> settleList);

    /**
     * 展示结算历史错误
     */
    void showRecordError();

    /**
     * 展示结算列表错误
     */
    void showListError();

}
