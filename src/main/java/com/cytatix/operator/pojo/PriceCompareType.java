/*
 * Represents one price comparison option in a selectable list, pairing a title with a compare type
 * code.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

public class PriceCompareType implements Selectable {

    String title;

    /**
     * Boxed, so it may be null; unboxing a null into an int throws a NullPointerException.
     */
    Integer compareType;
    boolean isSelected;

    /**
     * The initial flag goes through setSelected rather than being written straight to the field.
     */
    public PriceCompareType(String titile, Integer compareType, boolean isSeleced) {
        this.title = titile;
        this.compareType = compareType;
        setSelected(isSeleced);
    }

    public Integer getCompareType() {
        return compareType;
    }

    public void setCompareType(Integer compareType) {
        this.compareType = compareType;
    }

    @Override
    public boolean getSelected() {
        return isSelected;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
