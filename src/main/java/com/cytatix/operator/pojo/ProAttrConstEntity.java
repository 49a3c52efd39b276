/*
 * Holds one attribute constant, with a type code from Type and its display value, in a form that a
 * selection list can show and toggle through Selectable.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class ProAttrConstEntity implements Selectable {
    public long attrConstId;
    public int attrConstType;
    public String attrConstValue;
    // 仅用于界面选择状态，不参与序列化
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public boolean selected;

    @Override
    public String getTitle() {
        return this.attrConstValue;
    }

    /**
     * Empty, so the title can change only through attrConstValue.
     */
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

    /**
     * Values for attrConstType.
     */
    public interface Type {
        int MANUFACTURER = 1;
        int BRAND = 2;
        int SEASON = 3;
    }
}
