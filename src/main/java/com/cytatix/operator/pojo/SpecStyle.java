package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class SpecStyle implements MultiItemEntity {
    private final List<Spec> specList;
    private final int itemType;

    public SpecStyle(List<Spec> specList, int itemType) {
        this.specList = specList;
        this.itemType = itemType;
    }

    public List<Spec> getSpecList() {
        return specList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
