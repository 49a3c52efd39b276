/*
 * Represents one outbound type option in a selectable list. The type code is fixed at
 * construction, while the title and selection flag can change.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

public class OutBoundType implements Selectable {
    private boolean isSelected;
    private String typeName;
    private int type;

    public OutBoundType(int type, String typeName) {
        this.typeName = typeName;
        this.type = type;
    }

    @Override
    public boolean getSelected() {
        return isSelected;
    }

    @Override
    public String getTitle() {
        return typeName;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void setTitle(String title) {
        typeName = title;
    }

    public int getType() {
        return type;
    }
}
