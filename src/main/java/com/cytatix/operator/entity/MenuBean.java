/*
 * Carries a menu title and a numeric menu id for Selectable lists. Selection is not stored:
 * getSelected always returns false and setSelected ignores its argument.
 */
package com.cytatix.operator.entity;

import app.model.Selectable;

public class MenuBean implements Selectable {
    private String title;
    private int menuId;

    public MenuBean(String title, int menuId) {
        setTitle(title);
        setMenuId(menuId);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean getSelected() {
        return false;
    }

    public int getMenuId() {
        return menuId;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setSelected(boolean selected) {

    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }
}
