/*
 * Mutable list row that pairs a display title with a key string and a selection flag. Title and
 * selection go through the Selectable accessors; the key has no accessor and is read from its
 * public field.
 */
package com.cytatix.operator.biz.statistic;

import app.model.Selectable;

public class SelectableTitleItem implements Selectable {

    public String title;
    public boolean selected;
    public String key;

    /**
     * Arguments come in the order title, key, selected, which differs from the order the fields
     * are declared in.
     */
    SelectableTitleItem(String title, String key, boolean selected) {
        this.title = title;
        this.selected = selected;
        this.key = key;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

}
