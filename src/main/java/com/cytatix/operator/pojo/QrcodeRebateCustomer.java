/*
 * A customer row in a rebate list, holding contact details and the finished and unfinished rebate
 * totals. itemType tells a multi-type list adapter whether to draw it as a normal row or a tip
 * row.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.Expose;

/**
 * Desc: 返利客户列表
 */
public class QrcodeRebateCustomer implements MultiItemEntity {

    public long customerId;
    public long corpId;
    public String customerName;
    public String companyName;
    public String customerPhone;
    public String customerAvatar;
    /**
     * @see com.cytatix.operator.pojo.QrcodeRebateCustomer.Type
     */
    public int type;
    public double unfinishedRebate;
    public double finishedRebate;

    @Expose(serialize = false)
    public int itemType = ItemType.NORMAL_TYPE;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * 返利状态：（1：有返利，2：无返利）
     */
    public interface Type {
        int USING = 1;//有返利
        int DISUSE = 2;//无返利
    }

    /**
     * 列表项类型
     */
    public interface ItemType {
        int NORMAL_TYPE = 0;

        int TIP_TYPE = 1;
    }
}
