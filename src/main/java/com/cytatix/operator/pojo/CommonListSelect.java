/*
 * Simple selectable list entry that pairs a display title with an int type code and keeps its
 * selection in its own flag.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

public class CommonListSelect implements Selectable {

    String title;
    int type;
    boolean selected = false;

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public CommonListSelect() {
    }

    public CommonListSelect(String title) {
        this.title = title;
    }

    /**
     * Leaves selected false; the two shorter constructors also leave type at 0, so a type of 0
     * cannot be told apart from an unset type.
     */
    public CommonListSelect(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public CommonListSelect(int type, String title, boolean selected) {
        this.type = type;
        this.title = title;
        this.selected = selected;
    }
}
