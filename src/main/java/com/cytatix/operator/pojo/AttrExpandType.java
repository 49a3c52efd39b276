/*
 * Selectable wrapper for one extended attribute type. The Selectable title is the type name, and
 * type holds an AttrType code: 0 for text or 1 for options.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

/**
 * 扩展属性类型
 */
public class AttrExpandType implements Selectable {
    /**
     * 类型，见 {@link AttrType}
     */
    private int type;
    /**
     * 扩展属性类型名称
     */
    private String typeName;
    private boolean isSelected;

    /**
     * Arguments come as type then name, the reverse of the field order; selection starts false.
     */
    public AttrExpandType(int type, String typeName) {
        this.typeName = typeName;
        this.type = type;
    }

    @Override
    public boolean getSelected() {
        return isSelected;
    }

    @Override
    public String getTitle() {
        return typeName;
    }

    public int getType() {
        return type;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void setTitle(String title) {
        // Renaming through the Selectable interface replaces typeName and leaves the type code
        // unchanged.
        this.typeName = title;
    }

    /**
     * 扩展属性类型
     */
    public interface AttrType {
        /**
         * 文字类型
         */
        int StringType = 0;
        /**
         * 选项类型
         */
        int OptionType = 1;
    }
}
