/*
 * Pairs a display title and a selection flag with a payload of any type T. The title and flag go
 * through Selectable, so generic selection lists can toggle the row while callers read the payload
 * back with getInfo.
 */
package com.cytatix.operator.entity;

import app.model.Selectable;

public class ListSelectInfoBean<T> implements Selectable {
    private String title;
    private boolean isSelect;
    private T info;

    public ListSelectInfoBean(String title, boolean isSelect, T info) {
        this.info = info;
        this.isSelect = isSelect;
        this.title = title;
    }

    public T getInfo() {
        return info;
    }

    @Override
    public boolean getSelected() {
        return isSelect;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setInfo(T info) {
        this.info = info;
    }

    @Override
    public void setSelected(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
