/*
 * Selectable option pairing a display title with an integer allocation type code. The Selectable
 * getters and setters read and write the public isSelect and title fields directly, so a change
 * made through either path is seen by the other.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

/**
 * desc:   调拨方式
 */
public class AllocationMethod implements Selectable {
    public boolean isSelect;
    public String title;
    public int allocationType;

    public AllocationMethod(String title, int allocationType, boolean isSelect) {
        this.title = title;
        this.allocationType = allocationType;
        this.isSelect = isSelect;
    }

    @Override
    public boolean getSelected() {
        return isSelect;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelect = selected;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
