/*
 * Holds one customer tag with its linked price type, price index and price ratio, and exposes it
 * to pickers as a Selectable titled by tagName. setTitle ignores its argument, and selection is
 * kept out of fastjson both ways and out of Gson output when @Expose is honoured.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class CustomerTag implements Selectable {

    public long tagId;
    public String tagName;
    public long priceTypeId;
    public String priceTypeName;
    public int priceIndex;
    public double priceRatio;
    public long corpId;

    /**
     * Selection is kept on the object itself, so sharing one instance across two pickers shares
     * its checked state.
     */
    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public boolean selected;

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
        return tagName;
    }

    @Override
    public void setTitle(String title) {

    }

}
