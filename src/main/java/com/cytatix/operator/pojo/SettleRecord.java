/*
 * Extends SettleOrder with the orders the settlement covers, a date string, per-payment-type
 * detail rows and finance flow ids. It implements Selectable by treating recordNo as the title.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算单
 */
public class SettleRecord extends SettleOrder implements Selectable {

    public List<SettleOrder> detailOrders = new ArrayList<>(); //相关订单

    public String dateStr; //获取结算记录标识时间字段

    public List<DetailRecordBean> detailRecord = new ArrayList<>(); //获取结算记录详细字段
    public List<String> financeFlowIds = new ArrayList<>();
    @Override
    public boolean getSelected() {
        return false;
    }

    @Override
    public String getTitle() {
        // The Selectable title is the record number, so a call to setTitle overwrites recordNo
        // itself.
        return recordNo;
    }

    @Override
    public void setSelected(boolean selected) {

    }

    @Override
    public void setTitle(String title) {
        recordNo = title;
    }

    /**
     * One detail row per payment type, with the amount, balance type and finance number and id.
     */
    public static class DetailRecordBean{

        public long payTypeId;

        public String payTypeName;

        public int balanceType;

        public double amount; //获取结算记录金额

        public String financeNo;
        public String financeId;
    }

    public interface SettleType {
        int ORDER = 1;
        int CLEAR = 2;
    }

    public interface CustomType {
        int CUSTOMER = 1;
        int SUPPLIER = 2;
    }
}
