/*
 * Holds one customer category and implements Selectable over it. categoryName is both the shown
 * title and what setTitle writes, and isChoose carries the selection. The Serializable marker lets
 * instances be passed where Java serialization is required.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class CustomerCategory implements Serializable, Selectable {

    public long categoryId;
    public String categoryName;
    public long corpId;
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public boolean isChoose = false;

    /**
     * 客户分类名称最大长度限制
     */
    public static final int CATEGORY_NAME_LIMIT = 40;

    @Override
    public boolean getSelected() {
        return isChoose;
    }

    @Override
    public void setSelected(boolean selected) {
        isChoose = selected;
    }

    @Override
    public String getTitle() {
        return categoryName;
    }

    /**
     * Unlike several sibling Selectable types, this one really renames the category.
     */
    @Override
    public void setTitle(String title) {
        categoryName = title;
    }
}
