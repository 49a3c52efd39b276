package com.cytatix.operator.pojo;

import app.model.Selectable;

import l.b_2;

import q2.a_2;

/**
 * Selectable attribute constant. attrConstType takes one of the Type values.
 */
public class ProAttrConstEntity implements Selectable {
    public long attrConstId;
    public int attrConstType;
    public String attrConstValue;
    // 仅用于界面选择状态，不参与序列化
    @b_2(deserialize = false, serialize = false)
    @a_2(serialize = false)
    public boolean selected;

    /**
     * The title always reflects attrConstValue, and setTitle leaves it unchanged.
     */
    @Override
    public String getTitle() {
        return this.attrConstValue;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public boolean getSelected() {
        return this.selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public interface Type {
        int MANUFACTURER = 1;
        int BRAND = 2;
        int SEASON = 3;
    }
}
