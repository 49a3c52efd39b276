/*
 * Holds a print template's name, id and media size along with a selection flag. It exposes the
 * name as the title and the flag as the selected state through Selectable, so list pickers can
 * toggle and relabel it.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

public class RecentPrintTemplate implements Selectable {

    public String name;
    public long templateId;
    public int mediaSize;

    private boolean isSelected;

    public RecentPrintTemplate(int mediaSize, String name, long templateId, boolean isSelected) {
        this.mediaSize = mediaSize;
        this.name = name;
        this.templateId = templateId;
        this.isSelected = isSelected;
    }

    @Override
    public boolean getSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public void setTitle(String value) {
        name = value;
    }
}
