/*
 * A named price option with a chosen flag, exposed through Selectable so list widgets that toggle
 * and label selectable items can use priceName as its title and choose as its state.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

public class SalePriceBean implements Selectable {
    public boolean choose;
    public String priceName;

    public SalePriceBean(String priceName, boolean choose) {
        this.priceName = priceName;
        this.choose = choose;
    }

    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public void setSelected(boolean selected) {
        choose = selected;
    }

    @Override
    public String getTitle() {
        return priceName;
    }

    @Override
    public void setTitle(String title) {
        priceName = title;
    }
}
