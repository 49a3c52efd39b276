/*
 * Minimal Selectable holding only a title and a selection flag; the constructor sets the title and
 * leaves selected false until setSelected is called.
 */
package com.cytatix.operator.entity;

import app.model.Selectable;

public class MenuList implements Selectable {
    private String title;
    private boolean selected;

    public MenuList(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
