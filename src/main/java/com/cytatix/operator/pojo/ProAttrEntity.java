package com.cytatix.operator.pojo;

import app.model.Selectable;

public class ProAttrEntity implements Selectable {
    public String attrKeyValue;

    public boolean selected;

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getTitle() {
        return attrKeyValue;
    }

    @Override
    public void setTitle(String title) {
        attrKeyValue = title;
    }
}
