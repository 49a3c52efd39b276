/*
 * Pairs a numeric download type code with a display title and a selection flag, so the choices can
 * appear in a Selectable picker. The code is fixed at construction but can be replaced through
 * setTypeCode.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

/**
 * 商品下载的选择的类型
 */

public class DownloadType implements Selectable {

    private int typeCode;
    private String title;
    private boolean isSelected;

    public DownloadType(int typeCode, String title) {
        this.typeCode = typeCode;
        // The title is set through setTitle rather than directly, so any override of setTitle also
        // runs during construction.
        setTitle(title);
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
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }
}
