/*
 * Category record that also serves as a Selectable list item: selection state lives in isChoose,
 * and the title is categoryName, so setTitle renames the category itself. The three fields marked
 * with JSONField and Expose are excluded from fastjson reading and writing, and Gson's Expose
 * marks them as not serialized.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class Category implements Serializable, Selectable {

    public static final long UNCLASSIFIED_ID = -1L;

    public long parentId;
    public long categoryId;
    public String sourceIds;
    public int categorySort;
    public String categoryName;
    /**
     * Held as a full object rather than an id, so Java serialization of a category also writes its
     * parent and that parent's own parent chain.
     */
    public Category parentCategory;
    public long productCategoryDetailId;
    public long corpId;
    public int sysVersion;
    public int categoryLevel;
    public int childrenCount;
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public String parentCategoryName;
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public String child;
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public boolean isChoose = false;

    @Override
    public boolean getSelected() {
        return isChoose;
    }

    @Override
    public void setSelected(boolean selectable) {
        this.isChoose = selectable;
    }

    @Override
    public String getTitle() {
        return categoryName;
    }

    @Override
    public void setTitle(String title) {
        this.categoryName = title;
    }

    /**
     * Returns the bare name, so string-based displays show it, and show null when no name is set.
     */
    @Override
    public String toString() {
        return categoryName;
    }
}
