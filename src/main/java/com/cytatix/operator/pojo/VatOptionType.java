/*
 * Offers a selectable VAT option for a list, holding a title, a checked flag and whether the
 * option means no VAT.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

/**
 * 客户编辑下拉
 */
public class VatOptionType implements Selectable {


    private String title;
    private boolean isChecked;
    private boolean isVatNone;

    /**
     * isVatNone is fixed at construction, while the title goes through setTitle like any later
     * change.
     */
    public VatOptionType(boolean isVatNone, String title) {
        this.isVatNone = isVatNone;
        setTitle(title);
    }

    @Override
    public void setTitle(String s) {
        title = s;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public boolean isVatNone() {
        return isVatNone;
    }

    @Override
    public void setSelected(boolean b) {
        isChecked = b;
    }

    @Override
    public boolean getSelected() {
        return isChecked;
    }

    /**
     * Returns a fixed untaxed label when isVatNone, otherwise the title wrapped in a taxed label
     * with full-width parentheses.
     */
    @Override
    public String toString() {
        return isVatNone ? "不计税" : "计税（" + title + "）";
    }
}
