/*
 * A rebate order row with its creation time, follower name, amount and triggering order. itemType
 * marks it as a normal row or a time item in a multi-type list, and isChoose holds its checkbox
 * state.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.Expose;

/**
 * Desc:返利单
 */
public class RebateOrder implements MultiItemEntity {

    public long qrcodeRebateId;
    public long corpId;
    public long createTime;
    /**
     * 客户跟进人
     */
    public String followName;
    public double money;
    public long triggerOrder;
    public String orderNum;

    @Expose(serialize = false)
    public int itemType = ItemType.NORMAL_TYPE;
    //复选框是否选中
    @Expose(serialize = false)
    public boolean isChoose;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * 展示时间类型item
     */
    public interface ItemType {
        int NORMAL_TYPE = 0;

        int TIME = 1;
    }
}
