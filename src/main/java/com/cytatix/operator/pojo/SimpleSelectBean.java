/*
 * Minimal Selectable item with a nullable id and a title. Its selection state lives in choose, so
 * getSelected and setSelected read and write the same field.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

public class SimpleSelectBean implements Selectable {

    public boolean choose;//选择
    public Long id;
    public String title;

    public SimpleSelectBean() {

    }

    /**
     * The arguments come in the order title, id, choose, which differs from the order of the field
     * declarations.
     */
    public SimpleSelectBean(String title, Long id, boolean choose) {
        this.title = title;
        this.id = id;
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
    public void setSelected(boolean selected) {
        choose = selected;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
