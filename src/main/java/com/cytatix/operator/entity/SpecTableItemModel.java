/*
 * Base for one cell of a spec table. It keeps a value, a hint limit, a total flag, an id, and the
 * row of its section and the rank of the item within it. All of these are marked to be left out by
 * both fastjson and Gson when serializing. Subclasses move data between the cell and a payload of
 * type T through obtainItemObject and setUpItemObject.
 */
package com.cytatix.operator.entity;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public abstract class SpecTableItemModel<T> {

    @JSONField(serialize = false)
    @Expose(serialize = false)
    private double value;

    //是否汇总
    @JSONField(serialize = false)
    @Expose(serialize = false)
    private boolean isTotal;

    @JSONField(serialize = false)
    @Expose(serialize = false)
    private long id = 0;

    //Section Position
    @JSONField(serialize = false)
    @Expose(serialize = false)
    private int row = 0;

    //子项Position
    @JSONField(serialize = false)
    @Expose(serialize = false)
    private int rank = 0;

    /**
     * 数量限制提示(即库存数、订货数、可出库数等)
     */
    @JSONField(serialize = false)
    @Expose(serialize = false)
    private double hintValue;

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isTotal() {
        return isTotal;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsTotal(boolean total) {
        isTotal = total;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @JSONField(serialize = false,deserialize = false)
    public abstract void obtainItemObject(T o);

    @JSONField(serialize = false, deserialize = false)
    public abstract T setUpItemObject();

    public double getHintValue() {
        return hintValue;
    }

    public void setHintValue(double hintValue) {
        this.hintValue = hintValue;
    }

}
