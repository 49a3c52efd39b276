/*
 * Wraps one flow type code and its display name as a Selectable list entry. The Selectable methods
 * read and write name and select directly, so changes made through setTitle or setSelected show up
 * in the public fields.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

public class FlowTypeListSelect implements Selectable {
    public int flowType;
    public String name;
    public boolean select;

    public FlowTypeListSelect(int flowType, String name, boolean select) {
        this.flowType = flowType;
        this.name = name;
        this.select = select;
    }


    @Override public boolean getSelected() {
        return select;
    }

    @Override public String getTitle() {
        return name;
    }

    @Override public void setSelected(boolean selected) {
        select = selected;
    }

    @Override public void setTitle(String title) {
        name = title;
    }
}
