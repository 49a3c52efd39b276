/*
 * Holds a title and a chosen flag behind Selectable, both set by the constructor, so the caller
 * decides the initial selection.
 */
package com.cytatix.operator.entity;

import app.model.Selectable;

public class SingleSelectBean implements Selectable {
    private String title;
    private boolean choose;

    public SingleSelectBean(String title, boolean choose) {
        this.title = title;
        this.choose = choose;
    }

    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setSelected(boolean choose) {
        this.choose = choose;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
