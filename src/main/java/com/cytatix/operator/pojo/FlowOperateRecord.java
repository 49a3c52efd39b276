package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FlowOperateRecord implements MultiItemEntity {
    public long createTime;
    public String imageUri;
    public String newValue;
    public String oldValue;
    public String staffName;
    public int type;

    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
