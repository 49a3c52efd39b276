/*
 * A spec element that adds selection, corp, version, an image uri and an ordering level to
 * Element, and implements Selectable through the choose flag. The fields carrying both
 * JSONField(serialize = false, deserialize = false) and Expose(serialize = false) are skipped by
 * fastjson and are not written by Gson's Expose handling. These are choose, totalQtyMap, the
 * last-price flag, the SKU model and both pinyin strings.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class SpecElement extends Element implements Selectable {
    public static final int SPEC_ELE_NAME_LIMIT = 40;

    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public boolean choose = false;

    public long corpId;

    public int sysVersion;

    public boolean isAddFlag;

    public String uri;


    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public Map<Long, Double> totalQtyMap = new HashMap<>();

    /**
     * SpecGroup sets this level to 1 for the front element, and resetIndex renumbers it from list
     * position.
     */
    public int elementLevel;

    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public boolean isShowLastPriceWaring; //控制规格选择是否显示最近单价不一致逻辑标识

    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public ProductSkuModel productSkuModel;

    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public String firstPinYin;
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public String allPinYin;

    public SpecElement() {
    }

    /**
     * Sets elementId to -1 rather than leaving the default of 0.
     */
    public SpecElement(String elementName, boolean choose) {
        this.elementName = elementName;
        this.choose = choose;
        elementId = -1;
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
    public String toString() {
        return elementName;
    }
}
