/*
 * Wraps an upper-level company as a selectable list entry titled by corpName; setTitle has no
 * effect because the title always comes from corpName.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

public class UpperCorpEntity implements Selectable {
    public String corpName;
    public long corpId;

    public boolean selected;

    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getTitle() {
        return corpName;
    }

    @Override
    public void setSelected(boolean isSelect) {
        selected = isSelect;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }
}
