package com.cytatix.operator.pojo;

import app.model.Selectable;

public class CopyProduct extends Product implements Selectable {
    public int priceUnitIndex;

    private transient boolean selected;

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getTitle() {
        return productName;
    }

    @Override
    public void setTitle(String title) {
        productName = title;
    }
}
