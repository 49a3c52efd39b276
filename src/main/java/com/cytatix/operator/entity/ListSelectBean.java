/*
 * Holds a titled, selectable list row with optional sort state and exposes it through
 * SortableItem, so list code can read and change the title, the selection and the sort direction.
 * The constructors chain into two full constructors that fill different fields: one sets the hint,
 * sort key and type, and the other sets the sort key, sort flag and sort type. Fields that the
 * chosen path skips keep their defaults.
 */
package com.cytatix.operator.entity;

import app.model.SortableItem;

import java.io.Serializable;

/**
 * 带有标题和选择标记的对象列表
 */
public class ListSelectBean implements SortableItem, Serializable {
    private String title;
    private String titleHint;
    private boolean selected;
    private boolean isSort = false;
    private int sortType = SortType.NONE;
    private String sortKey;
    private Integer type;

    public ListSelectBean() {
    }

    public ListSelectBean(String title) {
        this(title, false);
    }

    public ListSelectBean(String title, boolean selected) {
        this(title, null, null, null, selected);
    }

    public ListSelectBean(String title, boolean selected, Integer type) {
        this(title, null, null, type, selected);
    }

    public ListSelectBean(String title, String sortKey, boolean selected) {
        this(title, null, sortKey, null, selected);
    }

    public ListSelectBean(String title, String titleHint, String sortKey, Integer type, boolean selected) {
        this.title = title;
        this.titleHint = titleHint;
        this.sortKey = sortKey;
        this.type = type;
        this.selected = selected;
    }

    /**
     * Passes SortType.NONE, so a row built with isSort true still starts with no direction.
     */
    public ListSelectBean(String title, String sortKey, boolean isSort, boolean selected) {
        this(title, sortKey, SortType.NONE, isSort, selected);
    }

    /**
     * titleHint and type stay null on this path, so getType returns null for rows built here.
     */
    public ListSelectBean(String title, String sortKey, int sortType, boolean isSort, boolean selected) {
        this.title = title;
        this.sortKey = sortKey;
        this.isSort = isSort;
        this.sortType = sortType;
        this.selected = selected;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getSortKey() {
        return sortKey;
    }

    @Override
    public boolean getSort() {
        return isSort;
    }

    @Override
    public int getSortType() {
        return sortType;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    /**
     * Returns a boxed Integer that is null unless a constructor or setType supplied it, so
     * unboxing it to int can throw NullPointerException.
     */
    public Integer getType() {
        return type;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSort(boolean sort) {
        isSort = sort;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Takes a primitive, so once a type is set it can be changed but not cleared back to null.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * NONE (0) is sortType's initial value and is what the four-argument constructor passes.
     */
    public interface SortType {
        int NONE = 0;
        // 降序
        int DESC = 1;
        // 升序
        int ASC = 2;
    }
}
