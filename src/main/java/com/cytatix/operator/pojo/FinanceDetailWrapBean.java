package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FinanceDetailWrapBean implements MultiItemEntity {
    public FinanceFlow financeFlow;

    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
